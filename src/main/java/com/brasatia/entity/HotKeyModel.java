/*
 * Data holder for a list of HotSearchModel entries in hotkeyword plus an int count, each with a
 * direct getter and setter.
 */
package com.brasatia.entity;

import java.util.List;

public class HotKeyModel {
       private int count ;

       private  List<HotSearchModel> hotkeyword ;

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public List<HotSearchModel> getHotkeyword() {
			return hotkeyword;
		}

		public void setHotkeyword(List<HotSearchModel> hotkeyword) {
			this.hotkeyword = hotkeyword;
		}
       
       
 
}
