/*
 * View contract that hides the follow section or shows the follow list.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface ReformView extends BL_View {
    /**
     * 隐藏跟踪
     */
    void hideFollow();

    /**
     * 显示跟踪列表
     */
    void showFollowList();
}
