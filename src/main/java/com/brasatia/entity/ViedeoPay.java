/*
 * Carries a course id, title, content, an amount and an int type. Implementing Serializable lets
 * the whole object go into a Bundle as one extra.
 */
package com.brasatia.entity;

import java.io.Serializable;

/**
 * What is to be paid for (passed in a Bundle).
 */
public class ViedeoPay implements Serializable {
    /**
     * Every field is a String or a primitive, so default serialization works; a field of a
     * non-serializable type would throw NotSerializableException.
     */
    private String courseId;
    private String title;
    private String content;
    /**
     * money is a double, so 0.1 + 0.2 gives 0.30000000000000004; round or format it before showing
     * or sending it.
     */
    private double money;
    /**
     * type is an int with values not defined here.
     */
    private int type;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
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

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
