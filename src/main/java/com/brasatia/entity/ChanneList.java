/*
 * Pairs a channel name with the list of its categories, each category being an id, a name and a
 * logo URL held in the nested static class.
 */
package com.brasatia.entity;

import java.util.List;

/**
 * A channel with its categories.
 */
public class ChanneList {
    private String name;
    private List<CategoryListEntity> categoryList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this channel; it
     * is null until setCategoryList is called.
     */
    public List<CategoryListEntity> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryListEntity> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * One category of a channel.
     */
    public static class CategoryListEntity {
        /**
         * All three category fields are Strings, so the id is kept as text.
         */
        private String id;
        private String name;
        private String logo_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }
    }
}
