// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.formatter;

/**
 * Turns a point's value into the text drawn above it.
 */
public interface ValueFormatter {
    String getFormattedValue(float value);
}
