/*
 * Holds a video id, a coupon-use string, a coupon id and an int type. It is Serializable so it can
 * travel in a Bundle, and its fields are only strings and an int, which default serialization
 * handles.
 */
package com.brasatia.entity;

import java.io.Serializable;

/**
 * An order about to be paid (passed in a Bundle).
 */
public class WillPay implements Serializable {
    private String videoId;
    /**
     * useCoupon is a String, not a boolean, and its accepted values are not fixed here; it reads
     * null until set, as does couponId.
     */
    private String useCoupon;
    private String couponId;
    private int type;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getUseCoupon() {
        return useCoupon;
    }

    public void setUseCoupon(String useCoupon) {
        this.useCoupon = useCoupon;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
