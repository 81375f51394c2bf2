/*
 * Device data calls. One saves an AL_DeviceYlrqPojo and the other fetches one by id, and each
 * returns an Observable of the device wrapped in the normal result type.
 */
package com.project.bmp_vesselpressure.mvp.view;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

public interface DeviceRepository extends IModel {

    Observable<AL_NormalPojoResult<AL_DeviceYlrqPojo>> saveDevice(AL_DeviceYlrqPojo device);

    Observable<AL_NormalPojoResult<AL_DeviceYlrqPojo>> getDeviceById(String id);
}
