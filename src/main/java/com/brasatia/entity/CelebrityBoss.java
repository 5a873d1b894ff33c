/*
 * Holds one teacher's listing data as plain fields with matching accessors; initialLetter is
 * filled by BossLetterUtils.setUserInitialLetter from name, and select defaults to false.
 */
package com.brasatia.entity;

/**
 * A teacher in the teacher list; select is kept on the client.
 */
public class CelebrityBoss {
    private String id;
    private String name;
    private String head_url;
    private String level;
    private String introduction;
    /**
     * Written by BossLetterUtils.setUserInitialLetter. A null or empty name gives "#". A latin
     * first letter is upper-cased, so "bob" gives "B". A digit, as in "3D", also gives "#",
     * because its single GB2312 byte yields code 0 and no range matches.
     */
    private String initialLetter;
    private boolean select;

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

    public String getInitialLetter() {
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
