/*
 * Holds one shared instance pointing at an ACache folder inside the app's internal cache
 * directory. The folder is created on the first get, and later calls ignore their context.
 */
package com.brasatia.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's disk cache folder, one per process.
 */
public class ACache {

    private static ACache instance;
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static synchronized ACache get(Context context) {
        if (instance == null) {
            File dir = new File(context.getCacheDir(), "ACache");
            // The result of mkdirs is not checked; it returns false when the folder already
            // exists, which is the normal case after the first run.
            dir.mkdirs();
            instance = new ACache(dir);
        }
        return instance;
    }
}
