/*
 * Pairs a username with a picture URL, both Strings stored and returned unchanged; either is null
 * until its setter is called.
 */
package com.brasatia.entity;

/**
 * The user shown on a QR-code card.
 */
public class ErUserMsg {
    private String username;
    private String pic_save_url;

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
}
