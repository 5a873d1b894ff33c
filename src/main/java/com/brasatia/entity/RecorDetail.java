/*
 * Keeps a title, a description and a picture URL as plain strings; setters store values as given,
 * and unset fields read null.
 */
package com.brasatia.entity;

/**
 * A recorded course.
 */
public class RecorDetail {
    private String title;
    private String description;
    private String pic_big_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPic_big_url() {
        return pic_big_url;
    }

    public void setPic_big_url(String pic_big_url) {
        this.pic_big_url = pic_big_url;
    }
}
