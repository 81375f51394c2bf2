/*
 * Serves the maintenance task detail screen. It loads a task's detail and its uploaded-video
 * records, saves video records, asks whether videos are uploaded, and finishes or removes a task.
 * Each method fetches a fresh Retrofit service from the repository manager, ApiServiceComm for the
 * video calls and ApiServiceMt for the task calls, and returns that call's Observable without
 * subscribing. gson and application are set by Dagger after construction and cleared in onDestroy.
 */
package com.project.bmp_maintain.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_maintain.contract.MaintainTaskDetailModel;
import com.project.bmp_maintain.network.ApiServiceMt;
import com.project.bmp_maintain.network.pojo.MtTaskDetailBean;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.zz_applibrary.db.entity.LaVideoRecordPojo;
import com.project.zz_applibrary.db.entity.LaVideoUploadPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.network.util.BL_NetUtil;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class MtTaskDetailModel extends BaseModel implements MaintainTaskDetailModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public MtTaskDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AL_NormalPojoResult<List<LaVideoUploadPojo>>> getVideoUploadList(String maintainId) {
        ApiServiceComm apiService = mRepositoryManager.obtainRetrofitService(ApiServiceComm.class);

        return apiService.getVideoUploadRecordList(maintainId);
    }

    /**
     * json must already be a RequestBody, and the reply is typed as a list of LaVideoRecordPojo.
     */
    @Override
    public Observable<AL_NormalPojoResult<List<LaVideoRecordPojo>>> saveVideoRecordRecordList(RequestBody json) {
        ApiServiceComm apiService = mRepositoryManager.obtainRetrofitService(ApiServiceComm.class);
        return apiService.saveVideoRecordRecordList(json);
    }

    /**
     * Of the methods here, only this one builds its own body: maintainSubmitMap is turned into a
     * JSON body by BL_NetUtil.mapToJsonBody, while client_id and requestMap are passed as they
     * are.
     */
    @Override
    public Observable<AL_NormalPojoResult> submitMaintainTask(String client_id, Map<String, String> requestMap, Map<String, String> maintainSubmitMap) {
        ApiServiceMt apiService = mRepositoryManager.obtainRetrofitService(ApiServiceMt.class);
        return apiService.finishMaintain(client_id, requestMap, BL_NetUtil.mapToJsonBody(maintainSubmitMap));
    }

    @Override
    public Observable<AL_NormalPojoResult> removeMaintain(String maintainId) {
        ApiServiceMt apiService = mRepositoryManager.obtainRetrofitService(ApiServiceMt.class);
        return apiService.removeMaintain(maintainId);
    }

    @Override
    public Observable<AL_NormalPojoResult<MtTaskDetailBean>> getMtTaskDetailData(String taskId, Map<String, String> authMap) {
        ApiServiceMt apiService = mRepositoryManager.obtainRetrofitService(ApiServiceMt.class);

        return apiService.getMtTaskDetailData(taskId, authMap);
    }

    /**
     * videoLocalUrl is sent as given, and the reply wraps a single Boolean.
     */
    @Override
    public Observable<AL_NormalPojoResult<Boolean>> isVideoHasUpload(String videoLocalUrl) {
        ApiServiceComm apiService = mRepositoryManager.obtainRetrofitService(ApiServiceComm.class);

        return apiService.isVideoHasUpload(videoLocalUrl);
    }

    /**
     * The three strings go to isMulUploadVideos in the order status, moudle, moudleId, so callers
     * must keep that order.
     */
    @Override
    public Observable<AL_NormalPojoResult<Boolean>> isMulUploadVideos(String status, String moudle, String moudleId) {
        ApiServiceComm apiService = mRepositoryManager.obtainRetrofitService(ApiServiceComm.class);

        return apiService.isMulUploadVideos(status, moudle, moudleId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
