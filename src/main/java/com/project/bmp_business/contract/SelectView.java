/*
 * View callbacks that redraw the device info page and start a check.
 */
package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface SelectView extends BL_View {

    void refreshDeviceInfoPage();

    void startCheck();
}
