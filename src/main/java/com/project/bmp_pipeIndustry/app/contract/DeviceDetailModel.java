/*
 * Model contract for the device detail screen: fetching by id and saving both yield an Observable
 * of AL_DeviceGyegdPojo, so a save hands back the device object from the response.
 */
package com.project.bmp_pipeIndustry.app.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

public interface DeviceDetailModel extends IModel {

    //获取设备详情
    Observable<AL_NormalPojoResult<AL_DeviceGyegdPojo>> getDeviceById(String id);
    //保存设备
    Observable<AL_NormalPojoResult<AL_DeviceGyegdPojo>> saveDevice(AL_DeviceGyegdPojo pojo);
}
