/*
 * Wraps View.postOnAnimation, an API 16 call, so the Runnable runs on the next animation frame.
 */
package com.brasatia.widgets;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class SDK16 {
    public static void postOnAnimation(View view, Runnable r) {
        view.postOnAnimation(r);
    }
}
