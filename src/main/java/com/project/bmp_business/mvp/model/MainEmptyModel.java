/*
 * Defines a fragment-scoped model, fulfilling ReceiveBaseModel, with no request methods. It passes
 * the repository manager to BaseModel and holds the injected Application and Gson until destroy.
 */
package com.project.bmp_business.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.project.bmp_business.contract.ReceiveBaseModel;

import javax.inject.Inject;

/**
 * Fragment scope gives one instance per fragment component rather than per activity.
 */
@FragmentScope
public class MainEmptyModel
        extends BaseModel
        implements ReceiveBaseModel {
    @Inject
    Application application;
    @Inject
    Gson gson;

    @Inject
    public MainEmptyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
