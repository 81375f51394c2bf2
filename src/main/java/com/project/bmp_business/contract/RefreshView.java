/*
 * View with a single callback that signals a finished refresh.
 */
package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface RefreshView extends BL_View {
    void onRefreshComplete();
}
