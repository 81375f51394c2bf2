/*
 * Callback fired when a device receive completes.
 */
package com.project.bmp_factoryCar.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * 设备领用 - View
 */
public interface DeviceReceiveView extends BL_View {

    void finishReceive();
}
