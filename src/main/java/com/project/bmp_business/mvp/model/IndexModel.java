/*
 * Defines an activity-scoped model, fulfilling CheckBaseModel, with no request methods. It only
 * wires the repository manager into BaseModel and holds, then releases, the injected Application
 * and Gson.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.CheckBaseModel;

import javax.inject.Inject;

@ActivityScope
public class IndexModel
        extends BaseModel
        implements CheckBaseModel {
    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public IndexModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
