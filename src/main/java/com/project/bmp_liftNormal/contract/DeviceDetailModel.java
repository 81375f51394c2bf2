/*
 * Device model contract returning Observables: fetch a device by id, save a whole AL_DevicePojo,
 * and change a status, where updateDeviceStatus takes the status before the id.
 */
package com.project.bmp_liftNormal.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

public interface DeviceDetailModel extends IModel {
    Observable<AL_NormalPojoResult> updateDeviceStatus(String status,String id);

    Observable<AL_NormalPojoResult<AL_DevicePojo>> getDevice(String id);

    Observable<AL_NormalPojoResult<AL_DevicePojo>> saveDevice(AL_DevicePojo id);
}
