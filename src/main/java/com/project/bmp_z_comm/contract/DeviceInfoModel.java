/*
 * Model contract for a device detail screen. It reads a check log, a base AL_DevicePojo and four
 * typed sub-records, all keyed by deviceId, and it saves each of them back. Each sub-record getter
 * pairs with a saver of the same pojo type, and the saver's result returns that type. So a fetched
 * record can be edited, passed to the matching save, and its reply shown again.
 */
package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : 设备详情数据模型
 * </pre>
 */
public interface DeviceInfoModel extends IModel {

    Observable<AL_NormalPojoResult<AL_CheckLogPojo>> getCheckLogDetail(String checkLogId);

    /**
     * Base device record; the four sub-record getters below take the same deviceId.
     */
    Observable<AL_NormalPojoResult<AL_DevicePojo>> getDevicePojo(String deviceId);

    Observable<AL_NormalPojoResult<AL_DeviceGyogdPojo>> getDeviceGyogdInfo(String deviceId);

    Observable<AL_NormalPojoResult<AL_DeviceGyegdPojo>> getDeviceGyegdInfo(String deviceId);

    Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>> getDeviceLgdInfo(String deviceId);

    Observable<AL_NormalPojoResult<AL_DeviceYlrqPojo>> getDeviceYlrqInfo(String deviceId);

    //检查数据提交
    Observable<AL_NormalPojoResult<AL_CheckLogPojo>> saveCheckLogData(RequestBody checkLogData, String isTimeout);

    /**
     * Takes the whole pojo, and the saved device comes back as the typed payload.
     */
    Observable<AL_NormalPojoResult<AL_DevicePojo>> saveDevice(AL_DevicePojo pojo);

    /**
     * Both confirmation calls take only the device id and return a raw result with no typed
     * payload.
     */
    Observable<AL_NormalPojoResult> doConfirmDevice(String deviceId);

    Observable<AL_NormalPojoResult> doConfirmDeviceBack(String deviceId);

    Observable<AL_NormalPojoResult<AL_DeviceGyogdPojo>> saveDeviceGyogd(AL_DeviceGyogdPojo entMaintainPojo);

    Observable<AL_NormalPojoResult<AL_DeviceGyegdPojo>> saveDeviceGyegd(AL_DeviceGyegdPojo flowsPojo);

    Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>> saveDeviceLgd(AL_DeviceLgdPojo lightingPojo);

    Observable<AL_NormalPojoResult<AL_DeviceYlrqPojo>> saveDeviceYlrq(AL_DeviceYlrqPojo boilerPojo);

    /**
     * Sends the dynamic parameter list and returns a list of the same pojo type.
     */
    Observable<AL_NormalPojoResult<List<AL_DynamicParamValuePojo>>> checkDynamicParams(List<AL_DynamicParamValuePojo> pojoList);
}
