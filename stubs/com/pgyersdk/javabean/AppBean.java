/*
 * Stand-in for the Pgyer update SDK's build description (the update service is not reachable
 * here); filled by UpdateManagerListener.getAppBeanFromString.
 */
package com.pgyersdk.javabean;

public class AppBean {

    private String downloadURL;

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }
}
