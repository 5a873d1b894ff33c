/*
 * Reads screen pixel sizes and densities from the context's display metrics.
 */
package com.brasatia.utils;

import android.content.Context;

/**
 * Screen size and unit conversions.
 */
public class AppUtil {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float sp2px(Context context, float sp) {
        // Returns the float with 0.5 added and no cast; 14 sp at scaledDensity 3 gives 42.5.
        return sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f;
    }
}
