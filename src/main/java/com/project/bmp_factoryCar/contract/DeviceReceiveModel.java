/*
 * Declares device lookup and receive-saving calls, each returning an Observable result.
 */
package com.project.bmp_factoryCar.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

/**
 * 设备领用 - Model
 */
public interface DeviceReceiveModel extends IModel {

    /**
     * Looks up a single device by its code.
     */
    Observable<AL_NormalPojoResult<AL_DeviceFcPojo>> getDeviceByCode(String code);

    /**
     * Sends the device record and emits the saved record.
     */
    Observable<AL_NormalPojoResult<AL_DeviceFcPojo>> saveDeviceReceive(AL_DeviceFcPojo itemData);
}
