/*
 * Keeps one shared helper. init must be called with a Context before the first
 * getImagesBucketList, because queryBuckets reads through the stored resolver. The folder list is
 * cached in buckets until a refresh is requested. dstroyInstance drops the instance, so the next
 * getHelper starts with no resolver and no list.
 */
package com.brasatia.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the device's pictures through MediaStore, grouped into folders, newest first. The list is
 * built once and kept until asked to refresh or until the helper is destroyed.
 */
public class AlbumHelper {

    private static AlbumHelper instance;
    private ContentResolver resolver;
    private List<ImageBucket> buckets;

    private AlbumHelper() {
    }

    public static synchronized AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    public static synchronized void dstroyInstance() {
        instance = null;
    }

    public void init(Context context) {
        // Only the first context's resolver is kept; later init calls change nothing.
        if (resolver == null) {
            resolver = context.getContentResolver();
        }
    }

    public List<ImageBucket> getImagesBucketList(boolean refresh) {
        // Queries only when nothing is cached or refresh is true; otherwise the same list object
        // is returned to every caller.
        if (buckets == null || refresh) {
            buckets = queryBuckets();
        }
        return buckets;
    }

    private List<ImageBucket> queryBuckets() {
        // A LinkedHashMap keeps folders in the order their first picture appears, so with rows
        // sorted newest first, the folder holding the newest picture comes first.
        Map<String, ImageBucket> byId = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // The column indexes read below follow this projection order: 0 is the id, 1 the path, 2
        // the bucket id and 3 the bucket name.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(1);
                    // Rows without a file path are skipped and create no folder.
                    if (path == null) {
                        continue;
                    }
                    String bucketId = cursor.getString(2);
                    ImageBucket bucket = byId.get(bucketId);
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        bucket.bucketName = cursor.getString(3);
                        byId.put(bucketId, bucket);
                    }
                    ImageItem item = new ImageItem();
                    item.setImageId(cursor.getString(0));
                    item.setImagePath(path);
                    // The full image path also serves as the thumbnail path.
                    item.setThumbnailPath(path);
                    bucket.imageList.add(item);
                }
            } finally {
                // Closing in finally releases the cursor even when reading fails; a null cursor
                // simply gives an empty list.
                cursor.close();
            }
        }
        return new ArrayList<>(byId.values());
    }
}
