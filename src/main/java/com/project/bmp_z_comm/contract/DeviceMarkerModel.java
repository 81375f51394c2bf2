/*
 * Marker model contract that adds no methods to IModel.
 */
package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;

public interface DeviceMarkerModel extends IModel {
}
