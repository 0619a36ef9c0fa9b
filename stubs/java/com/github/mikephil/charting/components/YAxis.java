// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.components;

/**
 * A value axis: labelCount evenly spaced labels from its bottom (0 when starting at zero) to the
 * largest value plus spaceTop percent.
 */
public class YAxis extends AxisBase {

    private float spaceTop = 10f;
    private int labelCount = 6;
    private boolean startAtZero = true;

    public float getSpaceTop() {
        return spaceTop;
    }

    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** The labels are always spread evenly, so force changes nothing. */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = Math.max(2, count);
    }

    public boolean isStartAtZeroEnabled() {
        return startAtZero;
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }
}
