/*
 * View contract for a device page: display a loaded device record and hide the loading indicator.
 */
package com.project.bmp_liftSite.data;

import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_baselibrary.common.extend.BL_View;

public interface DeviceView extends BL_View {
    void showDeviceInfo(AL_DeviceLgdPojo deviceLgdPojo);

    void dismissLoading();
}
