/*
 * Activity-scoped model with no network calls of its own. It only carries the injected Gson and
 * Application and clears both in onDestroy after the base teardown.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.CheckPlanBaseModel;

import javax.inject.Inject;

@ActivityScope
public class SystemConfigModel extends BaseModel implements CheckPlanBaseModel {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public SystemConfigModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
