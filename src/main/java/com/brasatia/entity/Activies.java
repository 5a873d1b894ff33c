/*
 * Holds one activity found by search: its id, the id of its game, a name, a status code and a
 * thumbnail address, each read and written through a plain getter and setter.
 */
package com.brasatia.entity;

/**
 * An activity or contest found by search.
 */
public class Activies {
    private String activity_id;
    private String game_id;
    private String name;
    /**
     * Kept as the raw integer; no meaning is given to its values here.
     */
    private int status;
    private String thumb_url;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }
}
