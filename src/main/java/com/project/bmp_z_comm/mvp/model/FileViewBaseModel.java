/*
 * Model with no request methods. It receives the repository manager through its constructor, takes
 * Gson and Application by field injection, and nulls both in onDestroy after the base teardown.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.DeviceModel;

import javax.inject.Inject;

@ActivityScope
public class FileViewBaseModel extends BaseModel implements DeviceModel {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public FileViewBaseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
