/*
 * Stand-in for the Pgyer update SDK's listener (the update service is not reachable here).
 * getAppBeanFromString reads the service's JSON ({"data":{"downloadURL":...}} or the inner
 * object); startDownloadTask hands the package URL to the system, which downloads it.
 */
package com.pgyersdk.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pgyersdk.javabean.AppBean;

public abstract class UpdateManagerListener {

    public abstract void onUpdateAvailable(String result);

    public abstract void onNoUpdateAvailable();

    public static AppBean getAppBeanFromString(String result) {
        JSONObject json = JSON.parseObject(result);
        JSONObject data = json.containsKey("data") ? json.getJSONObject("data") : json;
        AppBean bean = new AppBean();
        bean.setDownloadURL(data.getString("downloadURL"));
        return bean;
    }

    public static void startDownloadTask(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
