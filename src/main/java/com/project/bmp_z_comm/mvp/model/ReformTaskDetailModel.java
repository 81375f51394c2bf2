/*
 * Network layer for the check and reform task screens. Every request method gets a Retrofit
 * service from the repository manager and returns its Observable. Most calls go to ApiServiceComm,
 * while getViceCheckByList and saveDynamicParams go to AL_Service. Arguments mostly pass through
 * untouched: only the task id in getViceCheckByList goes through LbStrUtil.toValidStr, and
 * saveDynamicParams serializes its list with BL_NetUtil.objToJsonBody. Several method names differ
 * from the service methods they reach, such as submitCheckRecord calling saveCheckBackUpInfo and
 * getVideoRecordList calling saveVideoRecordRecordList.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.CheckTaskModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.AL_CheckLogDetailBackUpPojo;
import com.project.zz_applibrary.db.entity.AL_CheckLogPojo;
import com.project.zz_applibrary.db.entity.AL_DynamicParamValuePojo;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_CheckReportTemplateBean;
import com.project.zz_applibrary.network.bean.AL_CheckTaskDetailBean;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ReformTaskDetailModel extends BaseModel implements CheckTaskModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ReformTaskDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Reaches getVideoUploadRecordList with the id as given. The uploads come back as a plain list
     * inside the result, with no page wrapper.
     */
    @Override
    public Observable<AL_NormalPojoResult<List<LaVideoUploadPojo>>> getVideoUploadList(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getVideoUploadRecordList(id);
    }

    /**
     * The id goes to finishCheckTask unchanged, and the result carries no typed payload.
     */
    @Override
    public Observable<AL_NormalPojoResult> finishCheckTask(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).finishCheckTask(id);
    }

    @Override
    public Observable<AL_NormalPojoResult<Long>> generateCheckPlanReport(String checkLogId, Map<String, String> queryMap) {
        // checkLogId and the query map are forwarded unchanged. The result wraps a Long.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .generateCheckPlanReport(checkLogId, queryMap);
    }

    /**
     * recordId is forwarded unchanged. The same AL_CheckLogPojo type is what saveCheckLogData
     * returns after a save.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_CheckLogPojo>> getCheckLogById(String recordId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckLogById(recordId);
    }

    /**
     * Returns the whole template for taskDocId. getCheckReportTemplateVersion, by contrast, takes
     * a query map and returns only a String.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_CheckReportTemplateBean>> getCheckReportTemplateData(String taskDocId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckReportTemplateData(taskDocId);
    }

    @Override
    public Observable<AL_NormalPojoResult<String>> getCheckReportTemplateVersion(Map queryMap) {
        // queryMap is a raw Map, so no key or value types are checked on this path.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckReportTemplateVersion(queryMap);
    }

    /**
     * checkPlanId and the query map are passed as separate arguments to getCheckTaskDetailData.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_CheckTaskDetailBean>> getCheckTaskDetailData(String checkPlanId, Map<String, String> queryMap) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getCheckTaskDetailData(checkPlanId, queryMap);
    }

    /**
     * Uses AL_Service instead of ApiServiceComm. Only taskId goes through LbStrUtil.toValidStr,
     * and the query map is forwarded as is.
     */
    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckPersonListPojo>>> getViceCheckByList(String taskId, Map<String, String> queryMap) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getViceCheckByList(LbStrUtil.toValidStr(taskId), queryMap);
    }

    /**
     * The whole parameter list is serialized into one JSON body by BL_NetUtil.objToJsonBody. The
     * saved values come back as a list of the same type.
     */
    @Override
    public Observable<AL_NormalPojoResult<List<AL_DynamicParamValuePojo>>> saveDynamicParams(List<AL_DynamicParamValuePojo> params) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .saveDynamicParamValue(BL_NetUtil.objToJsonBody(params));
    }

    /**
     * planId reaches getCheckReportListById, and the reports arrive inside an AL_NormalListResult
     * page wrapper.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckReportListPojo>>> getCheckReportList(String planId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .getCheckReportListById(planId);
    }

    @Override
    public Observable<AL_NormalPojoResult<Boolean>> isMulUploadVideos(String checkLogId, String userId, String tenantId) {
        // The three ids are forwarded as given, in the order checkLogId, userId, tenantId.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).isMulUploadVideos(checkLogId, userId, tenantId);
    }

    /**
     * videoSm3Sign is supplied by the caller and forwarded as is, and the Boolean answer comes
     * back inside the result.
     */
    @Override
    public Observable<AL_NormalPojoResult<Boolean>> isVideoHasUpload(String videoSm3Sign) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).isVideoHasUpload(videoSm3Sign);
    }

    /**
     * The id is forwarded to pushBwlByApp with no request body.
     */
    @Override
    public Observable<AL_NormalPojoResult> pushBwlByApp(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).pushBwlByApp(id);
    }

    /**
     * Targets pushBwlByAppJx rather than pushBwlByApp, and sends a caller-built body alongside the
     * id.
     */
    @Override
    public Observable<AL_NormalPojoResult> pushBwlByAppJx(String id, RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).pushBwlByAppJx(id, body);
    }

    /**
     * The id reaches remakeReportNo unchanged, and the result has no typed payload.
     */
    @Override
    public Observable<AL_NormalPojoResult> remakeReportNo(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).remakeReportNo(id);
    }

    /**
     * taskId is forwarded unchanged to removeCheckBackUpInfoAndExitReform.
     */
    @Override
    public Observable<AL_NormalPojoResult> removeCheckBackUpInfoAndExitReform(String taskId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).removeCheckBackUpInfoAndExitReform(taskId);
    }

    /**
     * taskId is forwarded unchanged to rollbackToRunningTask.
     */
    @Override
    public Observable<AL_NormalPojoResult> rollbackToRunningTask(String taskId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).rollbackToRunningTask(taskId);
    }

    /**
     * The caller-built body is sent to saveCheckBackUpInfo.
     */
    @Override
    public Observable<AL_NormalPojoResult> submitCheckRecord(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveCheckBackUpInfo(data);
    }

    /**
     * Sends the body to saveVideoRecordRecordList and returns the list of LaVideoRecordPojo
     * carried in the result.
     */
    @Override
    public Observable<AL_NormalPojoResult<List<LaVideoRecordPojo>>> getVideoRecordList(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .saveVideoRecordRecordList(data);
    }

    /**
     * The body and recordId are passed to saveCheckLogData in that order, and the saved check log
     * comes back.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_CheckLogPojo>> saveCheckLogData(RequestBody data, String recordId) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .saveCheckLogData(data, recordId);
    }

    /**
     * The body goes to saveCheckLogDetailBackUpList, and the stored backup entries come back as a
     * plain list.
     */
    @Override
    public Observable<AL_NormalPojoResult<List<AL_CheckLogDetailBackUpPojo>>> saveCheckLogDetailBackUpList(RequestBody data) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class)
                .saveCheckLogDetailBackUpList(data);
    }

    @Override
    public Observable<AL_NormalPojoResult> verifyStart(String taskId, String verifyRemark) {
        // taskId and verifyRemark are forwarded unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).verifyStart(taskId, verifyRemark);
    }

    /**
     * Base cleanup runs first, then the injected Gson and Application fields are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
