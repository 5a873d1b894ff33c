/*
 * Reads and writes booleans and strings in one private SharedPreferences file, and stores any
 * object as its fastjson text under a key. Every call fetches the file afresh from
 * MyApplication.context, so it works from any class once that context is set.
 */
package com.brasatia.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.brasatia.appliction.MyApplication;

/**
 * The app's settings store: plain values and JSON-saved beans in one SharedPreferences file.
 */
public class SPUtils {

    private static final String NAME = "brasatia_sp";

    private static SharedPreferences sp() {
        return MyApplication.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveBooleanToSP(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanSP(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void saveStringToSP(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getStringSP(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /** Saves the bean as JSON; null removes it. */
    public static void saveBean(String key, Object bean) {
        if (bean == null) {
            // Writes go through apply, which updates the in-memory values at once and saves to
            // disk in the background.
            sp().edit().remove(key).apply();
        } else {
            sp().edit().putString(key, JSON.toJSONString(bean)).apply();
        }
    }
}
