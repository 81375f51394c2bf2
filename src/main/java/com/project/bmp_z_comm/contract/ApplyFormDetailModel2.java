package com.project.bmp_z_comm.contract;

import com.project.bmp_z_comm.network.pojo.ApplyFormDetailBeanSsc;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 登记信息 检修信息详情
 */
public interface ApplyFormDetailModel2 extends ApplyFormRepository {
    /**
     * @param isSubmit sent as the isSubmit query flag
     */
    Observable<AL_NormalPojoResult> saveApplyFormData(Map<String,String> headerMap, RequestBody requestBody,boolean isSubmit);

    /**
     * The header map carries the tenant; deviceId names the entry to remove.
     */
    Observable<AL_NormalPojoResult> removeDeviceInfo(Map<String,String> headerMap,String deviceId);

    /**
     * Returns the same bean type as DeviceRepository.getApplyFormDetailSsc2 but is looked up by
     * applyFormId.
     */
    Observable<AL_NormalPojoResult<ApplyFormDetailBeanSsc>> getApplyFormDetail(String applyFormId);


}
