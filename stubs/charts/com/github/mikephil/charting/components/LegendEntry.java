// Stand-in for MPAndroidChart's LegendEntry (not served by any registry here): one legend line.
package com.github.mikephil.charting.components;

/**
 * One legend item: a coloured form and its label.
 */
public class LegendEntry {

    public String label;
    public int formColor;

    public LegendEntry() {
    }
}
