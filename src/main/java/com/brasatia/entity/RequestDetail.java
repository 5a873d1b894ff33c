/*
 * Bundles seven strings and one int with accessors only. None of them validates, so null URLs or
 * empty text pass straight through to whatever displays them.
 */
package com.brasatia.entity;

/**
 * A question to a teacher with its answer.
 */
public class RequestDetail {
    /**
     * The only numeric field; its values are not defined here, and it reads 0 until set, which
     * callers must not mistake for a real type unless 0 is one.
     */
    private int belong_type;
    private String course_name;
    /**
     * Feedback reads null until set; the class does not tell null from an empty string, so display
     * code must handle both.
     */
    private String feedback;
    /**
     * The head and top picture URLs are stored as plain strings; nothing checks their form.
     */
    private String head_url;
    private String introduction;
    private String level;
    private String name;
    private String top_pic_url;

    public int getBelong_type() {
        return belong_type;
    }

    public void setBelong_type(int belong_type) {
        this.belong_type = belong_type;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTop_pic_url() {
        return top_pic_url;
    }

    public void setTop_pic_url(String top_pic_url) {
        this.top_pic_url = top_pic_url;
    }
}
