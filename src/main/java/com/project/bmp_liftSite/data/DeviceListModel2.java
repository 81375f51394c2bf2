/*
 * Device list model that extends the string store contract. It fetches devices from posted
 * parameters into a list wrapper and exposes devices in a string-keyed map.
 */
package com.project.bmp_liftSite.data;

import com.project.bmp_z_comm.contract.StringStoreModel;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

public interface DeviceListModel2 extends StringStoreModel {

    Map<String, AL_DeviceLgdPojo> getDeviceMap();
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceLgdPojo>>> getDeviceList(Map<String, String> postParam);


}
