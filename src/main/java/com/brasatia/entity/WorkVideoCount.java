package com.brasatia.entity;

/**
 * The number of work videos.
 */
public class WorkVideoCount {
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
