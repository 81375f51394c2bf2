/*
 * Activity-scoped model with no request methods of its own. The repository manager comes through
 * the injected constructor, and Gson and the Application arrive by field injection. onDestroy
 * drops both references once the base cleanup has run.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.ReportRepository;

import javax.inject.Inject;

@ActivityScope
public class FileViewSinModel extends BaseModel implements ReportRepository {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public FileViewSinModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
