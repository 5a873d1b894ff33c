/*
 * Holds one points entry: get_time as a long, and point_quantum and way_name as text, stored with
 * no checks.
 */
package com.brasatia.entity;

/**
 * One points record.
 */
public class IntergraDetail {
    private long get_time;
    /**
     * point_quantum is a String, so summing entries needs a parse, which throws
     * NumberFormatException on non-numeric text.
     */
    private String point_quantum;
    private String way_name;

    public long getGet_time() {
        return get_time;
    }

    public void setGet_time(long get_time) {
        this.get_time = get_time;
    }

    public String getPoint_quantum() {
        return point_quantum;
    }

    public void setPoint_quantum(String point_quantum) {
        this.point_quantum = point_quantum;
    }

    public String getWay_name() {
        return way_name;
    }

    public void setWay_name(String way_name) {
        this.way_name = way_name;
    }
}
