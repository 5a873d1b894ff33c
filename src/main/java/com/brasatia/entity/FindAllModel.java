package com.brasatia.entity;

import java.util.List;

/**
 * The entries of the find page.
 */
public class FindAllModel {
    private List<FindModel> list;

    public List<FindModel> getList() {
        return list;
    }

    public void setList(List<FindModel> list) {
        this.list = list;
    }
}
