/*
 * Carries one page of collected items in two separate list fields, result and results, each
 * holding CollectActiyDetail entries. Neither getter falls back to the other, so a reader has to
 * look at both, and either may be null when unset. Each detail entry is a flat bean of text fields
 * plus activity_time, style and check, whose values change only through setters.
 */
package com.brasatia.entity;

import java.util.List;

/**
 * A page of collected activities (the server may name the list result or results).
 */
public class CollectActiy {
    /**
     * Returned by getResult as the same list object, not a copy, so edits made through it change
     * this page.
     */
    private List<CollectActiyDetail> result;
    /**
     * Kept apart from result: setting one leaves the other unchanged, and a page where only this
     * list was set gives null from getResult.
     */
    private List<CollectActiyDetail> results;

    public List<CollectActiyDetail> getResult() {
        return result;
    }

    public void setResult(List<CollectActiyDetail> result) {
        this.result = result;
    }

    public List<CollectActiyDetail> getResults() {
        return results;
    }

    public void setResults(List<CollectActiyDetail> results) {
        this.results = results;
    }

    /**
     * One collected activity, contest or work; check is kept on the client.
     */
    public static class CollectActiyDetail {
        /**
         * id and collectId are separate fields, and nothing here makes one follow from the other.
         */
        private String id;
        private String collectId;
        private String title;
        private String name;
        private String description;
        private String district;
        private String address;
        /**
         * activityStatus and partNum are text; nothing in this class parses them as numbers.
         */
        private String activityStatus;
        /**
         * A primitive long, so it reads 0 when never set rather than null; the code does not fix
         * its unit.
         */
        private long activity_time;
        private String partNum;
        private String pic_url;
        private String show_pic_url;
        private String show_video_url;
        private String thumb_url;
        private String username;
        /**
         * A primitive int with 0 as its unset value; this class gives its values no meaning.
         */
        private int style;
        /**
         * Starts false for every new detail and changes only through setCheck; no other field
         * depends on it.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCollectId() {
            return collectId;
        }

        public void setCollectId(String collectId) {
            this.collectId = collectId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(String activityStatus) {
            this.activityStatus = activityStatus;
        }

        public long getActivity_time() {
            return activity_time;
        }

        public void setActivity_time(long activity_time) {
            this.activity_time = activity_time;
        }

        public String getPartNum() {
            return partNum;
        }

        public void setPartNum(String partNum) {
            this.partNum = partNum;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getShow_pic_url() {
            return show_pic_url;
        }

        public void setShow_pic_url(String show_pic_url) {
            this.show_pic_url = show_pic_url;
        }

        public String getShow_video_url() {
            return show_video_url;
        }

        public void setShow_video_url(String show_video_url) {
            this.show_video_url = show_video_url;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
