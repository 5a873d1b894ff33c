/*
 * Wraps one list, a, of per-month GiveRecordModel groups. The accessors pass the same list
 * reference through, and it is null until set.
 */
package com.brasatia.entity;

import java.util.List;

/**
 * Coupon gifts grouped by month.
 */
public class GiveRecord {
    private List<GiveRecordModel> a;

    public List<GiveRecordModel> getA() {
        return a;
    }

    public void setA(List<GiveRecordModel> a) {
        this.a = a;
    }
}
