package com.brasatia.entity;

/**
 * Whether an account is bound ("0"/"1").
 */
public class BindModel {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
