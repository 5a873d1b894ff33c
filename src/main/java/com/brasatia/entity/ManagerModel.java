/*
 * Holds a manager's username, phone and picture URL as text. The accessors store and return values
 * unchanged, so a field that was never set reads as null.
 */
package com.brasatia.entity;

/**
 * A manager.
 */
public class ManagerModel {
    private String username;
    private String phone;
    private String pic_save_url;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPic_save_url() {
        return pic_save_url;
    }

    public void setPic_save_url(String pic_save_url) {
        this.pic_save_url = pic_save_url;
    }
}
