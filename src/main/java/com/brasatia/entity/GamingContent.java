/*
 * Carries one contest entry as plain fields with accessors that store and return what they are
 * given. Identity, names, prize and poll are text, rank and status are int, and create_time is a
 * long, so unset numeric fields read as 0 and unset text reads as null.
 */
package com.brasatia.entity;

/**
 * A work entered in a contest.
 */
public class GamingContent {
    private String id;
    private String name;
    private String author;
    private String location;
    private String thumb_url;
    private String prize;
    /**
     * prize and poll are text, not numbers, so sorting entries by them needs a parse first;
     * comparing the Strings directly puts "10" before "9".
     */
    private String poll;
    private int rank;
    private int status;
    /**
     * create_time is a long, so values past the int limit of 2147483647 fit without overflow.
     */
    private long create_time;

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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public String getPoll() {
        return poll;
    }

    public void setPoll(String poll) {
        this.poll = poll;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
