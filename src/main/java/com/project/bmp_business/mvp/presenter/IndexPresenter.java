/*
 * Activity-scoped presenter that joins a CheckBaseModel to a BaseListView through constructor
 * injection; it sends no requests and only releases its injected helpers when destroyed.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.contract.BaseListView;
import com.project.bmp_business.contract.CheckBaseModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class IndexPresenter extends BasePresenter<CheckBaseModel, BaseListView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public IndexPresenter(CheckBaseModel model, BaseListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the four injected references are nulled so the
        // presenter no longer holds the application or its helpers.
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }

}
