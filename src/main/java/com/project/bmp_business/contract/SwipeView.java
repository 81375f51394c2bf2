package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * View whose swipe refresh can be enabled and shown as loading.
 */
public interface SwipeView extends BL_View {
    /**
     * @param isEnable  刷新是否可用
     * @param isLoading 是否正在刷新
     */
    void setSwipeState(boolean isEnable, boolean isLoading);
}
