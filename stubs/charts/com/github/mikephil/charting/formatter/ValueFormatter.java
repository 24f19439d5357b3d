// Stand-in for MPAndroidChart's ValueFormatter (not served by any registry here): turns values
// into the text a chart draws.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Formats values for axis labels and value texts. By default a whole number is written without
 * decimals and any other value with one decimal, e.g. 12 gives "12" and 12.25 gives "12.3".
 */
public class ValueFormatter {

    public String getFormattedValue(float value) {
        if (value == Math.rint(value) && !Float.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }

    /** The label for an axis position; by default the formatted value. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
