/*
 * Holds one coupon's values as plain fields with getters and setters that store and return them
 * unchanged. Amounts appear twice, as money text and as the denomination double. Counts appear as
 * count, num, number and selectCount, and the class keeps none of these in step.
 */
package com.brasatia.entity;

/**
 * A coupon; selected and the counts are also set on the client.
 */
public class Coupon {
    private String id;
    /**
     * Text beside the numeric denomination; setting one does not update the other.
     */
    private String money;
    private double denomination;
    /**
     * expire_time and date are longs that read 0 when unset; this class does not compare them or
     * fix their unit.
     */
    private long expire_time;
    private long date;
    private int count;
    private int num;
    private String number;
    /**
     * selectCount is not limited by count or num here; any int is stored.
     */
    private int selectCount;
    /**
     * type, use_type and coupon_type are three separate ints, each 0 when unset.
     */
    private int type;
    private int use_type;
    private int coupon_type;
    private int is_new;
    /**
     * Starts false and changes only through setSelected; it does not follow selectCount.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public double getDenomination() {
        return denomination;
    }

    public void setDenomination(double denomination) {
        this.denomination = denomination;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUse_type() {
        return use_type;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    public int getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(int coupon_type) {
        this.coupon_type = coupon_type;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
