/*
 * A view contract with one setter for the refresh control's enabled and busy states.
 */
package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface LoadingView2 extends BL_View {
    void setRefreshState(boolean isEnable, boolean isRefreshing);
}
