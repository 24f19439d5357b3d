// Stand-in for MPAndroidChart's PieEntry (not served by any registry here): one pie slice.
package com.github.mikephil.charting.data;

/**
 * One slice: its value (its share of the pie is value / total) and its label.
 */
public class PieEntry extends Entry {

    private String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
