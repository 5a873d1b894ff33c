/*
 * Holds one name string with a getter and setter; it reads null until set.
 */
package com.brasatia.entity;

/**
 * A second-level choice.
 */
public class TwoLevel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
