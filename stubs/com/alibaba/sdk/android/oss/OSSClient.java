/*
 * Stand-in for the Aliyun OSS SDK (cloud storage, not served): a small blocking object-store
 * client. Objects are raw bytes at {base}/{bucket}/{objectKey}, where base is
 * {brasatia.base_url}/oss when that system property is set (the stand-in server) and the
 * endpoint given otherwise. Call it off the main thread.
 */
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.model.OSSException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class OSSClient {

    public interface ProgressCallback {
        void onProgress(long currentSize, long totalSize);
    }

    private final String endpoint;

    /**
     * Takes only an endpoint and keeps no credentials, so requests go unsigned, unlike the SDK's
     * client, which takes a credential provider and signs each request.
     */
    public OSSClient(String endpoint) {
        this.endpoint = endpoint;
    }

    /** The object's public address; with an empty key, the bucket's address prefix. */
    public String presignPublicObjectURL(String bucket, String objectKey) {
        // Builds a path-style address (base/bucket/key); the SDK puts the bucket in the host name
        // instead (bucket.endpoint/key).
        String base = System.getProperty("brasatia.base_url");
        return (base != null ? base + "/oss" : endpoint) + "/" + bucket + "/" + objectKey;
    }

    public void putObject(String bucket, String objectKey, File file, ProgressCallback progress) throws OSSException {
        HttpURLConnection conn = open(bucket, objectKey, "PUT");
        long total = file.length();
        try {
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(total);
            String type = URLConnection.guessContentTypeFromName(file.getName());
            conn.setRequestProperty("Content-Type", type != null ? type : "application/octet-stream");
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                byte[] buffer = new byte[64 * 1024];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (progress != null) {
                        progress.onProgress(done, total);
                    }
                }
            }
            check(conn);
        } catch (IOException e) {
            throw new OSSException("PUT " + objectKey + " failed: " + e.getMessage(), e);
        } finally {
            conn.disconnect();
        }
    }

    public void deleteObject(String bucket, String objectKey) throws OSSException {
        HttpURLConnection conn = open(bucket, objectKey, "DELETE");
        try {
            check(conn);
        } catch (IOException e) {
            throw new OSSException("DELETE " + objectKey + " failed: " + e.getMessage(), e);
        } finally {
            conn.disconnect();
        }
    }

    private HttpURLConnection open(String bucket, String objectKey, String method) throws OSSException {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(presignPublicObjectURL(bucket, objectKey)).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            return conn;
        } catch (IOException e) {
            throw new OSSException(method + " " + objectKey + " failed: " + e.getMessage(), e);
        }
    }

    private static void check(HttpURLConnection conn) throws IOException, OSSException {
        int code = conn.getResponseCode();
        if (code / 100 != 2) {
            throw new OSSException(conn.getRequestMethod() + " answered " + code + " " + conn.getResponseMessage(), null);
        }
    }
}
