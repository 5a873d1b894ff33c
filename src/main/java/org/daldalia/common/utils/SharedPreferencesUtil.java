/*
 * Stores strings in one private preferences file named common_prefs, which each call opens through
 * the Context.
 */
package org.daldalia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 说明：SharedPreferences 存取；saveByDes/getByDes 存取的是调用方已加密的文本
 */
public class SharedPreferencesUtil {
    private static final String NAME = "common_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveByDes(Context context, String key, String value) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value in memory.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getByDes(Context context, String key) {
        // Returns null when the key was never saved or has been deleted.
        return prefs(context).getString(key, null);
    }

    public static void delete(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
