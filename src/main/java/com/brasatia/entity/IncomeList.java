/*
 * Holds one income entry: title and username as text, money as a double, date as a long and type
 * as an int, so unset numbers read as 0.
 */
package com.brasatia.entity;

/**
 * An income record.
 */
public class IncomeList {
    private String title;
    private String username;
    /**
     * money is a double, so totals over many entries may show rounding such as 0.30000000000000004
     * for 0.1 + 0.2; format before display.
     */
    private double money;
    private long date;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
