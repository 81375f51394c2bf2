/*
 * View contract with one callback fired when the state changes.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface StateView extends BL_View {
    /**
     * 状态改变
     */
    void onStateChanged();
}
