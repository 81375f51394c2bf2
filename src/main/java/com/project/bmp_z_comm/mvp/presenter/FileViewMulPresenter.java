/*
 * Has no behaviour of its own beyond construction and teardown: it receives its model and view
 * through injection and, when destroyed, drops its injected helpers after the base cleanup.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_z_comm.contract.ContentView;
import com.project.bmp_z_comm.contract.DeviceSyncModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class FileViewMulPresenter extends BasePresenter<DeviceSyncModel, ContentView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;

    @Inject
    ImageLoader imageLoader;

    @Inject
    AppManager appManager;

    /**
     * The model and view reach the base class only through this injected constructor.
     */
    @Inject
    public FileViewMulPresenter(DeviceSyncModel model, ContentView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the four injected fields are set to null.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
