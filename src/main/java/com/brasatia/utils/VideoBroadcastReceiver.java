/*
 * Relays a broadcast whose action is "myVideoBroadcastReceiver" to the VideoEvevt callbacks held
 * in static fields of BaseActivity and MyBaseActivity, in that order.
 */
package com.brasatia.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brasatia.base.BaseActivity;
import com.brasatia.base.MyBaseActivity;

public class VideoBroadcastReceiver extends BroadcastReceiver {
    public static  interface  VideoEvevt {
        void onVideoChange();
    }
    /**
     * Both callbacks are read once, when the receiver is created, so later changes to the static
     * fields do not reach this instance.
     */
    public VideoEvevt videoActivityEvevt = BaseActivity.videoEvevt;
    public VideoEvevt videoEvevt = MyBaseActivity.videoEvevt;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("myVideoBroadcastReceiver")) {
            videoActivityEvevt.onVideoChange();
            videoEvevt.onVideoChange();
        }
    }
}
