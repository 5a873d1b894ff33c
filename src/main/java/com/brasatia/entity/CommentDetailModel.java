/*
 * Wraps one list of CommentModel entries; getResult returns that same list, or null if it was
 * never set.
 */
package com.brasatia.entity;

import java.util.List;

/**
 * A page of comments.
 */
public class CommentDetailModel {
    private List<CommentModel> result;

    public List<CommentModel> getResult() {
        return result;
    }

    public void setResult(List<CommentModel> result) {
        this.result = result;
    }
}
