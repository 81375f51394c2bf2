/*
 * A view contract that lets the owner reload a detail and a device list on their own.
 */
package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface DialogView extends BL_View {

    void refreshDetail();

    void refreshDeviceList();
}
