/*
 * Data holder carrying a list of Coupon objects and a list of GiveUserModel objects. Each setter
 * stores the given list reference as is, and both fields start null.
 */
package com.brasatia.entity;

import java.util.List;

public class CardModel {

     private  List<Coupon> cons ;
	 private  List<GiveUserModel> users;
	public List<Coupon> getCons() {
		return cons;
	}
	public void setCons(List<Coupon> cons) {
		this.cons = cons;
	}
	public List<GiveUserModel> getUsers() {
		return users;
	}
	public void setUsers(List<GiveUserModel> users) {
		this.users = users;
	}
	 
	 
}
