/*
 * Device receive page view with only the inherited toggle callbacks.
 */
package com.project.bmp_liftSite.data;

import com.project.bmp_z_comm.contract.ToggleView;

public interface DeviceReceiveView extends ToggleView {
}
