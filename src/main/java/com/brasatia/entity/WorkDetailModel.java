/*
 * Holds a work's texts, media URLs, a size string, two statuses, a vote count and a picture list,
 * through plain accessors with no checks or derived values. No method links fields, so changing
 * vote_status does not change poll, and a caller that records a vote must update both.
 */
package com.brasatia.entity;

import java.util.List;

/**
 * A contest work.
 */
public class WorkDetailModel {
    private String name;
    private String author;
    private String cop;
    private String summary;
    private String prize;
    /**
     * share_url, video_url and video_thumb_url are independent strings, so any of them may be null
     * while the others are set.
     */
    private String share_url;
    private String video_url;
    private String video_thumb_url;
    /**
     * vediosize is text; nothing here parses it or fixes a unit.
     */
    private String vediosize;
    /**
     * fav_status and vote_status are int codes not defined here; both read 0 until set.
     */
    private int fav_status;
    private int vote_status;
    /**
     * poll changes only through setPoll; raising it from 41 to 42 means calling setPoll(getPoll()
     * + 1).
     */
    private int poll;
    /**
     * pic is held by reference; it is null until set, and an empty list is allowed.
     */
    private List<String> pic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCop() {
        return cop;
    }

    public void setCop(String cop) {
        this.cop = cop;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_thumb_url() {
        return video_thumb_url;
    }

    public void setVideo_thumb_url(String video_thumb_url) {
        this.video_thumb_url = video_thumb_url;
    }

    public String getVediosize() {
        return vediosize;
    }

    public void setVediosize(String vediosize) {
        this.vediosize = vediosize;
    }

    public int getFav_status() {
        return fav_status;
    }

    public void setFav_status(int fav_status) {
        this.fav_status = fav_status;
    }

    public int getVote_status() {
        return vote_status;
    }

    public void setVote_status(int vote_status) {
        this.vote_status = vote_status;
    }

    public int getPoll() {
        return poll;
    }

    public void setPoll(int poll) {
        this.poll = poll;
    }

    public List<String> getPic() {
        return pic;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }
}
