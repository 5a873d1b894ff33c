/*
 * Stand-in for the Aliyun OSS SDK's failure (the cloud storage service is not reachable here; see
 * OSSClient): the network error, or the HTTP status the store answered with, in its message.
 */
package com.alibaba.sdk.android.oss.model;

public class OSSException extends Exception {

    public OSSException(String message, Throwable cause) {
        super(message, cause);
    }
}
