/*
 * Model for the web-view screen. It adds no data access of its own: it only holds an injected Gson
 * and Application beside the repository manager passed to the base class.
 */
package com.project.zz_baselibrary.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BaseModel;
import com.project.zz_baselibrary.contract.LbBaseContract;

import javax.inject.Inject;

@ActivityScope
public class LbWebViewModel extends BaseModel implements LbBaseContract {

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public LbWebViewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the two injected references are cleared so the model
        // stops holding the Application or Gson.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
