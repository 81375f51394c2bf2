/*
 * View contract for a device name list that shows the names, shows an empty state, or turns
 * refreshing on and off.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.List;

public interface DeviceNameView extends BL_View {

    void showEmptyState();
    void setDeviceNames(List<String> deviceNames);
    void setRefreshEnabled(boolean enabled);
}
