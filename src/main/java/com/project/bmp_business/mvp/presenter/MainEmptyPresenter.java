/*
 * Fragment-scoped presenter that joins a ReceiveBaseModel to a ProgressBaseView through
 * constructor injection; it sends no requests, and apart from being built by injection it only
 * clears its injected helpers when destroyed.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.contract.ProgressBaseView;
import com.project.bmp_business.contract.ReceiveBaseModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class MainEmptyPresenter extends BasePresenter<ReceiveBaseModel, ProgressBaseView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public MainEmptyPresenter(ReceiveBaseModel model, ProgressBaseView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // After the base class tears down, the error handler, image loader, app manager and
        // application references are set to null.
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
