/*
 * View contract with one callback fired when data is refreshed.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface RefreshView extends BL_View {
    /**
     * 数据刷新
     */
    void onDataRefresh();
}
