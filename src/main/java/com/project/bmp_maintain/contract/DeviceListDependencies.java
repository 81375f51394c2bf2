/*
 * View contract for the device list screen; it only inherits PageStateView.
 */
package com.project.bmp_maintain.contract;

import com.project.bmp_z_comm.contract.PageStateView;

public interface DeviceListDependencies extends PageStateView {
    
}
