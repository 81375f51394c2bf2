/*
 * Loads one device by its park device id and saves a device; both calls emit the normal result
 * wrapping a device.
 */
package com.project.bmp_pipePublic.mvp.contract;

import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

public interface DeviceDetailModel extends com.jess.arms.mvp.IModel {

    Observable<AL_NormalPojoResult<AL_DeviceGyogdPojo>> getDeviceDetail(String parkDeviceId);

    Observable<AL_NormalPojoResult<AL_DeviceGyogdPojo>> saveDevice(AL_DeviceGyogdPojo data);
}
