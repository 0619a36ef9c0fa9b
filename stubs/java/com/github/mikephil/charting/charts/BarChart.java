// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.View;

/**
 * The app names this chart in a method it leaves empty, so it shows nothing.
 */
public class BarChart extends View {

    public BarChart(Context context) {
        super(context);
    }
}
