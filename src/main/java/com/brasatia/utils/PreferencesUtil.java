/*
 * Writes int values into a private SharedPreferences file through a single instance, which the
 * first getInstance call creates.
 */
package com.brasatia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A second small preferences store, reached through one shared instance.
 */
public class PreferencesUtil {

    private static PreferencesUtil instance;
    private final SharedPreferences sp;

    private PreferencesUtil(Context context) {
        // Holding the application context lets the instance outlive any Activity passed in. This
        // file name differs from SPUtils's, so values written here are not visible through
        // SPUtils.
        sp = context.getApplicationContext().getSharedPreferences("brasatia_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized PreferencesUtil getInstance(Context context) {
        if (instance == null) {
            instance = new PreferencesUtil(context);
        }
        return instance;
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
