/*
 * Groups coupon gifts under a month label. Each GiveRecordModel holds the month as text and a list
 * of GiveRecordDetail rows, and GiveRecord in turn holds a list of these groups. The accessors
 * keep references as given, so lists are shared rather than copied.
 */
package com.brasatia.entity;

import java.util.List;

/**
 * The coupon gifts of one month.
 */
public class GiveRecordModel {
    private String month;
    private List<GiveRecordDetail> coupons;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<GiveRecordDetail> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<GiveRecordDetail> coupons) {
        this.coupons = coupons;
    }

    /**
     * One coupon gift.
     */
    public static class GiveRecordDetail {
        private String username;
        private String pic_save_url;
        private String phone;
        private long time;
        private int num;
        /**
         * money is a boxed Double, so it may be null. Unboxing it, as in double d = getMoney(),
         * throws NullPointerException when it is null, whereas the int num field simply defaults
         * to 0.
         */
        private Double money;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public Double getMoney() {
            return money;
        }

        public void setMoney(Double money) {
            this.money = money;
        }
    }
}
