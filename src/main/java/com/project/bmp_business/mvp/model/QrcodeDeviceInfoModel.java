/*
 * Extends the check-task list model with calls centred on one device. It resolves a QR uuid, loads
 * device details, check documents and reports, prepares and starts a check, submits check data and
 * attachments, lists checkers, saves plans and updates lock status. Every ApiServiceComm call
 * passes its id arguments through LbStrUtil.toValidStr first, while AL_Service calls send ids
 * unchanged. BL_NetUtil builds request bodies from maps or objects, as form or JSON depending on
 * the endpoint.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_a_top.mvp.model.CheckTaskListModel;
import com.project.bmp_business.contract.CheckModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.network.pojo.PreCheckInfoBean;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.network.bean.AL_QrcodeUuidBindPojo;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class QrcodeDeviceInfoModel extends CheckTaskListModel implements CheckModel {

    /**
     * These fields are separate from any fields declared by CheckTaskListModel. onDestroy here
     * clears only these two, after super.onDestroy has run.
     */
    @Inject
    Gson gson2;
    @Inject
    Application application2;

    @Inject
    public QrcodeDeviceInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson2 = null;
        this.application2 = null;
    }
    @Override
    public Observable<AL_NormalPojoResult<PreCheckInfoBean>> saveCheckRecord(String checkId, Map<String, String> json, Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .prepareCheck(LbStrUtil.toValidStr(checkId),
                        json,
                        BL_NetUtil.mapToFormBody(params));
    }

    @Override
    public Observable<AL_NormalPojoResult> updateCheckStatus(String checkId, Map<String, String> json, Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .startCheckTask(LbStrUtil.toValidStr(checkId),
                         json,
                        BL_NetUtil.mapToFormBody(params));
    }

    @Override
    public Observable<AL_NormalPojoResult> postCheckData(Object data) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .checkReceiveSubmit(BL_NetUtil.objToJsonBody(data));
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckReportListPojo>>> getCheckReportList(String deviceCode) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getReportListByDeviceId(deviceCode);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_DeviceBasePojo>>> getCheckDocDeviceByDeviceId(String id) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getCheckDocDeviceByDeviceId(id);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataFirstCheckIng(Map<String, String> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getCheckTaskListDataFirstCheckIng(paramsMap);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckTaskListDataFirstCheckWait(Map<String, String> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getCheckTaskListDataFirstCheckWait(paramsMap);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getCheckerListAssigned(String checkId, Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getCheckerListAssigned(LbStrUtil.toValidStr(checkId),  params);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckPersonPojo>>> getCheckerListConfirmed(String checkId, Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getCheckerListConfirmed(LbStrUtil.toValidStr(checkId),  params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DevicePojo>> getDeviceInfoById(String deviceId) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getDeviceInfoById(deviceId);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_QrcodeUuidBindPojo>> getQrcodeDeviceId(String uuid) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getQrcodeDeviceId(uuid);
    }

    @Override
    public Observable<AL_NormalPojoResult> submitAppendixes(String checkId, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .submitAppendixes(LbStrUtil.toValidStr(checkId), requestBody);
    }

    @Override
    public Observable<AL_NormalPojoResult> saveCheckPlan(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .submitViceCheckPerson(BL_NetUtil.mapToJsonBody(params));
    }

    @Override
    public Observable<AL_NormalPojoResult> updateLockStatus(String applyId, String advice) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .updateLockStatus(LbStrUtil.toValidStr(applyId),
                        LbStrUtil.toValidStr(advice));
    }

    @Override
    public Observable<AL_NormalPojoResult> saveCheckPlanDraft(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .updateGPS(BL_NetUtil.mapToJsonBody(params));
    }
}
