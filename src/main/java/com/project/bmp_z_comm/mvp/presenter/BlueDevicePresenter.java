/*
 * Presenter for the Bluetooth connection screen that holds only its model, its view and the
 * framework-injected objects; it sends no requests of its own.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_z_comm.contract.BlueDeviceView;
import com.project.bmp_z_comm.contract.PhotoModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * @desc:蓝牙连接 业务处理
 */
@ActivityScope
public class BlueDevicePresenter extends BasePresenter<PhotoModel, BlueDeviceView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public BlueDevicePresenter(PhotoModel model, BlueDeviceView view) {
        super(model, view);
    }

    /**
     * The base cleanup runs first, then the four injected references are dropped so they are not
     * held after the screen ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
