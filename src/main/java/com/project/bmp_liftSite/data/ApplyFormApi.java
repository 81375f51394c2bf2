/*
 * Network contract for an apply form: fetch its detail, save form data with an option to also
 * submit it, and add or remove device entries, on top of the inherited repository calls. Each call
 * returns an RxJava Observable of the result wrapper.
 */
package com.project.bmp_liftSite.data;

import com.project.bmp_liftSite.network.pojo.ApplyFormDetailBeanLfs;
import com.project.bmp_z_comm.contract.ApplyFormRepository;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface ApplyFormApi extends ApplyFormRepository {
    Observable<AL_NormalPojoResult<ApplyFormDetailBeanLfs>> getApplyFormDetail(String params);

    Observable<AL_NormalPojoResult> saveApplyFormData(Map<String, String> queryParams, RequestBody requestBody,boolean isNeedSubmit);

    Observable<AL_NormalPojoResult> removeDeviceInfo(Map<String, String> headParams, String deviceId);

    Observable<AL_NormalPojoResult<String>> saveDeviceInfo(Map<String, String> headParams, RequestBody requestBody);
}
