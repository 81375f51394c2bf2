/*
 * Serves as the activity-scoped model behind the inspection task detail screen, implementing
 * CheckTaskApi as a set of thin network calls. Every method gets a Retrofit service interface from
 * the repository manager inherited from BaseModel and returns that service's Observable, so
 * nothing is sent until the caller subscribes. Calls shared with other modules go through
 * ApiServiceComm, and those specific to this module go through ApiServiceLfs. Some methods shape
 * their arguments first: they serialize objects or maps to JSON bodies with BL_NetUtil, or build a
 * small key map. The injected Gson and Application are cleared in onDestroy.
 */
package com.project.bmp_liftSite.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_liftSite.data.CheckTaskApi;
import com.project.bmp_liftSite.network.ApiServiceLfs;
import com.project.bmp_liftSite.network.pojo.CheckTaskDetailBeanLfs;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_CheckFlexTablePojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_CheckPersonPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.AL_LuaPojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.db.entity.device.AL_DeviceLgdPojo;
import com.project.zz_applibrary.network.bean.AL_CheckLogSaveResult;
import com.project.zz_applibrary.network.bean.AL_CheckReportTemplateBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_applibrary.pojo.AL_ReportAnnotationPojo;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * <p>
 * 描述：检验任务详情 model
 */
@ActivityScope
public class CheckTaskDetailModelLfs extends BaseModel
        implements CheckTaskApi {

    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    CheckTaskDetailPagePojoLfs pagePojo;

    @Inject
    public CheckTaskDetailModelLfs(IRepositoryManager appComponent) {
        super(appComponent);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckPersonPojo>>>
    getCheckPersonList(String recordNo) {

        // The service takes an extra parameter map; a new empty HashMap is passed so only recordNo
        // selects the confirmed checkers.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckerListConfirmed(recordNo, new HashMap<String, String>());
    }

    /**
     * 保存设备
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>> saveDeviceLgd(AL_DeviceLgdPojo deviceLgdPojo) {
        // The device is serialized to a JSON body and posted to updateDeviceLfs, and the saved
        // device comes back in the result.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDeviceLfs(BL_NetUtil.objToJsonBody(deviceLgdPojo));
    }

    @Override
    public Observable<AL_NormalPojoResult> cancelPlan(Long id, RequestBody body) {
        // The caller builds the request body; this method only pairs it with the plan id.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).cancelPlan(id, body);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<LaVideoUploadPojo>>>
    getLaVideoUploadList(String videoNo) {
        // Looks up upload records for one video number on the shared service.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getVideoUploadRecordList(videoNo);
    }

    @Override
    public Observable<AL_NormalPojoResult> finishCheckTask(String checkLogId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).finishCheckTask(checkLogId);
    }

    // 生成检验计划报告
    @Override
    public Observable<AL_NormalPojoResult<Long>> generateCheckPlanReport(String checkTaskNo) {
        // Goes to ApiServiceLfs, and the result carries a Long returned by the service.
        return mRepositoryManager.obtainRetrofitService(ApiServiceLfs.class).generateCheckPlanReport(checkTaskNo);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckFlexTablePojo>>>
    getAnnexTwoList(String checkTaskNo) {
        // Returns the flexible-table rows for the task as a list.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getAnnexTwoList(checkTaskNo);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_ReportAnnotationPojo>>>
    getByBusIdList(String busId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getByBusIdList(busId);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_CheckLogPojo>>
    getCheckLogById(String checkLogId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckLogById(checkLogId);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_CheckReportTemplateBean>>
    getCheckReportTemplateData(String flexTempCode) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckReportTemplateData(flexTempCode);
    }

    /**
     * A raw Map is accepted and forwarded as is, so its key and value types are not checked here.
     */
    @Override
    public Observable<AL_NormalPojoResult<String>>
    getCheckReportTemplateVersion(Map flexTempCodes) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckReportTemplateVersion(flexTempCodes);
    }

    @Override
    public Observable<AL_NormalPojoResult<CheckTaskDetailBeanLfs>>
        getCheckTaskDetailData(String checkLogCode, Map<String, String> params) {
        // Task detail for this module comes from ApiServiceLfs and is typed as
        // CheckTaskDetailBeanLfs; params are forwarded unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiServiceLfs.class).getCheckTaskDetailData(checkLogCode, params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_DeviceLgdPojo>> getDeviceNeedShowFields(Map<String, String> params) {
        // Same endpoint that DeviceDetailModelLfs uses for the device fields to show.
        return mRepositoryManager.obtainRetrofitService(ApiServiceLfs.class).getDeviceNeedShowFields(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_LuaPojo>>>
    getLuaTemplateData(Map<String, String> params) {
        // The result wraps a list result of AL_LuaPojo.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getLuaTemplateData(params);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_DynamicParamValuePojo>>>
    getDynamicParamValues(List<AL_DynamicParamValuePojo> paramValueList) {
        // The given list is serialized to a JSON array body and sent to saveDynamicParamValue, and
        // the values the server returns are emitted as the result.
        return mRepositoryManager.obtainRetrofitService(ApiServiceLfs.class).saveDynamicParamValue(BL_NetUtil.objToJsonBody(paramValueList));
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>>
    getCheckReportList(String checkTaskNo) {
        // Fetches the task's reports from getCheckReportListById on the shared service, keyed by
        // the task number.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckReportListById(checkTaskNo);
    }

    @Override
    public Observable<AL_NormalPojoResult<Boolean>>
    isMulUploadVideos(String checkLogDetails, String deviceIds, String notifyCode) {
        // The three strings are forwarded as separate arguments; the Boolean result answers the
        // upload check.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).isMulUploadVideos(checkLogDetails, deviceIds, notifyCode);
    }

    @Override
    public Observable<AL_NormalPojoResult<Boolean>>
    isVideoHasUpload(String videoNo) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).isVideoHasUpload(videoNo);
    }

    @Override
    public Observable<AL_NormalPojoResult> unbindCheckPlan(String linkedCheckTaskNo, String checkTaskNo){
        // Builds the copy request. For example, linkedCheckTaskNo "A" and checkTaskNo "B" give
        // sourceCheckLogId=A and targetCheckLogId=B, so detail is copied from the linked task into
        // this one.
        Map<String, String> data = new HashMap<>();
        data.put("sourceCheckLogId", linkedCheckTaskNo);
        data.put("targetCheckLogId", checkTaskNo);

        return mRepositoryManager.obtainRetrofitService(ApiServiceLfs.class).copyCheckTaskDetail(data);
    }

    @Override
    public Observable<AL_NormalPojoResult> updateCheckPlanInfo(Map data) {
        // The raw map is turned into a JSON body by BL_NetUtil and posted to generateRecheckTask.
        return mRepositoryManager.obtainRetrofitService(ApiServiceLfs.class).generateRecheckTask(BL_NetUtil.mapToJsonBody(data));
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; only gson and application are cleared afterwards.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<AL_NormalPojoResult>
    rollbackToRunningTask(String checkTaskNo) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).rollbackToRunningTask(checkTaskNo);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<LaVideoRecordPojo>>>
    getLaVideoRecordList(RequestBody body) {
        // The caller's body is posted to saveVideoRecordRecordList, which returns the video record
        // list.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveVideoRecordRecordList(body);
    }

    @Override
    public Observable<AL_NormalPojoResult> saveAnnexTwo(RequestBody body) {
        // Posts a body the caller has already built for the annex-two table.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveAnnexTwo(body);
    }

    @Override
    public Observable<AL_NormalPojoResult<AL_CheckLogPojo>>
    saveCheckLogData(RequestBody body, String busId) {
        // busId travels with the body, and the saved check log comes back as the result.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveCheckLogData(body, busId);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckLogDetailBackUpPojo>>>
    saveCheckLogDetailBackUpList(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveCheckLogDetailBackUpList(body);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckLogSaveResult>>>
    saveCheckLogDetailData(RequestBody body) {
        // Goes to ApiServiceLfs and returns per-item save results.
        return mRepositoryManager.obtainRetrofitService(ApiServiceLfs.class).saveCheckLogDetailData(body);
    }

    @Override
    public Observable<AL_NormalPojoResult>
    updateDetailCheckBy(String details, String type) {
        // Both strings are forwarded as given to the shared service.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateDetailCheckBy(details, type);
    }

    @Override
    public Observable<AL_NormalPojoResult>
    updateLockStatus(String checkTaskNo, String operation) {
        // The operation string is passed unchanged; this class does not interpret it.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).updateLockStatus(checkTaskNo, operation);
    }

    @Override
    public Observable<AL_NormalPojoResult>
    verifyPass(String checkLogCode, String reason) {
        // The pass and reject calls share a signature and differ only in the endpoint called.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).verifyPass(checkLogCode, reason);
    }

    @Override
    public Observable<AL_NormalPojoResult>
    verifyReject(String checkLogCode, String reason) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).verifyReject(checkLogCode, reason);
    }

    @Override
    public Observable<AL_NormalPojoResult>
    verifyStart(String checkLogCode, String operation) {
        // The operation string is passed unchanged to verifyStart.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).verifyStart(checkLogCode, operation);
    }

    @Override
    public Observable<AL_NormalPojoResult>
    remakeReportNo(String checkLogCode) {
        // Asks the shared service to remake the report number for the given check log code.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).remakeReportNo(checkLogCode);
    }
}
