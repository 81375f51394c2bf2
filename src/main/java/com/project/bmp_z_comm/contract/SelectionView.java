/*
 * View contract with one callback fired when the selection changes.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface SelectionView extends BL_View {

    /**
     * 选择状态改变
     */
    void onSelectionChanged();
}
