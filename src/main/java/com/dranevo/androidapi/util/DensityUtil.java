/*
 * Converts dp to pixels, rounding to the nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
 */
package com.dranevo.androidapi.util;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
