/*
 * Carries a teacher page's data: name, level and text, a head image, a top picture URL and a top
 * video URL, two int statuses and two counts. Every field has plain accessors, and there are no
 * derived values.
 */
package com.brasatia.entity;

/**
 * A teacher's page.
 */
public class TeacherDetail {
    private String name;
    private String level;
    private String head_url;
    private String remark;
    private String top_pic_url;
    private String top_video_url;
    /**
     * top_type is an int whose values are not defined here. It reads 0 until set, and nothing ties
     * it to which of the two top URLs is filled.
     */
    private int top_type;
    /**
     * collectStatus and followStatus are int codes not defined here; both read 0 until set.
     */
    private int collectStatus;
    private int followStatus;
    /**
     * The like and comment counts are strings, so arithmetic such as adding 1 after a like needs
     * Integer.parseInt first. parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String likeCount;
    private String commentCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTop_pic_url() {
        return top_pic_url;
    }

    public void setTop_pic_url(String top_pic_url) {
        this.top_pic_url = top_pic_url;
    }

    public String getTop_video_url() {
        return top_video_url;
    }

    public void setTop_video_url(String top_video_url) {
        this.top_video_url = top_video_url;
    }

    public int getTop_type() {
        return top_type;
    }

    public void setTop_type(int top_type) {
        this.top_type = top_type;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }
}
