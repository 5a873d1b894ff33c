/*
 * Holds one contest's details as plain fields. Each accessor stores or returns its value as given,
 * with no checks, copying or defaults beyond Java's own. Most values, counts and statuses
 * included, are Strings. show_type is an int, and the pictures are a list of the nested picModel
 * holder. Nothing ties the fields together, so no call order is needed, and an unset field reads
 * as null, or as 0 for show_type.
 */
package com.brasatia.entity;

import java.util.List;

/**
 * A contest with its rules, pictures and the user's state.
 */
public class GameDetailModel {
    private String id;
    private String name;
    private String date;
    private String location;
    private String sponsor;
    private String prize;
    private String summary;
    /**
     * The count is kept as text, so arithmetic needs a parse first. Integer.parseInt throws
     * NumberFormatException on empty or non-digit text and on null.
     */
    private String comment_count;
    /**
     * fav_status and apply_status are Strings here, so compare them with equals against a String
     * constant rather than with ==, which tests identity, and two equal texts may be distinct
     * objects.
     */
    private String fav_status;
    private String apply_status;
    private String entryid;
    private String rule_url;
    private String share_url;
    /**
     * show_type is the only primitive field in the class, so an unset value reads as 0 rather than
     * null; it sits beside the three show_ URL fields that follow.
     */
    private int show_type;
    private String show_pic_url;
    private String show_video_url;
    private String show_video_picurl;
    /**
     * The list is stored and returned as the same reference, so later changes to the list passed
     * to setPic, or to the one got from getPic, show up in this object. It stays null until set,
     * so loops over it need a null check.
     */
    private List<picModel> pic;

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getFav_status() {
        return fav_status;
    }

    public void setFav_status(String fav_status) {
        this.fav_status = fav_status;
    }

    public String getApply_status() {
        return apply_status;
    }

    public void setApply_status(String apply_status) {
        this.apply_status = apply_status;
    }

    public String getEntryid() {
        return entryid;
    }

    public void setEntryid(String entryid) {
        this.entryid = entryid;
    }

    public String getRule_url() {
        return rule_url;
    }

    public void setRule_url(String rule_url) {
        this.rule_url = rule_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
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

    public String getShow_video_picurl() {
        return show_video_picurl;
    }

    public void setShow_video_picurl(String show_video_picurl) {
        this.show_video_picurl = show_video_picurl;
    }

    public List<picModel> getPic() {
        return pic;
    }

    public void setPic(List<picModel> pic) {
        this.pic = pic;
    }

    /**
     * A picture of a contest.
     */
    public static class picModel {
        /**
         * Being a static nested class, picModel needs no enclosing GameDetailModel, so new
         * GameDetailModel.picModel() works on its own. Its one field is text and is stored
         * unchecked.
         */
        private String pic_url;

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }
}
