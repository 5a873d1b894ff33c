/*
 * Holds one comment as text fields plus an int type, with getters and setters that store values
 * unchanged and check nothing.
 */
package com.brasatia.entity;

/**
 * One comment or reply (type 8 = reply).
 */
public class CommentModel {
    /**
     * id, user_id and comm_content_id are independent strings; nothing here links a comment to its
     * content or its user.
     */
    private String id;
    private String user_id;
    private String user_name;
    private String avater_url;
    private String content;
    /**
     * at_user_name and is_at are set independently, and this class ties neither to the other.
     */
    private String at_user_name;
    private String comm_content_id;
    private String date;
    /**
     * is_at and is_like are text flags, not booleans, so readers compare strings; each stays null
     * if never set.
     */
    private String is_at;
    private String is_like;
    /**
     * Stored as text; nothing here parses it or keeps it in step with is_like.
     */
    private String like_count;
    /**
     * A primitive int, so an unset type reads 0 rather than 8.
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAvater_url() {
        return avater_url;
    }

    public void setAvater_url(String avater_url) {
        this.avater_url = avater_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAt_user_name() {
        return at_user_name;
    }

    public void setAt_user_name(String at_user_name) {
        this.at_user_name = at_user_name;
    }

    public String getComm_content_id() {
        return comm_content_id;
    }

    public void setComm_content_id(String comm_content_id) {
        this.comm_content_id = comm_content_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIs_at() {
        return is_at;
    }

    public void setIs_at(String is_at) {
        this.is_at = is_at;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
