/*
 * Holds the user's comments as a list of the nested Comment holder. Each Comment carries author,
 * mention, text, target and like state in flat fields. The accessors store and return values as
 * given, and the list stays null until setList runs.
 */
package com.brasatia.entity;

import java.util.List;

/**
 * The user's comments.
 */
public class OutCommentModel {
    private List<Comment> list;

    public List<Comment> getList() {
        return list;
    }

    public void setList(List<Comment> list) {
        this.list = list;
    }

    /**
     * One comment of the user (type 5/2 picks the target).
     */
    public static class Comment {
        private String id;
        private String user_id;
        /**
         * The field is spelled NAME, so its accessors are getNAME and setNAME. Any code or mapping
         * keyed on the field name must match that upper-case spelling exactly.
         */
        private String NAME;
        /**
         * atname sits beside the is_at int. Nothing in this class keeps the two consistent, so
         * setting one leaves the other as it was.
         */
        private String atname;
        private String avater_url;
        private String content;
        private String content_id;
        private String title;
        private String url;
        /**
         * time is a long, so values past the int limit of 2147483647 fit.
         */
        private long time;
        private int type;
        private int is_at;
        /**
         * is_like is an int while like_count is text. Updating the count after a like therefore
         * takes a parse, an addition and a conversion back, for example "4" to 4 to 5 to "5", and
         * is_like has to be set separately.
         */
        private int is_like;
        private String like_count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getAtname() {
            return atname;
        }

        public void setAtname(String atname) {
            this.atname = atname;
        }

        public String getAvater_url() {
            return avater_url;
        }

        public void setAvater_url(String avater_url) {
            this.avater_url = avater_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent_id() {
            return content_id;
        }

        public void setContent_id(String content_id) {
            this.content_id = content_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIs_at() {
            return is_at;
        }

        public void setIs_at(int is_at) {
            this.is_at = is_at;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public String getLike_count() {
            return like_count;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }
    }
}
