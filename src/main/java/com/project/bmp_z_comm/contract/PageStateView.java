package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * <pre>
 *     desc   : 页面状态视图
 * </pre>
 */
public interface PageStateView extends BL_View {

    /**
     * One call sets the loading and visibility flags together.
     */
    void setPageState(boolean isLoading, boolean isVisible);
}
