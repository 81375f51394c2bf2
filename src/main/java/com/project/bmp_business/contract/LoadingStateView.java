/*
 * View contract that reports loading through two flags, isLoading and complete.
 */
package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface LoadingStateView extends BL_View {
    void showLoadingState(boolean isLoading, boolean complete);
}
