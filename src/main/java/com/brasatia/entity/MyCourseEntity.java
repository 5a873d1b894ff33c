/*
 * Wraps one list of AllRequest items. The accessors pass the same reference through, and it is
 * null until set.
 */
package com.brasatia.entity;

import java.util.List;

/**
 * The user's courses and questions.
 */
public class MyCourseEntity {
    private List<AllRequest> list;

    public List<AllRequest> getList() {
        return list;
    }

    public void setList(List<AllRequest> list) {
        this.list = list;
    }
}
