package com.brasatia.entity;

/**
 * A coupon and how many of it to give (client side).
 */
public class GiveCardDetail {
    private String id;
    private int num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
