/*
 * Reads a bundled asset whole into a string, and the stream is closed in every case.
 */
package org.daldalia.common.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 说明：文件读写
 */
public class FileUtils {

    /**
     * 读出 assets 下的文本文件（UTF-8）；读不到时返回 null
     */
    public static String readFileFromAssets(Context context, String name) {
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Bytes are collected first and decoded once at the end, so a multi-byte UTF-8
            // character split across two 8 KB reads stays whole.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
