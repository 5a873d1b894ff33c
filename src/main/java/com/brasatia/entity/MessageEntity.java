/*
 * Wraps the list result of SystemMsg items. It is null until setResult runs, and the same list
 * reference is passed through.
 */
package com.brasatia.entity;

import java.util.List;

/**
 * A page of system messages.
 */
public class MessageEntity {
    private List<SystemMsg> result;

    public List<SystemMsg> getResult() {
        return result;
    }

    public void setResult(List<SystemMsg> result) {
        this.result = result;
    }
}
