/*
 * Holds a user's profile as plain fields, each with a getter and setter and no checks. Every
 * setter stores null or any number as given, and unset fields read as null, 0 or 0L.
 */
package com.brasatia.entity;

/**
 * The user's profile.
 */
public class PersonInfo {
    private String username;
    private String pic_save_url;
    /**
     * An int code; nothing here limits its range or names its values, so callers must agree on
     * them.
     */
    private int gender;
    /**
     * A long number, not a date object; its unit and epoch are set by whoever fills it and are not
     * checked here.
     */
    private long birthday;
    private String district;
    private String job;
    private String zodiac;
    private String serverTel;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPic_save_url() {
        return pic_save_url;
    }

    public void setPic_save_url(String pic_save_url) {
        this.pic_save_url = pic_save_url;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getZodiac() {
        return zodiac;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public String getServerTel() {
        return serverTel;
    }

    public void setServerTel(String serverTel) {
        this.serverTel = serverTel;
    }
}
