/*
 * Turns the check-task detail screen's data requests into remote calls. Each request method gets a
 * Retrofit service proxy, either AL_Service or ApiServiceComm, from the repository manager and
 * returns that service's Observable unchanged, so subscribing, threading and error handling are
 * left to the caller. Apart from onDestroy, no method reads or writes the injected fields, so the
 * requests share no state and need no call order. Where a method shapes its input, it does one of
 * three things: it serializes a map, object or list into a JSON request body through BL_NetUtil,
 * builds a small id map, or turns a nullable device id into a path string.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.CheckTaskModel;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.pojo.GeoInfoPojo;
import com.project.bmp_z_comm.pojo.TaskSuspendPojo;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.AL_LuaPojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceFcPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyegdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.db.entity.device.AL_DevicePojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceYlrqPojo;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_CheckLogSaveResult;
import com.project.zz_applibrary.network.bean.AL_CheckReportTemplateBean;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.AL_ReportAnnotationPojo;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Bound to the activity scope, so within one activity component every injection point receives
 * this same instance, together with its injected fields.
 */
@ActivityScope
public class CheckTaskDetailModel extends BaseModel implements CheckTaskModel {
    /**
     * Dagger sets this field only after the constructor has returned, so it is still null inside
     * the constructor. onDestroy sets it back to null.
     */
    @Inject
    Gson gson;
    /**
     * Like gson, this is filled after construction and cleared in onDestroy. No request method in
     * this class reads it.
     */
    @Inject
    Application application;
    /**
     * Page-level state object supplied by the same component. onDestroy clears gson and
     * application but leaves this field set.
     */
    @Inject
    CheckTaskDetailPagePojo pagePojo;

    /**
     * Dagger calls this constructor. The manager passed to BaseModel is what every request method
     * below reads through mRepositoryManager to obtain its service proxies.
     */
    @Inject
    public CheckTaskDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Serializes the caller's raw map into a JSON body with BL_NetUtil.mapToJsonBody and sends it
     * to AL_Service.generateRecheckTask. No keys are checked here, so the map's contents define
     * the request.
     */
    @Override
    public Observable<AL_NormalPojoResult> saveCheckData(Map checkBeanMap) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).generateRecheckTask(BL_NetUtil.mapToJsonBody(checkBeanMap));
    }

    /**
     * Passes the plan id and an already-built request body straight through. Building and encoding
     * that body is left to the caller.
     */
    @Override
    public Observable<AL_NormalPojoResult> cancelPlan(Long id, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).cancelPlan(id, requestBody);
    }

    /**
     * Looks up video upload records for one check record id. The list arrives inside the
     * AL_NormalPojoResult wrapper.
     */
    @Override
    public Observable<AL_NormalPojoResult<List<LaVideoUploadPojo>>> getVideoUploadList(String checkRecordId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getVideoUploadRecordList(checkRecordId);
    }

    /**
     * Fetches the report list for the given check log id. The results come wrapped twice, first in
     * AL_NormalListResult and then in AL_NormalPojoResult.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportList(String checkLogId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckReportListById(checkLogId);
    }

    @Override
    public Observable<AL_NormalPojoResult> finishCheckTask(String checkId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).finishCheckTask(checkId);
    }

    /**
     * Sends the two ids as named map entries to AL_Service.copyCheckTaskDetail. Argument order
     * matters: ("A", "B") sends sourceCheckLogId=A and targetCheckLogId=B, so swapping the
     * arguments swaps the roles.
     */
    @Override
    public Observable<AL_NormalPojoResult> updateCheckStatus(String checkRecordIdSrc, String checkRecordIdDest) {
        Map<String, String> map = new HashMap<>();
        map.put("sourceCheckLogId", checkRecordIdSrc);
        map.put("targetCheckLogId", checkRecordIdDest);
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).copyCheckTaskDetail(map);
    }
    @Override
    public Observable<AL_NormalPojoResult<GeoInfoPojo>> getGeoInfo(String checkId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getGeoInfo(checkId);
    }

    @Override
    public Observable<AL_NormalPojoResult<TaskSuspendPojo>> suspensionDetail(String checkPlanId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).suspensionDetail(checkPlanId);
    }

    @Override
    public Observable<AL_NormalPojoResult> suspensionOrRestoreCheckTask(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).suspensionOrRestoreCheckTask(requestBody);
    }

    /**
     * Forwards the plan id, the geo info type string and the caller-built body in that order. No
     * value is checked or converted here.
     */
    @Override
    public Observable<AL_NormalPojoResult> uploadGeoInfo(String checkPlanId, String geoInfoType, RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).uploadGeoInfo(checkPlanId, geoInfoType, requestBody);
    }

    @Override
    public Observable<AL_NormalPojoResult> verifyStart(String checkPlanId, String verifyRemark) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).verifyStart(checkPlanId, verifyRemark);
    }

    @Override
    public Observable<AL_NormalPojoResult> verifyPass(String checkPlanId, String verifyRemark) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).verifyPass(checkPlanId, verifyRemark);
    }

    @Override
    public Observable<AL_NormalPojoResult> verifyReject(String checkPlanId, String verifyRemark) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).verifyReject(checkPlanId, verifyRemark);
    }

    @Override
    public Observable<AL_NormalPojoResult> pushBwlByApp(String checkId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).pushBwlByApp(checkId);
    }

    /**
     * Same target id as pushBwlByApp, but this variant also carries a request body that the caller
     * builds.
     */
    @Override
    public Observable<AL_NormalPojoResult> pushBwlByAppJx(String checkId,RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).pushBwlByAppJx(checkId,requestBody);
    }

    @Override
    public Observable<AL_NormalPojoResult> remakeReportNo(String checkId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).remakeReportNo(checkId);
    }

    @Override
    public Observable<AL_NormalPojoResult> rollbackToRunningTask(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).rollbackToRunningTask(id);
    }

    @Override
    public Observable<AL_NormalPojoResult> saveAnnexTwo(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveAnnexTwo(requestBody);
    }

    @Override
    public Observable<AL_NormalPojoResult> saveBalanceFactor(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).saveBalanceFactor(requestBody);
    }

    /**
     * ngIds goes to the service as its own string argument, next to the body rather than inside
     * it. The saved AL_CheckLogPojo comes back in the result.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_CheckLogPojo>> saveCheckLogData(RequestBody requestBody, String ngIds) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveCheckLogData(requestBody, ngIds);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckLogDetailBackUpPojo>>> saveCheckLogDetailBackUpList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveCheckLogDetailBackUpList(requestBody);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckLogSaveResult>>> saveCheckLogDetailData(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).saveCheckLogDetailData(requestBody);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<LaVideoRecordPojo>>> saveVideoRecordRecordList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveVideoRecordRecordList(requestBody);
    }

    /**
     * All three ids go through in order. The server's yes or no answer arrives as a Boolean in the
     * result wrapper.
     */
    @Override
    public Observable<AL_NormalPojoResult<Boolean>> isMulUploadVideos(String checkId, String detailId,String checkLogId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).isMulUploadVideos(checkId, detailId, checkLogId);
    }

    @Override
    public Observable<AL_NormalPojoResult<Boolean>> isVideoHasUpload(String checkId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).isVideoHasUpload(checkId);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_CheckLogPojo>> getCheckLogById(String checkId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckLogById(checkId);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckPersonPojo>>> getCheckPersonList(String checkId) {
        // Calls getCheckerListConfirmed with a fresh, empty parameter map, so callers of this
        // method cannot pass any extra parameters through it.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckerListConfirmed(checkId,new HashMap<>());
    }

    /**
     * Both the id and the caller's params map go through unchanged. This differs from
     * CheckTaskDynamicModel.getCheckTaskDetail, which always sends an empty map.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_CheckTaskDetailBean>> getCheckTaskDetailData(String checkId, Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckTaskDetailData(checkId, params);
    }

    /**
     * Sends the raw params map as given. The template version comes back as a plain String.
     */
    @Override
    public Observable<AL_NormalPojoResult<String>> getCheckReportTemplateVersion(Map params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckReportTemplateVersion(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_CheckReportTemplateBean>> getCheckReportTemplateData(String checkId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckReportTemplateData(checkId);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_LuaPojo>>> getLuaTemplateData(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getLuaTemplateData(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_ReportAnnotationPojo>>> getByBusIdList(String busId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getByBusIdList(busId);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceYlrqPojo>> saveDeviceYlrq(AL_DeviceYlrqPojo pojo) {
        // The path id comes from the pojo. A non-null deviceId becomes its string form by
        // concatenation, so 1024 becomes "1024"; a null id becomes the empty string. The whole
        // pojo is serialized as the JSON body. The pojo itself must be non-null, because
        // getDeviceId is called on it. The same id rule is repeated in saveDeviceGyegd,
        // saveDeviceFc, saveDeviceGyogd and saveDevice.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDeviceVps(pojo.getDeviceId() != null ? pojo.getDeviceId() + "" : "", BL_NetUtil.objToJsonBody(pojo));
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceGyegdPojo>> saveDeviceGyegd(AL_DeviceGyegdPojo pojo) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDevicePpi(pojo.getDeviceId() != null ? pojo.getDeviceId() + "" : "", BL_NetUtil.objToJsonBody(pojo));
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceFcPojo>> saveDeviceFc(AL_DeviceFcPojo pojo) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDeviceFc(pojo.getDeviceId() != null ? pojo.getDeviceId() + "" : "", BL_NetUtil.objToJsonBody(pojo));
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceGyogdPojo>> saveDeviceGyogd(AL_DeviceGyogdPojo pojo) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDevicePpp(pojo.getDeviceId() != null ? pojo.getDeviceId() + "" : "", BL_NetUtil.objToJsonBody(pojo));
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>> saveDeviceLgd(AL_DeviceLgdPojo pojo) {
        // Unlike the other device saves, this one sends no id argument. Only the serialized pojo
        // goes to updateDeviceLfs.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDeviceLfs(BL_NetUtil.objToJsonBody(pojo));
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DevicePojo>> saveDevice(AL_DevicePojo pojo) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDeviceLfn(pojo.getDeviceId() != null ? pojo.getDeviceId() + "" : "", BL_NetUtil.objToJsonBody(pojo));
    }

    /**
     * The caller's params map goes through unchanged. The service answers with a Long wrapped in
     * the result.
     */
    @Override
    public Observable<AL_NormalPojoResult<Long>> generateCheckPlanReport(String taskId, Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).generateCheckPlanReport(taskId, params);
    }

    @Override
    public Observable<AL_NormalPojoResult<String>> getZJDeviceQrCode(String checkId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getZJDeviceQrCode(checkId);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckFlexTablePojo>>> getAnnexTwoList(String busId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getAnnexTwoList(busId);
    }

    /**
     * The status string is forwarded exactly as given, with no conversion or check at this layer.
     */
    @Override
    public Observable<AL_NormalPojoResult> updateLockStatus(String checkId, String status) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateLockStatus(checkId, status);
    }

    @Override
    public Observable<AL_NormalPojoResult> updateDetailCheckBy(String checkRecordId, String checkBy) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDetailCheckBy(checkRecordId, checkBy);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getViceCheckByList(String checkId, Map<String, String> params) {
        // Only checkId passes through BL_StringUtil.toValidString before the call; params goes
        // through as given. No other method in this class adjusts an id before sending it.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getViceCheckByList(BL_StringUtil.toValidString(checkId), params);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_DynamicParamValuePojo>>> saveDynamicParamValues(List<AL_DynamicParamValuePojo> params) {
        // The whole list is serialized into one JSON body, so every value travels in a single
        // request. An empty list is still sent, because nothing here checks its size.
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).saveDynamicParamValue(BL_NetUtil.objToJsonBody(params));
    }

    /**
     * Runs BaseModel's teardown first, then drops this model's references to gson and application.
     * Any later read of those two fields would see null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
