/*
 * Stand-in for the Pgyer update SDK. The update service is not reachable here and knows of no
 * newer build, so a registered listener is told, on the main looper, that none is available.
 */
package com.pgyersdk.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PgyUpdateManager {

    private static UpdateManagerListener listener;

    public static void register(Activity activity, String providerAuthority, UpdateManagerListener l) {
        listener = l;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoUpdateAvailable();
                }
            }
        });
    }

    public static void unregister() {
        listener = null;
    }
}
