// Stand-in for MPAndroidChart (chart library, not served by a registry): a bar data set as bar buffers read it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
