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
     * @param isPhotoEdit 表单图片是否改变
     */
    Observable<AL_NormalPojoResult> saveApplyFormData(Map<String,String> query, RequestBody file,boolean isPhotoEdit);

    /**
     * Device ids are passed as a map, together with the apply task id.
     */
    Observable<AL_NormalPojoResult> removeDeviceInfo(Map<String,String> deviceId,String applyTaskId);

    /**
     * Returns the same bean type as DeviceRepository.getApplyFormDetailSsc2 but is looked up by
     * impRugId.
     */
    Observable<AL_NormalPojoResult<ApplyFormDetailBeanSsc>> getApplyFormDetail(String impRugId);


}
