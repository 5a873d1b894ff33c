/*
 * Stand-in for the Aliyun OSS SDK's failure (the cloud storage service is not reachable here; see
 * OSSClient): the network error, or the HTTP status the store answered with.
 */
package com.alibaba.sdk.android.oss.model;

public class OSSException extends Exception {

    private final int statusCode;

    public OSSException(String message, Throwable cause) {
        super(message, cause);
        statusCode = 0;
    }

    public OSSException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    /** The HTTP status, or 0 when the request got no answer. */
    public int getStatusCode() {
        return statusCode;
    }
}
