/*
 * Model contract for device queries. A paged device list, an existence check and an authorization
 * call each take a request map, a device info list is keyed by check spot with headers, and an
 * apply form detail is fetched by form id and task number.
 */
package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;
import com.project.bmp_z_comm.network.pojo.ApplyFormDetailBeanSsc;
import com.project.bmp_z_comm.network.pojo.DeviceInfoSsc;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

public interface DeviceRepository extends IModel {
    /**
     * 设备分页查询
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_DevicePojo>>> getDeviceList(Map<String, String> queryMap);

    /**
     * 设备存在检核
     */
    Observable<AL_NormalPojoResult<Boolean>> getDeviceExistCheck(Map<String, String> bodyMap);

    /**
     * 获取设备信息列表
     */
    Observable<AL_NormalPojoResult<AL_NormalListResult<DeviceInfoSsc>>> getDeviceInfoListSsc(String checkSpotId, Map<String, String> headerMap);

    /**
     * Looked up by applyFormId plus a task number, whereas
     * ApplyFormDetailModel2.getApplyFormDetail yields the same bean type from applyFormId alone.
     */
    Observable<AL_NormalPojoResult<ApplyFormDetailBeanSsc>> getApplyFormDetailSsc2(String applyFormId, String taskNum);

    /**
     * Takes the same kind of body map as getDeviceExistCheck but returns an untyped result.
     */
    Observable<AL_NormalPojoResult> getDeviceAuthorize(Map<String, String> bodyMap);
}
