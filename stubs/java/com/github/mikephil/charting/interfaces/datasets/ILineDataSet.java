// Stand-in for MPAndroidChart (chart library, not served by a registry): a line data set as the line chart reads it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet<Entry> {

    LineDataSet.Mode getMode();

    float getLineWidth();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    int getCircleColor();

    boolean isDrawCircleHoleEnabled();

    float getCircleHoleRadius();

    int getCircleHoleColor();

    float getCubicIntensity();

    /** Dash lengths {line, space, phase} in dp, or null for a solid line. */
    float[] getDashedLine();

    boolean isDrawFilledEnabled();

    int getFillColor();
}
