/*
 * Model contract for the device list: it inherits StringStoreModel rather than plain IModel and
 * adds one query that maps request parameters to an Observable list result of AL_DevicePojo.
 */
package com.project.bmp_maintain.contract;

import com.project.bmp_z_comm.contract.StringStoreModel;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

public interface DeviceListModel2 extends StringStoreModel {
    
    // 获取设备列表
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DevicePojo>>> getDeviceList(Map<String, String> params);
}
