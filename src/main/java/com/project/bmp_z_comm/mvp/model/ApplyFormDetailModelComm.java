/*
 * Repository for apply-form data backed by the Retrofit interface ApiServiceComm. Each method gets
 * the service from the repository manager and returns its Observable untouched, so the request
 * runs only when a caller subscribes and errors reach the subscriber as they are. The constructor
 * has no @Inject and the class has no scope; ApplyFormDetailModelSsc extends it and adds the save
 * and detail calls.
 */
package com.project.bmp_z_comm.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.ApplyFormRepository;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_DeptListPojo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ApplyFormDetailModelComm extends BaseModel implements ApplyFormRepository {


    public ApplyFormDetailModelComm(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<AL_NormalPojoResult<List<AL_DeviceBasePojo>>> getDeviceBaseList(Map<String, String> headerMap, String applyFormId) {
        // applyFormId goes as the second argument, and the third argument is always an empty string.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeviceReportListOld(headerMap, applyFormId, "");
    }

    @Override
    public Observable<AL_NormalPojoResult> auditPassApplyFormData(Map<String, String> headerMap, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).auditPassApplyFormData(headerMap, requestBody);
    }

    @Override
    public Observable<AL_NormalPojoResult> auditRejectApplyFormData(Map<String, String> headerMap, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).auditRejectApplyFormData(headerMap, requestBody);
    }


    @Override
    public Observable<AL_NormalPojoResult> deleteApplyFormData(Map<String, String> headerMap, String applyFormId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).deleteApplyFormData(headerMap, applyFormId);
    }


    @Override
    public Observable<AL_NormalPojoResult<String>> doFileLoadApplyContractFile(Map<String, String> headerMap, Map<String, String> queryMap) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).doFileLoadApplyContractFile(headerMap, queryMap);
    }



    @Override
    public Observable<AL_NormalPojoResult<List<AL_DeptListPojo>>> getDeptRelation(String deptId) {
        // Only the dept id is sent. Unlike the other calls here, no header map is passed.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getDeptRelation(deptId);
    }

    @Override
    public Observable<AL_NormalPojoResult> updatePaybackUnit(Map<String, String> headerMap, String applyId, String unitId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updatePaybackUnit(headerMap, applyId, unitId);
    }
}
