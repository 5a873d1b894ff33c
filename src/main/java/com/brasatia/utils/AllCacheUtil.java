/*
 * Sums the bytes under the internal and external cache folders recursively and formats the total.
 * It can also delete everything inside both folders while keeping the two folders themselves.
 */
package com.brasatia.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and external), for the settings screen.
 */
public class AllCacheUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir can return null, for example when external storage is unavailable;
        // folderSize then counts it as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        if (size == 0) {
            return "0.0M";
        }
        // Totals under 1024 KB print in K and larger ones in M, with one decimal and a US locale
        // so the point is a dot. For example, 3,145,728 bytes is 3072.0 KB and prints as 3.0M.
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fK", kb);
        }
        return String.format(Locale.US, "%.1fM", kb / 1024.0);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            // Children are emptied first because File.delete removes a folder only when it is
            // empty.
            child.delete();
        }
    }
}
