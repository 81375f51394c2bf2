/*
 * View contract reporting the refresh state and whether the adapter should reset.
 */
package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface RefreshStateView extends BL_View {
    void showRefreshState(boolean isRefresh, boolean resetAdapter);
}
