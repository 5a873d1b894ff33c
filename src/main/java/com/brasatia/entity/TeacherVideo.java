/*
 * Describes one teacher video with an id, title, remark, picture and stored-video URLs and an int
 * type, through plain accessors with no checks.
 */
package com.brasatia.entity;

/**
 * A video of a teacher.
 */
public class TeacherVideo {
    private String id;
    private String title;
    private String remark;
    /**
     * video_pic_url and video_save_url are separate strings; nothing here keeps them pointing at
     * the same video.
     */
    private String video_pic_url;
    private String video_save_url;
    /**
     * course_compaign_type is an int code with values not defined here; it reads 0 until set.
     */
    private int course_compaign_type;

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

    public int getCourse_compaign_type() {
        return course_compaign_type;
    }

    public void setCourse_compaign_type(int course_compaign_type) {
        this.course_compaign_type = course_compaign_type;
    }
}
