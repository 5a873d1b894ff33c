/*
 * Walks a file or folder recursively to total its bytes, and formats a byte count with 1024 steps
 * and two decimals.
 */
package com.brasatia.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size of a file or folder, and its text as B/K/M/G.
 */
public class GetFileSize {

    public long getFileSizes(File f) throws Exception {
        // A missing file throws FileNotFoundException instead of counting as 0.
        if (!f.exists()) {
            throw new java.io.FileNotFoundException(f.getPath());
        }
        if (f.isFile()) {
            return f.length();
        }
        long size = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSizes(child);
            }
        }
        return size;
    }

    public String FormentFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Each unit starts at the next power of 1024: 1023 gives 1023B, 1536 gives 1.50K and
        // 1,048,576 gives 1.00M.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "K";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "M";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "G";
    }
}
