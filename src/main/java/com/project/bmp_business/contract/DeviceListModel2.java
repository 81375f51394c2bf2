/*
 * Declares a device-list model that both queries and holds state. The paged queries each take a
 * parameter map and return their own device pojo type. The state is a current device id, written
 * through setDeviceId and read through getCurrentDeviceId, and a String-keyed map of
 * AL_DeviceBasePojo entries. The id and the map are not arguments of the query methods.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

public interface DeviceListModel2 extends IModel {
    String getCurrentDeviceId();

    void setDeviceId(String deviceId);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceFcPojo>>> getDeviceFcList(Map<String, String> map);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceGyegdPojo>>> getDeviceGyegdList(Map<String, String> map);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceGyogdPojo>>> getDeviceGyogdList(Map<String, String> map);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceLgdPojo>>> getDeviceLgdList(Map<String, String> map);

    Map<String, AL_DeviceBasePojo> getDeviceMap();
    /**
     * Returns the general AL_DevicePojo list, while the sibling list methods each return a
     * narrower pojo type.
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DevicePojo>>> getDeviceList(Map<String, String> map);

    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DeviceYlrqPojo>>> getDeviceYlrqList(Map<String, String> map);
}
