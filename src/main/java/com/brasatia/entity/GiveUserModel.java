/*
 * Describes one user in a coupon-giving list, with identity, contact, picture and gift fields all
 * kept as text, plus a boolean for selection. The accessors do no checks, and checked starts false
 * in every new object.
 */
package com.brasatia.entity;

/**
 * A user coupons can be given to; checked is kept on the client.
 */
public class GiveUserModel {
    private String id;
    private String username;
    private String phone;
    /**
     * phone and phoneNum are separate fields with no link between them, so setting one leaves the
     * other unchanged.
     */
    private String phoneNum;
    private String pic_save_url;
    /**
     * giveMoney, giveNum and giveTime are Strings, so totals need parsing first. For example,
     * Double.parseDouble("2.5") gives 2.5, while a null value makes it throw NullPointerException.
     */
    private String giveMoney;
    private String giveNum;
    private String giveTime;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPic_save_url() {
        return pic_save_url;
    }

    public void setPic_save_url(String pic_save_url) {
        this.pic_save_url = pic_save_url;
    }

    public String getGiveMoney() {
        return giveMoney;
    }

    public void setGiveMoney(String giveMoney) {
        this.giveMoney = giveMoney;
    }

    public String getGiveNum() {
        return giveNum;
    }

    public void setGiveNum(String giveNum) {
        this.giveNum = giveNum;
    }

    public String getGiveTime() {
        return giveTime;
    }

    public void setGiveTime(String giveTime) {
        this.giveTime = giveTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
