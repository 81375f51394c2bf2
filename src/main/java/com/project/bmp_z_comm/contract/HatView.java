/*
 * View contract with one callback that refreshes the helmet screen data.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface HatView extends BL_View {
    /**
     * 刷新安全帽界面数据
     */
    void refreshHat();
}
