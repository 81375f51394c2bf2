package com.project.bmp_pipePublic.mvp.contract;

import com.project.bmp_z_comm.contract.StringStoreModel;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Device list model built on StringStoreModel, not on com.jess.arms.mvp.IModel. getDeviceList returns
 * one page. getDeviceMap returns devices keyed by String.
 */
public interface DeviceListModel2 extends StringStoreModel {

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceGyogdPojo>>> getDeviceList(Map<String, String> params);

    Map<String, AL_DeviceGyogdPojo> getDeviceMap();
}
