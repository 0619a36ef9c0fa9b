// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.components;

/**
 * The label axis; labels closer than the given space are left out.
 */
public class XAxis extends AxisBase {

    /** The chart draws its x axis below the lines. */
    public enum XAxisPosition {
        BOTTOM
    }

    private int spaceBetweenLabels = 4;

    public void setPosition(XAxisPosition position) {
    }

    /** Space between two labels, in characters. */
    public int getSpaceBetweenLabels() {
        return spaceBetweenLabels;
    }

    public void setSpaceBetweenLabels(int spaceBetweenLabels) {
        this.spaceBetweenLabels = spaceBetweenLabels;
    }
}
