// Stand-in for MPAndroidChart's IndexAxisValueFormatter (not served by any registry here): names
// axis positions by index.
package com.github.mikephil.charting.formatter;

import java.util.Collection;

/**
 * Labels the axis position i with the i-th text given; positions are rounded to the nearest index
 * and a position without a text gets an empty label.
 */
public class IndexAxisValueFormatter extends ValueFormatter {

    private final String[] mValues;

    public IndexAxisValueFormatter(Collection<String> values) {
        mValues = values == null ? new String[0] : values.toArray(new String[0]);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index >= 0 && index < mValues.length && mValues[index] != null) {
            return mValues[index];
        }
        return "";
    }
}
