/*
 * Pairs a section name with an int image id. The only constructor takes both, so both must be
 * given at creation, though setters can change them later.
 */
package com.brasatia.entity;

/**
 * A search section title with its icon (client side).
 */
public class SearchTitle {
    private String name;
    private int imgId;

    public SearchTitle(String name, int imgId) {
        this.name = name;
        this.imgId = imgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
