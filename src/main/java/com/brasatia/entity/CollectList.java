/*
 * Holds one collected teacher as text fields plus the check flag, exposed through plain getters
 * and setters with no checks or derived values.
 */
package com.brasatia.entity;

/**
 * A collected teacher; check is kept on the client.
 */
public class CollectList {
    private String id;
    /**
     * Stored apart from id; neither is derived from the other here.
     */
    private String collectId;
    private String name;
    private String head_url;
    /**
     * level is kept as text, not as a number.
     */
    private String level;
    private String introduction;
    /**
     * A primitive boolean, so a new entry starts unchecked (false) until setCheck(true) is called.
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
