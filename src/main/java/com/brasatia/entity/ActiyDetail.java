/*
 * Holds one teacher's offline activity: id, title, description, district, organiser, picture
 * address, time and attendee count, each with a plain getter and setter.
 */
package com.brasatia.entity;

/**
 * An offline activity of a teacher.
 */
public class ActiyDetail {
    private String id;
    private String title;
    private String description;
    private String district;
    private String organiser;
    private String show_pic_url;
    /**
     * A long number; no unit is fixed here.
     */
    private long activity_time;
    /**
     * The attendee count is a string, so it must be parsed before any arithmetic.
     */
    private String activityUserCount;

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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getOrganiser() {
        return organiser;
    }

    public void setOrganiser(String organiser) {
        this.organiser = organiser;
    }

    public String getShow_pic_url() {
        return show_pic_url;
    }

    public void setShow_pic_url(String show_pic_url) {
        this.show_pic_url = show_pic_url;
    }

    public long getActivity_time() {
        return activity_time;
    }

    public void setActivity_time(long activity_time) {
        this.activity_time = activity_time;
    }

    public String getActivityUserCount() {
        return activityUserCount;
    }

    public void setActivityUserCount(String activityUserCount) {
        this.activityUserCount = activityUserCount;
    }
}
