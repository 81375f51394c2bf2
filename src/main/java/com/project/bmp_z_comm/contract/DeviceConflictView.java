package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * View contract whose only method reports a device conflict.
 */
public interface DeviceConflictView extends BL_View {
    /**
     * 显示设备冲突
     *
     * @param reason  冲突原因
     * @param content 冲突内容
     */
    void showDeviceConflict(String reason, String content);
}
