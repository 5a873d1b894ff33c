/*
 * Wraps a list of orders, where each orderEntity holds a long date and a money string.
 */
package com.brasatia.entity;

import java.util.List;

/**
 * A page of orders.
 */
public class orderModel {
    private List<orderEntity> result;

    public List<orderEntity> getResult() {
        return result;
    }

    public void setResult(List<orderEntity> result) {
        this.result = result;
    }

    /**
     * One order.
     */
    public static class orderEntity {
        /**
         * date is a long whose unit is set by the data source. money is text, so summing orders
         * means parsing each value, e.g. new BigDecimal("12.50").
         */
        private long date;
        private String money;

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
