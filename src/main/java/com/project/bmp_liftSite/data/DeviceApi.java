/*
 * Model contract for devices: load one by URL, fetch the fields to show, bind a device to a check
 * plan through a parameter map, and save a device. Each call returns an Observable result.
 */
package com.project.bmp_liftSite.data;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

public interface DeviceApi extends IModel {
    Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>> getDevice(String url);

    Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>> getDeviceNeedShowFields(Map<String, String> queryParams);

    Observable<AL_NormalPojoResult> bindDeviceToCheckPlan(Map<String, String> param);

    Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>> saveDevice(AL_DeviceLgdPojo deviceLgdPojo);


}
