package com.project.bmp_pipeIndustry.app.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * @Description 页面回调
 */
public interface DeviceDetailView extends BL_View {
    /**
     * 刷新设备数据
     */
    void refresh();
}
