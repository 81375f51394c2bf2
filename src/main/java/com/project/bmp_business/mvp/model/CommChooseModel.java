/*
 * Defines an activity-scoped model, fulfilling ApplyFormBaseModel, that declares no request
 * methods of its own. It only takes the repository manager, receives the injected Application and
 * Gson, and drops both on destroy.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.ApplyFormBaseModel;

import javax.inject.Inject;

@ActivityScope
public class CommChooseModel
        extends BaseModel
        implements ApplyFormBaseModel {
    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public CommChooseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
