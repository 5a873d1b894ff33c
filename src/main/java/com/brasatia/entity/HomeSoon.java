/*
 * Holds one upcoming course in flat fields. Identity, teacher and picture are text; the course
 * type is an int with a video URL; playing_time is a long; then come counters and the user's
 * states. The accessors store and return values with no checks, so unset text reads as null and
 * unset numbers as 0.
 */
package com.brasatia.entity;

/**
 * A coming course with its likes.
 */
public class HomeSoon {
    private String id;
    private String title;
    private String remark;
    private String teacherName;
    private String teacherLevel;
    private String pic_big_url;
    /**
     * course_compaign_type is an int paired with course_compaign_video_url, so an unset type reads
     * as 0 while the URL reads as null.
     */
    private int course_compaign_type;
    private String course_compaign_video_url;
    /**
     * playing_time is a long, so values above 2147483647 fit without overflow.
     */
    private long playing_time;
    /**
     * The counters use mixed types. playCount is an int, so it can be incremented directly, while
     * commentCount, likeCount and dislikeCount are Strings. Changing likeCount by one therefore
     * takes a parse, an addition and a conversion back, for example "12" to 12 to 13 to "13".
     */
    private int playCount;
    private String commentCount;
    private String likeCount;
    private String dislikeCount;
    /**
     * likeDislike and fav_status are ints, unlike the String fav_status in GameDetailModel, so
     * code shared between the two types cannot compare them the same way.
     */
    private int likeDislike;
    private int fav_status;
    private String share_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherLevel() {
        return teacherLevel;
    }

    public void setTeacherLevel(String teacherLevel) {
        this.teacherLevel = teacherLevel;
    }

    public String getPic_big_url() {
        return pic_big_url;
    }

    public void setPic_big_url(String pic_big_url) {
        this.pic_big_url = pic_big_url;
    }

    public int getCourse_compaign_type() {
        return course_compaign_type;
    }

    public void setCourse_compaign_type(int course_compaign_type) {
        this.course_compaign_type = course_compaign_type;
    }

    public String getCourse_compaign_video_url() {
        return course_compaign_video_url;
    }

    public void setCourse_compaign_video_url(String course_compaign_video_url) {
        this.course_compaign_video_url = course_compaign_video_url;
    }

    public long getPlaying_time() {
        return playing_time;
    }

    public void setPlaying_time(long playing_time) {
        this.playing_time = playing_time;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getDislikeCount() {
        return dislikeCount;
    }

    public void setDislikeCount(String dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public int getLikeDislike() {
        return likeDislike;
    }

    public void setLikeDislike(int likeDislike) {
        this.likeDislike = likeDislike;
    }

    public int getFav_status() {
        return fav_status;
    }

    public void setFav_status(int fav_status) {
        this.fav_status = fav_status;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
