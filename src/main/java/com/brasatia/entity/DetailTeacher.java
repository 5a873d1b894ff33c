/*
 * Holds one teacher's id, name, level, head image URL and introduction as Strings, each stored and
 * returned unchanged by its getter and setter.
 */
package com.brasatia.entity;

/**
 * The teacher of a course.
 */
public class DetailTeacher {
    /**
     * Named teacher_id rather than id; nothing here ties it to the ids in other classes.
     */
    private String teacher_id;
    private String name;
    /**
     * level is text, not a number.
     */
    private String level;
    private String head_url;
    private String introduction;

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
