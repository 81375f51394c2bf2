/*
 * View contract for showing an empty page and for switching edit mode on or off.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface EditView extends BL_View {
    void showEmptyPage();

    /**
     * 设置可编辑状态
     */
    void setEditable(boolean editable);
}
