// Stand-in for MPAndroidChart's Utils (not served by any registry here): dp to pixel conversion.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/**
 * Sizes given to the chart settings (text sizes, offsets, form sizes) are in dp; this turns them
 * into pixels with the display density.
 */
public final class Utils {

    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
