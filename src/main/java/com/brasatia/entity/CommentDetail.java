/*
 * Mutable data holder for one comment record: its text, several String ids, int type codes and
 * counts, a long time value, a username and a picture URL. Each field has one getter and one
 * setter that read or assign it directly, with no validation or conversion. Unset int and long
 * fields read as 0 and unset String fields read as null.
 */
package com.brasatia.entity;

public class CommentDetail {
	  private String    comm_content     ;
      private int    secondCommentCount ;
	  private String    id;
	  private int    commed_type;
	  private String    user_id;
	  private int    activityLikeCount;
	  /**
	   * Kept as a long, so values beyond the int range, such as millisecond timestamps, fit
	   * without overflow.
	   */
	  private long    comm_time ;
	  private String    commed_id ;
	  private String    comm_content_id ;
	  private int    commentType ;
	  private String    username ;
	  private String    pic_save_url ;
	  /**
	   * Plain int with no range check. When unset it reads 0, so callers cannot tell an explicit 0
	   * from a value that was never set.
	   */
	  private int       likeDislike ;
	  
	public int getLikeDislike() {
		return likeDislike;
	}
	public void setLikeDislike(int likeDislike) {
		this.likeDislike = likeDislike;
	}
	public int getCommentType() {
		return commentType;
	}
	public void setCommentType(int commentType) {
		this.commentType = commentType;
	}
	public String getComm_content_id() {
		return comm_content_id;
	}
	public void setComm_content_id(String comm_content_id) {
		this.comm_content_id = comm_content_id;
	}
	public String getCommed_id() {
		return commed_id;
	}
	public void setCommed_id(String commed_id) {
		this.commed_id = commed_id;
	}
	 
	  
	  
	public long getComm_time() {
		return comm_time;
	}
	public void setComm_time(long comm_time) {
		this.comm_time = comm_time;
	} 
	public int getActivityLikeCount() {
		return activityLikeCount;
	}
	public void setActivityLikeCount(int activityLikeCount) {
		this.activityLikeCount = activityLikeCount;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public int getCommed_type() {
		return commed_type;
	}
	public void setCommed_type(int commed_type) {
		this.commed_type = commed_type;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getSecondCommentCount() {
		return secondCommentCount;
	}
	public void setSecondCommentCount(int secondCommentCount) {
		this.secondCommentCount = secondCommentCount;
	}
	public String getComm_content() {
		return comm_content;
	}
	public void setComm_content(String comm_content) {
		this.comm_content = comm_content;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPic_save_url() {
		return pic_save_url;
	}
	public void setPic_save_url(String pic_save_url) {
		this.pic_save_url = pic_save_url;
	}

 
 
}
