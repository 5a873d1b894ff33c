/*
 * Mutable data holder for one course entry: ids for the course, channel and teacher, text for the
 * title, description and teacher details, strings for picture, video and share URL, plus two int
 * values. Every accessor reads or assigns its field directly with no checks. Unset Strings are
 * null and unset ints are 0.
 */
package com.brasatia.entity;

public class FreeVideo {
  private String    courseID;

  private String    teacherLevel ;
  private String    coursePic ;
  /**
   * Int code with no range check. 0 is both the default and a storable value, so an unset entry
   * cannot be told apart from one set to 0.
   */
  private int    courseCompaignType ;
  private String    channelId ;
  private String    courseTitle ;
  /**
   * Int stored as given. Nothing here computes it from the other fields, so callers must set it
   * themselves.
   */
  private int coun ;
  private String    courseDescrpt ;
  private String    courseVideo ;
  private String    teacherName ;
  private String    teacherId ;
  private String share_url ;
  
  public String getShare_url() {
	return share_url;
}
public void setShare_url(String share_url) {
	this.share_url = share_url;
}
public String getTeacherLevel() {
	return teacherLevel;
}
public void setTeacherLevel(String teacherLevel) {
	this.teacherLevel = teacherLevel;
}
public String getCoursePic() {
	return coursePic;
}
public void setCoursePic(String coursePic) {
	this.coursePic = coursePic;
}
public int getCourseCompaignType() {
	return courseCompaignType;
}
public void setCourseCompaignType(int courseCompaignType) {
	this.courseCompaignType = courseCompaignType;
}
public String getCourseID() {
	return courseID;
}
public void setCourseID(String courseID) {
	this.courseID = courseID;
}
public String getChannelId() {
	return channelId;
}
public void setChannelId(String channelId) {
	this.channelId = channelId;
}
public String getCourseTitle() {
	return courseTitle;
}
public void setCourseTitle(String courseTitle) {
	this.courseTitle = courseTitle;
}
public int getCoun() {
	return coun;
}
public void setCoun(int coun) {
	this.coun = coun;
}
public String getCourseDescrpt() {
	return courseDescrpt;
}
public void setCourseDescrpt(String courseDescrpt) {
	this.courseDescrpt = courseDescrpt;
}
public String getCourseVideo() {
	return courseVideo;
}
public void setCourseVideo(String courseVideo) {
	this.courseVideo = courseVideo;
}
public String getTeacherName() {
	return teacherName;
}
public void setTeacherName(String teacherName) {
	this.teacherName = teacherName;
}
public String getTeacherId() {
	return teacherId;
}
public void setTeacherId(String teacherId) {
	this.teacherId = teacherId;
}
  
}
