/*
 * Wraps one list of GiveUserModel results, stored and returned as the same reference and null
 * until set.
 */
package com.brasatia.entity;

import java.util.List;

/**
 * Users found for a coupon gift.
 */
public class SureUserModel {
    private List<GiveUserModel> result;

    public List<GiveUserModel> getResult() {
        return result;
    }

    public void setResult(List<GiveUserModel> result) {
        this.result = result;
    }
}
