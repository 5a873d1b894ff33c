/*
 * Receives the outcome of one upload or delete: progress as byte counts for an object key, then
 * either success with root path, bucket and key, or failure with the OSS exception.
 */
package com.brasatia.utils;

import com.alibaba.sdk.android.oss.model.OSSException;

/**
 * 说明：AliyunUploadUtils 的结果回调，都在主线程。上传成功时 rootPath + fileName 即文件的地址。
 */
public interface AliUpLoadCallBack {

    void onSuccess(String rootPath, String bucket, String fileName);

    void onProgress(String objectKey, int byteCount, int totalSize);

    void onFailure(String objectKey, OSSException ossException);
}
