/*
 * Holds one collected video: ids for the collect entry and the course, display text, share and
 * media URLs, a play count and the check flag. Every member is a plain field whose getter and
 * setter store and return the value unchanged.
 */
package com.brasatia.entity;

/**
 * A collected video; check is kept on the client.
 */
public class CollectVideo {
    private String id;
    /**
     * collectId and courseId are stored beside id, and no link between the three is checked.
     */
    private String collectId;
    private String courseId;
    private String title;
    private String name;
    private String level;
    private String remark;
    private String share_url;
    /**
     * Kept as a String, so anyone needing a number has to parse it; null or non-numeric text
     * passes through as is.
     */
    private String videoPlayCounts;
    private String video_pic_url;
    /**
     * Both media URLs are stored as given; no format is checked.
     */
    private String video_save_url;
    /**
     * A primitive, so it is false on a new instance, and only setCheck changes it.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getVideoPlayCounts() {
        return videoPlayCounts;
    }

    public void setVideoPlayCounts(String videoPlayCounts) {
        this.videoPlayCounts = videoPlayCounts;
    }

    public String getVideo_pic_url() {
        return video_pic_url;
    }

    public void setVideo_pic_url(String video_pic_url) {
        this.video_pic_url = video_pic_url;
    }

    public String getVideo_save_url() {
        return video_save_url;
    }

    public void setVideo_save_url(String video_save_url) {
        this.video_save_url = video_save_url;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
