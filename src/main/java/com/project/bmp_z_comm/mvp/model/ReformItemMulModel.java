/*
 * Activity-scoped model that defines no requests. The repository manager arrives through the
 * injected constructor, and Gson and the Application arrive by field injection. onDestroy clears
 * those two fields after the base cleanup.
 */
package com.project.bmp_z_comm.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_z_comm.contract.EmptyModel;

import javax.inject.Inject;

@ActivityScope
public class ReformItemMulModel extends BaseModel implements EmptyModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ReformItemMulModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
