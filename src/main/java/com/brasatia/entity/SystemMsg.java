/*
 * Holds one message as ids, text, a read status and two long times, each exposed by a plain getter
 * and setter with no checks.
 */
package com.brasatia.entity;

/**
 * A system message (status 2 unread, 1 read; content_id: the work a push_comment_entry is about).
 */
public class SystemMsg {
    private String id;
    private String title;
    private String content;
    private String pushId;
    private String content_id;
    /**
     * Reads 0 until set, which is neither the unread nor the read value, so code looking for
     * unread messages should test for 2 rather than for "not 1".
     */
    private int status;
    /**
     * date and get_info_time are separate longs whose units are not fixed here, so comparing them
     * assumes both come from the same clock.
     */
    private long date;
    private long get_info_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getGet_info_time() {
        return get_info_time;
    }

    public void setGet_info_time(long get_info_time) {
        this.get_info_time = get_info_time;
    }
}
