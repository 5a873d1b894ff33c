/*
 * Wraps a list of GoodSubject items behind one getter and setter pair.
 */
package com.brasatia.entity;

import java.util.List;

public class WonderfulSubject {
	
	private List<GoodSubject> list;

	public List<GoodSubject> getList() {
		return list;
	}

	public void setList(List<GoodSubject> list) {
		this.list = list;
	}

}
