/*
 * Populates five fields of an existing MtTaskDetailPresenter by direct assignment, one static
 * method per field. MtTaskDetailPresenterFactory calls them after the constructor returns.
 */
package com.project.bmp_maintain.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_maintain.pojo.state.MaintainDetailHolder;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MtTaskDetailPresenterMembersInjector implements MembersInjector<MtTaskDetailPresenter> {

    /**
     * Writes nothing, so passing a presenter here leaves rxErrorHandler, mApplication,
     * mImageLoader, mAppManager and taskDataHolder as they were.
     */
    @Override
    public void injectMembers(MtTaskDetailPresenter instance) {
        // Fields are set through the static inject methods below.
    }

    /**
     * The RxErrorHandler goes into rxErrorHandler, not errorHandler as in the sibling presenters.
     * Each setter stores its argument unchecked, null included.
     */
    public static void injectErrorHandler(MtTaskDetailPresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }

    public static void injectApplication(MtTaskDetailPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(MtTaskDetailPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(MtTaskDetailPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }

    /**
     * The holder is assigned by reference. The presenter and anyone else holding the same
     * MaintainDetailHolder therefore see one shared object.
     */
    public static void injectMtTaskDetailDataSource(MtTaskDetailPresenter instance,
                                                    MaintainDetailHolder taskDataHolder) {
        instance.taskDataHolder = taskDataHolder;
    }
}
