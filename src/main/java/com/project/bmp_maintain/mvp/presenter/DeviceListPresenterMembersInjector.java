/*
 * Writes dependencies directly into five fields of an already constructed DeviceListPresenterMt,
 * one static method per field. DeviceListPresenterFactory calls all five right after the
 * constructor, and the presenter is complete only once the last one has run.
 */
package com.project.bmp_maintain.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_maintain.pojo.state.DeviceState;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceListPresenterMembersInjector implements MembersInjector<DeviceListPresenterMt> {

    /**
     * Calling only this method leaves errorHandler, application, imageLoader, appManager and
     * deviceStore unchanged.
     */
    @Override
    public void injectMembers(DeviceListPresenterMt instance) {
        // Fields are set through the static inject methods below.
    }

    /**
     * No null check here: whatever is passed, null included, is stored as is.
     */
    public static void injectErrorHandler(DeviceListPresenterMt instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(DeviceListPresenterMt instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(DeviceListPresenterMt instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(DeviceListPresenterMt instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * The DeviceState is stored under the field name deviceStore. The factory reaches this method
     * through the name injectDeviceDataSource.
     */
    public static void injectDeviceDataSource(DeviceListPresenterMt instance, DeviceState deviceStore) {
        instance.deviceStore = deviceStore;
    }
}
