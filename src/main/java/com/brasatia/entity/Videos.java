/*
 * Holds one video hit with its own id, its course's id, a name, a remark and a thumbnail URL, all
 * strings with plain accessors.
 */
package com.brasatia.entity;

/**
 * A video found by search.
 */
public class Videos {
    private String video_id;
    /**
     * Both ids are strings that read null until set, so compare them with equals and guard against
     * null.
     */
    private String course_id;
    private String name;
    private String remark;
    private String thumb_url;

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }
}
