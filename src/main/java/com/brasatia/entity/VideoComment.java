/*
 * Bundles a comment count, a list of CommentDetail records and one
 * DetailCourse.VideoMessageEntity, each with a direct getter and setter.
 */
package com.brasatia.entity;

import java.util.List;

public class VideoComment {
 
	 /**
	  * Stored apart from commentMessage, so it need not equal the list's size; for example, it may
	  * hold 57 while the list has 10 entries.
	  */
	 private   int    commentCount    ;	
	 private List<CommentDetail> commentMessage ;
     private	 DetailCourse.VideoMessageEntity videoMessage  ;
     
	public int getCommentCount() {
		return commentCount;
	}
	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}
	public DetailCourse.VideoMessageEntity getVideoMessage() {
		return videoMessage;
	}
	public void setVideoMessage(DetailCourse.VideoMessageEntity videoMessage) {
		this.videoMessage = videoMessage;
	}
	public List<CommentDetail> getCommentMessage() {
		return commentMessage;
	}
	public void setCommentMessage(List<CommentDetail> commentMessage) {
		this.commentMessage = commentMessage;
	}

	
}
