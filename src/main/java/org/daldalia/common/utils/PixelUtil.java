/*
 * Converts dp to pixels and reads the screen width, both from the display metrics.
 */
package org.daldalia.common.utils;

import android.content.Context;

/**
 * 说明：尺寸换算
 */
public class PixelUtil {

    public static int dp2px(Context context, int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
