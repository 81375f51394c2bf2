/*
 * Serves the dynamic check-task and verification screen with the same pattern as
 * CheckTaskDetailModel. Each request method gets an ApiServiceComm or AL_Service proxy from the
 * repository manager and returns its Observable unchanged, leaving subscribing and error handling
 * to the caller. Several calls differ from the detail model's versions: task detail and report
 * generation always send empty parameter maps, and the lock calls pass the check id through
 * LbStrUtil.toValidStr first. Apart from onDestroy, no method touches the injected fields, so the
 * requests share no state and have no required order.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.CheckVerifyModel;
import com.project.bmp_business.pojo.CheckTaskDynamicPagePojo;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.AL_LuaPojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_CheckReportTemplateBean;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.AL_ReportAnnotationPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Bound to the activity scope, so one instance, together with its injected fields, is shared
 * across injections within the activity component.
 */
@ActivityScope
public class CheckTaskDynamicModel extends BaseModel implements CheckVerifyModel {
    /**
     * Set by Dagger after construction and cleared in onDestroy. No request method here reads it.
     */
    @Inject
    Gson gson;
    /**
     * Also filled after construction and set to null in onDestroy.
     */
    @Inject
    Application application;
    /**
     * Page state injected from the same component. onDestroy leaves it set.
     */
    @Inject
    CheckTaskDynamicPagePojo dynamicPagePojo;

    /**
     * Dagger calls this constructor. The manager given to BaseModel is the mRepositoryManager that
     * every request below uses.
     */
    @Inject
    public CheckTaskDynamicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Always sends a new, empty params map to getCheckTaskDetailData, so the only input is
     * checkId. Callers needing extra parameters would have to change this method.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_CheckTaskDetailBean>> getCheckTaskDetail(String checkId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckTaskDetailData(checkId,new HashMap<>());
    }

    @Override
    public Observable<AL_NormalPojoResult> cancelPlan(Long id, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).cancelPlan(id, requestBody);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<LaVideoUploadPojo>>> getVideoUploadList(String checkRecordId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getVideoUploadRecordList(checkRecordId);
    }

    @Override
    public Observable<AL_NormalPojoResult> finishCheckTask(String checkId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).finishCheckTask(checkId);
    }

    /**
     * A null deviceId becomes an empty path string; otherwise concatenation gives its text form,
     * so 7 becomes "7". The pojo is serialized as the JSON body and must itself be non-null. The
     * saveDeviceYlrq, saveDeviceGyegd and saveDeviceGyogd methods repeat this rule.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_DevicePojo>> saveDevice(AL_DevicePojo pojo) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDeviceLfn(pojo.getDeviceId() != null ? pojo.getDeviceId() + "" : "", BL_NetUtil.objToJsonBody(pojo));
    }

    @Override
    public Observable<AL_NormalPojoResult<Long>> generateCheckPlanReport(String taskId) {
        // Passes a fresh, empty map where CheckTaskDetailModel forwards caller params, so report
        // generation here depends only on taskId.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).generateCheckPlanReport(taskId, new HashMap<>());
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_ReportAnnotationPojo>>> getByBusIdList(String busId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getByBusIdList(busId);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_CheckReportTemplateBean>> getCheckReportTemplateData(String checkId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckReportTemplateData(checkId);
    }

    @Override
    public Observable<AL_NormalPojoResult<String>> getCheckReportTemplateVersion(Map params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckReportTemplateVersion(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_LuaPojo>>> getLuaTemplateData(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getLuaTemplateData(params);
    }

    /**
     * Serializes the whole list into one JSON body for AL_Service.saveDynamicParamValue. An empty
     * list is still sent.
     */
    @Override
    public Observable<AL_NormalPojoResult<List<AL_DynamicParamValuePojo>>> saveDynamicParamValues(List<AL_DynamicParamValuePojo> params) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).saveDynamicParamValue(BL_NetUtil.objToJsonBody(params));
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportList(String checkId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckReportListById(checkId);
    }

    @Override
    public Observable<AL_NormalPojoResult<Boolean>> isMulUploadVideos(String checkId, String detailId,String checkLogId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).isMulUploadVideos(checkId, detailId, checkLogId);
    }

    @Override
    public Observable<AL_NormalPojoResult<Boolean>> isVideoHasUpload(String checkId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).isVideoHasUpload(checkId);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceYlrqPojo>> saveDeviceYlrq(AL_DeviceYlrqPojo pojo) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDeviceVps(pojo.getDeviceId() != null ? pojo.getDeviceId() + "" : "", BL_NetUtil.objToJsonBody(pojo));
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceGyegdPojo>> saveDeviceGyegd(AL_DeviceGyegdPojo pojo) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDevicePpi(pojo.getDeviceId() != null ? pojo.getDeviceId() + "" : "", BL_NetUtil.objToJsonBody(pojo));
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceGyogdPojo>> saveDeviceGyogd(AL_DeviceGyogdPojo pojo) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDevicePpp(pojo.getDeviceId() != null ? pojo.getDeviceId() + "" : "", BL_NetUtil.objToJsonBody(pojo));
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>> saveDeviceLgd(AL_DeviceLgdPojo pojo) {
        // Sends only the serialized pojo, with no path id, unlike the other device saves in this
        // class.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDeviceLfs(BL_NetUtil.objToJsonBody(pojo));
    }

    /**
     * Builds the same two-key map as the detail model. The first argument becomes sourceCheckLogId
     * and the second becomes targetCheckLogId before the map goes to copyCheckTaskDetail.
     */
    @Override
    public Observable<AL_NormalPojoResult> updateCheckStatus(String checkRecordIdSrc, String checkRecordIdDest) {
        Map<String,String> map = new HashMap<>();
        map.put("sourceCheckLogId",checkRecordIdSrc);
        map.put("targetCheckLogId",checkRecordIdDest);
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).copyCheckTaskDetail(map);
    }

    @Override
    public Observable<AL_NormalPojoResult> saveCheckData(Map checkBeanMap) {
        // Serializes the raw map with BL_NetUtil.mapToJsonBody and sends it to generateRecheckTask
        // without checking any keys.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).generateRecheckTask(BL_NetUtil.mapToJsonBody(checkBeanMap));
    }

    @Override
    public Observable<AL_NormalPojoResult> getLock(String checkId) {
        // The id passes through LbStrUtil.toValidStr before the service call, the same way
        // releaseLock handles it.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getLock(LbStrUtil.toValidStr(checkId));
    }

    @Override
    public Observable<AL_NormalPojoResult> releaseLock(String checkId) {
        // Uses the same id handling as getLock.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).releaseLock(LbStrUtil.toValidStr(checkId));
    }

    @Override
    public Observable<AL_NormalPojoResult<List<LaVideoRecordPojo>>> saveVideoRecords(RequestBody requestBody) {
        // Delegates to saveVideoRecordRecordList with the caller-built body. The saved records
        // come back as a list.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveVideoRecordRecordList(requestBody);
    }

    @Override
    public Observable<AL_NormalPojoResult> verifyPass(String busTarget, String checkLogId) {
        // Forwards both strings in the given order to the same ApiServiceComm.verifyPass that
        // CheckTaskDetailModel calls.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).verifyPass(busTarget, checkLogId);
    }

    @Override
    public Observable<AL_NormalPojoResult> verifyReject(String busTarget, String checkLogId) {
        // Forwards both strings in order to ApiServiceComm.verifyReject, the same way verifyPass
        // does.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).verifyReject(busTarget, checkLogId);
    }

    @Override
    public Observable<AL_NormalPojoResult> verifyStart(String checkPlanId, String verifyRemark) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).verifyStart(checkPlanId, verifyRemark);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_CheckLogPojo>> saveCheckLogData(RequestBody requestBody, String ngIds) {
        // ngIds is sent as a separate argument next to the body. The saved AL_CheckLogPojo returns
        // in the result.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveCheckLogData(requestBody,ngIds);
    }

    @Override
    public Observable<AL_NormalPojoResult> rollbackToRunningTask(String id) {
        // Forwards the id unchanged, with no LbStrUtil adjustment, unlike the lock calls.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).rollbackToRunningTask(id);
    }

    /**
     * Runs BaseModel's teardown first, then clears gson and application. dynamicPagePojo and the
     * repository manager field are not touched here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
