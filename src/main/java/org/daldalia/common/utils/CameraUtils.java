/*
 * Starts the camera app to take a photo into a new, timestamp-named file. photoPath is set before
 * launch, so the result handler for request code 1 can open the file.
 */
package org.daldalia.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 说明：调用系统相机拍照。照片经 FileProvider 写入 photoPath 指向的文件，结果以请求码 1 回到 Activity
 */
public class CameraUtils {
    private static final int REQUEST_TAKE_PHOTO = 1;

    public static String photoPath;

    public static void takePhoto(Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // With no external storage available, the photo goes to internal storage.
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        photoPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Needs a FileProvider declared with this authority; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }
}
