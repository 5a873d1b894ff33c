/*
 * Holds one course's display values as plain fields with getters and setters that store them
 * unchanged; cost and playCount are text, while playing_time is a long.
 */
package com.brasatia.entity;

/**
 * A course shown in a teacher's page.
 */
public class CourseDetail {
    private String id;
    private String title;
    private String description;
    private String pic_big_url;
    /**
     * Text, so cost is not parsed here, and null stays null.
     */
    private String cost;
    /**
     * Text like cost; no conversion to a number happens here.
     */
    private String playCount;
    /**
     * A primitive long that reads 0 when never set; this class does not fix its unit.
     */
    private long playing_time;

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

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getPlayCount() {
        return playCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public long getPlaying_time() {
        return playing_time;
    }

    public void setPlaying_time(long playing_time) {
        this.playing_time = playing_time;
    }
}
