/*
 * Mutable data holder for one activity record: text and URL fields, a status string, two long time
 * values, a double price, the int counts partNum and most_man, and int type codes. Each accessor
 * reads or assigns its field directly, with no validation. Nothing here checks that partNum stays
 * within most_man or that the two times are ordered.
 */
package com.brasatia.entity;

public class MeParticip {
 
/**
 * Status is a free String rather than an enum, so any value is accepted and comparisons must match
 * its exact text.
 */
private	  String activityStatus ;
private	  long create_time;
/**
 * Held as a double, so sums of prices can carry binary rounding error. For example, 0.1 + 0.2
 * gives 0.30000000000000004.
 */
private	  double  price;
private	  String show_pic_url;
private	  String share_url;
private	  String title;
private	  String  description ;
private	  String  district;  
/**
 * A long like create_time, so large time values fit. Both read 0 when unset.
 */
private 	long activity_time ;
private  String id      ;
private  int partNum;
private int most_man;
private  String organiser;
private  String show_video_url;
private  int likeDislike; 
/**
 * Int code stored as given. When unset it reads 0.
 */
private  int show_type;

public long getActivity_time() {
	return activity_time;
}
public void setActivity_time(long activity_time) {
	this.activity_time = activity_time;
}
public int getLikeDislike() {
	return likeDislike;
}
public void setLikeDislike(int likeDislike) {
	this.likeDislike = likeDislike;
}
public String getOrganiser() {
	return organiser;
}
public void setOrganiser(String organiser) {
	this.organiser = organiser;
}
public String getShow_video_url() {
	return show_video_url;
}
public void setShow_video_url(String show_video_url) {
	this.show_video_url = show_video_url;
}
public String getId() {
	return id;
}
public void setId(String id) {
	this.id = id;
}
public int getMost_man() {
	return most_man;
}
public void setMost_man(int most_man) {
	this.most_man = most_man;
}
public String getTitle() {
	return title;
}
public void setTitle(String title) {
	this.title = title;
}
public double getPrice() {
	return price;
}
public void setPrice(double price) {
	this.price = price;
}
public String getShow_pic_url() {
	return show_pic_url;
}
public void setShow_pic_url(String show_pic_url) {
	this.show_pic_url = show_pic_url;
}
public String getShare_url() {
	return share_url;
}
public void setShare_url(String share_url) {
	this.share_url = share_url;
}
public String getDescription() {
	return description;
}
public void setDescription(String description) {
	this.description = description;
}
public long getCreate_time() {
	return create_time;
}
public void setCreate_time(long create_time) {
	this.create_time = create_time;
}
public String getActivityStatus() {
	return activityStatus;
}
public void setActivityStatus(String activityStatus) {
	this.activityStatus = activityStatus;
}
public int getPartNum() {
	return partNum;
}
public void setPartNum(int partNum) {
	this.partNum = partNum;
}
public String getDistrict() {
	return district;
}
public void setDistrict(String district) {
	this.district = district;
}
public int getShow_type() {
	return show_type;
}
public void setShow_type(int show_type) {
	this.show_type = show_type;
}
  
 
}
