/*
 * Stands in for the device media store under Robolectric. install registers it for MediaStore's
 * authority, photo and video write real files into DCIM/Camera and append a row to the in-memory
 * lists, and query turns those rows into a cursor. A query sees only the rows added to this
 * instance before it runs.
 */
package com.brasatia;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Test support: the device's media store as a phone has it, answering the "media" authority with
 * the pictures and videos put on the device (real files under DCIM, one row each).
 */
public class DeviceMedia extends ContentProvider {

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGP4HcoARwzEcQAyAhUBhKBUdQAAAABJRU5ErkJggg==");

    private final List<Object[]> images = new ArrayList<>();
    private final List<Object[]> videos = new ArrayList<>();

    public static DeviceMedia install() {
        return Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
    }

    /** A photo in the camera folder; returns its path. */
    public String photo(String name) {
        File file = write(name, PNG);
        // The id is the list position plus one, so the first photo gets id 1. date_added is in
        // seconds, and the values follow the order of the image columns in query.
        images.add(new Object[]{(long) (images.size() + 1), file.getPath(), "1", "Camera", System.currentTimeMillis() / 1000});
        return file.getPath();
    }

    /** A recorded video of this length; returns its media store address. */
    public Uri video(String name, long millis) {
        // Video ids start at 100, so the second video gets 101. The returned address ends with
        // that id, which lets query match it.
        long id = 100 + videos.size();
        videos.add(new Object[]{id, write(name, new byte[40000]).getPath(), millis});
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
    }

    private static File write(String name, byte[] bytes) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            // Wrapping the IOException makes a file that cannot be written fail the test at once.
            throw new IllegalStateException(e);
        }
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Selection, arguments and sort order are ignored. Only a "video" path segment decides
        // which list and which columns answer.
        boolean video = uri.getPathSegments().contains("video");
        String[] columns = video ? new String[]{"_id", "_data", "duration"}
                : new String[]{"_id", "_data", "bucket_id", "bucket_display_name", "date_added"};
        MatrixCursor cursor = new MatrixCursor(projection == null ? columns : projection);
        String last = uri.getLastPathSegment();
        // Reversing a copy keeps the stored order and hands back images newest first.
        List<Object[]> rows = new ArrayList<>(video ? videos : images);
        if (!video) {
            java.util.Collections.reverse(rows);
        }
        for (Object[] row : rows) {
            // A numeric last segment keeps only the row with that id, so an address ending in 101
            // returns the second video alone. Any other address returns every row.
            if (last.matches("\\d+") && !last.equals(String.valueOf(row[0]))) {
                continue;
            }
            Object[] out = new Object[cursor.getColumnCount()];
            for (int i = 0; i < out.length; i++) {
                // Each requested column is looked up by name among the known columns. A name not
                // found there gets null.
                int at = java.util.Arrays.asList(columns).indexOf(cursor.getColumnName(i));
                out[i] = at < 0 ? null : row[at];
            }
            cursor.addRow(out);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
