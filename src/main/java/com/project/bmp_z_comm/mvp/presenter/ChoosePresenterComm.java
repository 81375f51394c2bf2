/*
 * Presenter with no behaviour of its own that ties PlainModel and PlainView together through
 * BasePresenter and holds injected framework services until onDestroy clears them.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_z_comm.contract.PlainModel;
import com.project.bmp_z_comm.contract.PlainView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ChoosePresenterComm extends BasePresenter<PlainModel, PlainView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public ChoosePresenterComm(PlainModel model, PlainView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class is destroyed first, and then the four injected service references are
        // dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
