/*
 * Holds the values for one course created from a question: the channel, course and person names,
 * images, the question text and counts. All eleven fields are Strings with getters and setters
 * that store them unchanged, so numeric values such as comment_count and vote arrive as text.
 */
package com.brasatia.entity;

/**
 * A course made from a question to a teacher.
 */
public class CreateCourseModel {
    private String channel_name;
    /**
     * Kept as text; nothing here parses it, so a missing count stays null rather than 0.
     */
    private String comment_count;
    private String course_name;
    private String head_url;
    private String level;
    /**
     * name and username are separate fields; neither is filled from the other.
     */
    private String name;
    /**
     * The three image URLs (head_url, pic_save_url, top_pic_url) are stored separately, and no
     * fallback from one to another exists here.
     */
    private String pic_save_url;
    private String question;
    private String top_pic_url;
    private String username;
    /**
     * Text like comment_count; readers parse it themselves.
     */
    private String vote;

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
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

    public String getPic_save_url() {
        return pic_save_url;
    }

    public void setPic_save_url(String pic_save_url) {
        this.pic_save_url = pic_save_url;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getTop_pic_url() {
        return top_pic_url;
    }

    public void setTop_pic_url(String top_pic_url) {
        this.top_pic_url = top_pic_url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getVote() {
        return vote;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }
}
