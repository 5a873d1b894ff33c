package com.brasatia.entity;

/**
 * A code for a user id.
 */
public class UserIdModel {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
