/*
 * Implements ApplyReformModel in the same pass-through style. Every method fetches the
 * ApiServiceComm Retrofit proxy from the repository manager and returns its Observable untouched,
 * so callers decide scheduling and subscription. It covers sending out a change, saving a change
 * request, and reading change records, change counts, approval records and attachments. The only
 * input that is reshaped is the order of getFileList's two strings.
 */
package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_a_top.mvp.view.ApplyReformModel;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformListApplyPojo;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformNumPojo;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFollowListPojo;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ApplyReformListModel extends BaseModel implements ApplyReformModel {

    /**
     * Filled by field injection and set to null in onDestroy, so it must not be used after
     * destruction.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ApplyReformListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 变更下发
     */
    @Override
    public Observable<AL_NormalPojoResult> deliverApplyReform(Map<String, String> map, RequestBody body) {
        // map and body are forwarded unchanged, so the caller must build the body in the form the
        // endpoint expects.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).deliverApplyReform(map, body);
    }


    /**
     * 查询变更审批
     */
    @Override
    public Observable<AL_NormalPojoResult<List<AL_ApplyFollowListPojo>>> getApplyFollowListData(String applyId, Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyFollowListData(applyId, params);
    }

    /**
     * 查询变更纪录
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<ApplyReformListApplyPojo>>> getApplyReformListData(Map<String, String> params) {
        // Returns an AL_NormalListResult page of ApplyReformListApplyPojo. getApplyReformNumData
        // takes the same kind of params map but returns a single ApplyReformNumPojo.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyReformListData(params);
    }

    /**
     * 查询变更件数
     */
    @Override
    public Observable<AL_NormalPojoResult<ApplyReformNumPojo>> getApplyReformNumData(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getApplyReformNumData(params);
    }

    /**
     * 附件列表
     */
    @Override
    public Observable<AL_NormalPojoResult<List<LaAttachmentPojo>>> getFileList(String params, String businessType) {
        // As in ApplyFormListModel, the service receives businessType first and params second, the
        // reverse of this method's own parameter order.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).getFileList(businessType, params);
    }


    /**
     * Base cleanup first, then the injected references are cleared, so any later access to them
     * sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * 变更申请
     */
    @Override
    public Observable<AL_NormalPojoResult> saveApplyFollow(String id, Map<String, String> map, RequestBody body) {
        // Reaches the same saveApplyFollow endpoint as ApplyFormListModel, with the same id, map
        // and body arguments passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiServiceComm.class).saveApplyFollow(id, map, body);
    }


}
