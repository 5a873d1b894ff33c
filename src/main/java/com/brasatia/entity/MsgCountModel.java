/*
 * Data holder for seven independent int counters, one per message category, each with a direct
 * getter and setter. Unset counters read 0.
 */
package com.brasatia.entity;

//消息数
public class MsgCountModel {
	/**
	 * Counters are plain ints with no lower bound, so nothing here stops a negative value. No
	 * total is computed across them, so a caller wanting one must add all seven itself.
	 */
	private  int authCount;
    private  int collectCount;
	private  int billCount;
    private  int couponCount ;
    private  int commentCount;
    private  int joinCount;   
    private  int courseCount;
    
	public int getAuthCount() {
		return authCount;
	}
	public void setAuthCount(int authCount) {
		this.authCount = authCount;
	}
	public int getCollectCount() {
		return collectCount;
	}
	public void setCollectCount(int collectCount) {
		this.collectCount = collectCount;
	}
	public int getBillCount() {
		return billCount;
	}
	public void setBillCount(int billCount) {
		this.billCount = billCount;
	}
	public int getCouponCount() {
		return couponCount;
	}
	public void setCouponCount(int couponCount) {
		this.couponCount = couponCount;
	}
	public int getCommentCount() {
		return commentCount;
	}
	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}
	public int getJoinCount() {
		return joinCount;
	}
	public void setJoinCount(int joinCount) {
		this.joinCount = joinCount;
	}
	public int getCourseCount() {
		return courseCount;
	}
	public void setCourseCount(int courseCount) {
		this.courseCount = courseCount;
	}

 
}
