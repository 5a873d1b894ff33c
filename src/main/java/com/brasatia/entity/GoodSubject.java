/*
 * Holds one paid topic in plain fields and is Serializable, so it can be written out and read back
 * whole. Text fields cover identity, introduction and the picture and video URLs. cover_type and
 * is_buy are int and prize is a double, so unset numbers read as 0.
 */
package com.brasatia.entity;

import java.io.Serializable;

/**
 * A paid topic (passed in a Bundle).
 */
public class GoodSubject implements Serializable {
    /**
     * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing
     * or retyping a field changes it, and reading an object written under the old shape then fails
     * with InvalidClassException.
     */
    private String id;
    private String name;
    private String introduction;
    private String cover_pic_url;
    private int cover_type;
    private String cover_video_url;
    private String pic_url;
    /**
     * prize is a double, so sums of prices can carry binary rounding error; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double prize;
    /**
     * is_buy is an int, not a boolean, so an unset value reads as 0.
     */
    private int is_buy;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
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

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public double getPrize() {
        return prize;
    }

    public void setPrize(double prize) {
        this.prize = prize;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }
}
