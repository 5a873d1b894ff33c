/*
 * Holds one course or question addressed to a teacher: several text fields, cover picture or video
 * addresses, a prize, two timestamps, a vote value, a comment count, a share address and a status
 * text. Each field has a plain getter and setter and no further logic.
 */
package com.brasatia.entity;

/**
 * A course or a question to a teacher, with its prize and vote state.
 */
public class AllRequest {
    private String id;
    /**
     * An integer code kept as received; this class gives no meaning to its values, and the same
     * holds for cover_type.
     */
    private int type;
    private String title;
    /**
     * title, name, coursename and question are separate text fields; nothing here decides which
     * ones are filled.
     */
    private String name;
    private String coursename;
    private String question;
    private String teachname;
    private String username;
    private String introduction;
    private String url;
    /**
     * A cover has a picture address and a video address; cover_type is stored beside them without
     * any check.
     */
    private String cover_pic_url;
    private int cover_type;
    private String cover_video_url;
    /**
     * Stored as a binary double, so a decimal amount such as 0.1 is held only approximately;
     * format it before showing it.
     */
    private double prize;
    /**
     * create_time and requesttime are raw long values with no unit fixed here.
     */
    private long create_time;
    private long requesttime;
    private int vote;
    /**
     * The comment count is text, unlike vote, which is an int; parse it before comparing or
     * adding.
     */
    private String commentCount;
    private String share_url;
    /**
     * A ready-made status text, kept apart from any numeric status code.
     */
    private String statusStr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getTeachname() {
        return teachname;
    }

    public void setTeachname(String teachname) {
        this.teachname = teachname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover_pic_url() {
        return cover_pic_url;
    }

    public void setCover_pic_url(String cover_pic_url) {
        this.cover_pic_url = cover_pic_url;
    }

    public int getCover_type() {
        return cover_type;
    }

    public void setCover_type(int cover_type) {
        this.cover_type = cover_type;
    }

    public String getCover_video_url() {
        return cover_video_url;
    }

    public void setCover_video_url(String cover_video_url) {
        this.cover_video_url = cover_video_url;
    }

    public double getPrize() {
        return prize;
    }

    public void setPrize(double prize) {
        this.prize = prize;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getRequesttime() {
        return requesttime;
    }

    public void setRequesttime(long requesttime) {
        this.requesttime = requesttime;
    }

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
