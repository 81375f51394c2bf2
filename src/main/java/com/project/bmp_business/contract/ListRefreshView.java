/*
 * A view contract for a refreshable list screen whose trend chart and rank header refresh
 * separately.
 */
package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface ListRefreshView extends BL_View {
    void setRefreshState(boolean isEnable, boolean isRefreshing);

    void refreshTrendChart();

    void refreshRankHeader();
}
