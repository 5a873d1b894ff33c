/*
 * Writes error-level Logcat messages under the tag AppLog or a caller's own tag; a null message is
 * logged as the text "null".
 */
package org.daldalia.common.utils;

import android.util.Log;

/**
 * 说明：应用日志
 */
public class AppLog {
    private static final String TAG = "AppLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
