/*
 * Extends BL_View with one argument-free callback, refreshDevice.
 */
package com.project.bmp_liftNormal.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface DeviceDetailView extends BL_View {

    void refreshDevice();
}
