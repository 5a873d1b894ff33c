/*
 * Wraps a single code String, which stays null until setCode runs.
 */
package com.brasatia.entity;

/**
 * A manager's invitation code.
 */
public class ManagerCode {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
