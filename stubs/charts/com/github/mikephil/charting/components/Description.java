// Stand-in for MPAndroidChart's Description (not served by any registry here): the chart's
// description settings, kept in fields.
package com.github.mikephil.charting.components;

/**
 * The chart's description text settings. It holds no text here, so nothing is drawn for it.
 */
public class Description extends ComponentBase {
}
