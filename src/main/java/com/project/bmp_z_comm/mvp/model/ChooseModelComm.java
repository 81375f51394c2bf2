/*
 * Activity-scoped PlainModel with no calls of its own. Dagger injects Gson and Application into
 * its fields, and onDestroy clears them after the parent teardown.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.PlainModel;

import javax.inject.Inject;

@ActivityScope
public class ChooseModelComm extends BaseModel implements PlainModel {

    /**
     * Null until field injection finishes after construction, and null again after onDestroy.
     */
    @Inject Gson gson;
    @Inject Application application;

    @Inject
    public ChooseModelComm(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
