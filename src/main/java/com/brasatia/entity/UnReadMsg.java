package com.brasatia.entity;

/**
 * The number of unread messages.
 */
public class UnReadMsg {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
