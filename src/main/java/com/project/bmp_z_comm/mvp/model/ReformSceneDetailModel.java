/*
 * Keeps the repository manager from its injected constructor, plus field-injected Gson and
 * Application, and adds no request methods. onDestroy lets the base class clean up first and then
 * nulls both injected fields.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.DeviceMarkerModel;

import javax.inject.Inject;

@ActivityScope
public class ReformSceneDetailModel extends BaseModel implements DeviceMarkerModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ReformSceneDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
