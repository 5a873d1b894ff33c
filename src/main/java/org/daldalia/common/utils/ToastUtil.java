/*
 * Shows toasts through the application context, so no activity is needed; call it on the main
 * thread, since Toast needs a Looper.
 */
package org.daldalia.common.utils;

import android.widget.Toast;

import com.brasatia.appliction.MyApplication;

/**
 * 说明：用应用的 Context 弹出提示
 */
public class ToastUtil {

    public static void shortShowToast(String text) {
        Toast.makeText(MyApplication.context, text, Toast.LENGTH_SHORT).show();
    }

    public static void longShowToast(String text) {
        Toast.makeText(MyApplication.context, text, Toast.LENGTH_LONG).show();
    }
}
