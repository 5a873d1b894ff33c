/*
 * Holds one teacher hit as four strings with plain accessors; unset fields read null.
 */
package com.brasatia.entity;

/**
 * A teacher found by search.
 */
public class Teachers {
    private String user_id;
    private String name;
    private String avater_url;
    /**
     * funs_count is text, so sorting by it as a string puts "10" before "9"; parse it before
     * comparing counts.
     */
    private String funs_count;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvater_url() {
        return avater_url;
    }

    public void setAvater_url(String avater_url) {
        this.avater_url = avater_url;
    }

    public String getFuns_count() {
        return funs_count;
    }

    public void setFuns_count(String funs_count) {
        this.funs_count = funs_count;
    }
}
