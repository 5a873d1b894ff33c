/*
 * auto has an empty body, so views keep their layout sizes.
 */
package com.jaldano.layout.autolayout.util;

import android.view.View;

/**
 * 说明：屏幕适配入口。本应用按布局原尺寸显示，不做缩放
 */
public class AutoUtil {

    public static void auto(View view) {
    }
}
