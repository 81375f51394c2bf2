package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;

/**
 * 设备信息同步
 */
public interface DeviceSyncModel extends IModel {

}
