/*
 * A named group of HotSearchModel tags plus a clear string, with plain accessors.
 */
package com.brasatia.entity;

import java.util.List;

/**
 * A group of search tags (client side).
 */
public class SearchTextModel {
    private String name;
    /**
     * clear is a String, not a boolean flag; its accepted values are not fixed here.
     */
    private String clear;
    /**
     * The tags list is kept by reference and is null until set.
     */
    private List<HotSearchModel> tags;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClear() {
        return clear;
    }

    public void setClear(String clear) {
        this.clear = clear;
    }

    public List<HotSearchModel> getTags() {
        return tags;
    }

    public void setTags(List<HotSearchModel> tags) {
        this.tags = tags;
    }
}
