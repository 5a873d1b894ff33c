package com.brasatia.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

/**
 * A video's first frame, saved as a picture to upload as its cover.
 */
public class VideoUtil {

    /** Returns the saved cover's path, or "" when no frame can be read. */
    public static String getVideoCover(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtTime();
            String cover = frame == null ? null : FileUtils.saveBitmap(frame, "cover_" + System.currentTimeMillis());
            return cover == null ? "" : cover;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
