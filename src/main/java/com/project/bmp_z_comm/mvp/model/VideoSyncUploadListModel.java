/*
 * Serves check plan pages to the presenter layer. getCheckPlanPage passes the caller's parameter
 * map unchanged to the AL_Service getCheckTaskListData call and returns its Observable, obtaining
 * the service from the repository manager on each call. Gson and application arrive by field
 * injection after construction and are cleared in onDestroy after the base class's cleanup.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.CheckPlanListModel;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class VideoSyncUploadListModel extends BaseModel implements CheckPlanListModel {
    /**
     * Package-visible because VideoSyncUploadListModel_MembersInjector assigns it directly. It is
     * null in the constructor and after onDestroy.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public VideoSyncUploadListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckPlanPage(Map<String, String> params) {
        // service instance from the repository manager
        return mRepositoryManager.obtainRetrofitService(AL_Service.class).getCheckTaskListData(params);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
