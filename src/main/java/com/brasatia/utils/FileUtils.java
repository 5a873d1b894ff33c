package com.brasatia.utils;

import android.graphics.Bitmap;

import com.brasatia.appliction.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves pictures the app makes (camera shots, video covers) into its own pictures folder.
 */
public class FileUtils {

    /** Writes the bitmap as name.JPEG and returns its path, or null when it cannot be written. */
    public static String saveBitmap(Bitmap bitmap, String name) {
        File dir = new File(MyApplication.context.getFilesDir(), "photo");
        dir.mkdirs();
        File file = new File(dir, name + ".JPEG");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
