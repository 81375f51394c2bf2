/*
 * Activity-scoped model with no network calls of its own. It holds the injected Gson and
 * Application and clears both in onDestroy after BaseModel has run its own teardown.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.CorrectReportBaseModel;

import javax.inject.Inject;

@ActivityScope
public class WebTbsViewModel extends BaseModel implements CorrectReportBaseModel {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public WebTbsViewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
