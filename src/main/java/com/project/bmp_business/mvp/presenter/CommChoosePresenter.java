/*
 * Holds an injected error handler, application, image loader and app manager alongside the model
 * and view given to BasePresenter. It defines no operations of its own, and its only behaviour is
 * dropping those four references in onDestroy after the base cleanup.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.contract.ApplyFormBaseModel;
import com.project.bmp_business.contract.ApplyFormBaseView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CommChoosePresenter extends BasePresenter<ApplyFormBaseModel, ApplyFormBaseView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application    application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager     appManager;

    @Inject
    public CommChoosePresenter(ApplyFormBaseModel model, ApplyFormBaseView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
