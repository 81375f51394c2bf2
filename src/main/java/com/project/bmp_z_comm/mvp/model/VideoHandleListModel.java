/*
 * Loads a page of check plans for one activity from the AL_Service Retrofit interface, obtained
 * through the repository manager. The caller supplies the whole query as a map, and nothing is
 * added or changed here. onDestroy clears the injected Gson and Application after the base
 * cleanup.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.CheckPlanModel;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_applibrary.network.AL_Service;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class VideoHandleListModel extends BaseModel implements CheckPlanModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public VideoHandleListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Reaches getCheckTaskListData with the map unchanged. The plans come back in an
     * AL_NormalListResult page inside the result.
     */
    @Override
    public Observable<AL_NormalPojoResult<AL_NormalListResult<AL_CheckPlanPojo>>> getCheckPlanPage(Map<String, String> headMap) {
        return mRepositoryManager.obtainRetrofitService(AL_Service.class)
                .getCheckTaskListData(headMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
