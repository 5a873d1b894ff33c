/*
 * Shrinks a picture file with two decodes. The first reads only the size, and the second decodes
 * at a power-of-two sample before writing a new JPEG. Each outcome goes to the callback on the
 * caller's thread, and the source file is left untouched.
 */
package org.daldalia.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 说明：图片压缩。按目标宽高取样解码，另存为 JPEG 到临时目录，回调新文件路径
 */
public class BitmapUtis {
    private static final int QUALITY = 80;

    public interface CompressCallback {
        void onsucces(String path);

        void onfail();
    }

    public static void compress(String path, int width, int height, CompressCallback callback) {
        if (path == null) {
            callback.onfail();
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Zero sizes mean the file is missing or is not a decodable image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            callback.onfail();
            return;
        }
        int sample = 1;
        // The sample doubles while halving once more still meets both targets: 4000×3000 with a
        // 1000×750 target goes to 2, then to 4 (giving 1000×750), and stops before 8.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            callback.onfail();
            return;
        }
        FileOutputStream out = null;
        try {
            File file = File.createTempFile("compress_", ".jpg");
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            out.flush();
            callback.onsucces(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            callback.onfail();
        } finally {
            // Runs after the callback, so the callback gets only the file path and never the
            // pixels.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
