/*
 * Pairs a price, kept as text, with a selected flag that starts false and changes only through
 * setSelect.
 */
package com.brasatia.entity;

/**
 * A price choice (client side).
 */
public class PriceEntity {
    private String price;
    private boolean select;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
