/*
 * Builds each object key on the calling thread, then hands the OSS call to a single-thread
 * executor, so uploads and deletes run one after another in the order submitted. Progress, success
 * and failure are each posted to a Handler on the main looper. One instance is shared, and
 * getInstance ignores its context.
 */
package com.brasatia.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.brasatia.http.APPURL;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 说明：把图片、视频传到 OSS 的存储桶（image/、video/ 下，每次上传一个新名字），或删除其中的文件。
 * 请求在后台线程依次执行，回调在主线程；成功时 rootPath 是存储桶的公开地址前缀，rootPath + fileName 即文件地址。
 */
public class AliyunUploadUtils {
    private static final String BUCKET = "brasatia-media";
    private static AliyunUploadUtils instance;
    /**
     * The client's endpoint is the app server's base URL with /oss appended.
     */
    private final OSSClient client = new OSSClient(APPURL.BASE_URL + "/oss");
    /**
     * With one worker thread, a long upload delays every later upload or delete until it ends.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized AliyunUploadUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AliyunUploadUtils();
        }
        return instance;
    }

    public void uploadPhoto(String path, AliUpLoadCallBack callBack) {
        upload(path, "image/", callBack);
    }

    public void uploadVideo(String path, AliUpLoadCallBack callBack) {
        upload(path, "video/", callBack);
    }

    /**
     * Takes the full object key, as returned to onSuccess by an upload, and reports through the
     * same callback; onSuccess then receives that key as fileName.
     */
    public void deleteVideo(final String objectKey, final AliUpLoadCallBack callBack) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    client.deleteObject(BUCKET, objectKey);
                    success(objectKey, callBack);
                } catch (OSSException e) {
                    failure(objectKey, e, callBack);
                }
            }
        });
    }

    private void upload(String path, String folder, final AliUpLoadCallBack callBack) {
        final File file = new File(path);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The key is the folder, then a random UUID without dashes, then the file's last
        // extension. For photo.jpg this gives image/ plus 32 hex characters plus .jpg, and a name
        // without a dot gets no extension. The random part keeps two uploads of the same file
        // apart.
        final String objectKey = folder + UUID.randomUUID().toString().replace("-", "")
                + (dot >= 0 ? name.substring(dot) : "");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    client.putObject(BUCKET, objectKey, file, new OSSClient.ProgressCallback() {
                        private int lastPercent = -1;

                        @Override
                        public void onProgress(final long currentSize, final long totalSize) {
                            // Progress is throttled to whole-percent steps. At 512 of 2048 bytes
                            // the percent is 25, and further calls still at 25 post nothing. A
                            // total of 0 counts as 100.
                            int percent = totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 100;
                            if (percent == lastPercent) {
                                return;
                            }
                            lastPercent = percent;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onProgress(objectKey, (int) currentSize, (int) totalSize);
                                }
                            });
                        }
                    });
                    success(objectKey, callBack);
                } catch (OSSException e) {
                    failure(objectKey, e, callBack);
                }
            }
        });
    }

    private void success(final String objectKey, final AliUpLoadCallBack callBack) {
        // The root path is computed on the worker thread before posting, so the main thread only
        // runs the callback.
        final String rootPath = client.presignPublicObjectURL(BUCKET, "");
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(rootPath, BUCKET, objectKey);
            }
        });
    }

    private void failure(final String objectKey, final OSSException e, final AliUpLoadCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(objectKey, e);
            }
        });
    }
}
