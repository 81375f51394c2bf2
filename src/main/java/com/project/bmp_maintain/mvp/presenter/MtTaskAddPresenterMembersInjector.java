/*
 * Writes dependencies into five fields of an existing MtTaskAddPresenter, one assignment per
 * static method. MtTaskAddPresenterFactory calls them in sequence right after construction.
 */
package com.project.bmp_maintain.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_maintain.pojo.state.MaintainSession;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MtTaskAddPresenterMembersInjector implements MembersInjector<MtTaskAddPresenter> {

    /**
     * Calling this alone keeps errorHandler, application, imageLoader, appManager and
     * maintainStore as they were.
     */
    @Override
    public void injectMembers(MtTaskAddPresenter instance) {
        // Fields are set through the static inject methods below.
    }

    /**
     * Stores its argument unchecked, so a null handler is kept as null.
     */
    public static void injectErrorHandler(MtTaskAddPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(MtTaskAddPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(MtTaskAddPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(MtTaskAddPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * The MaintainSession parameter, named maintainStore, is written to the field of the same
     * name.
     */
    public static void injectMtTaskAddDataSource(MtTaskAddPresenter instance, MaintainSession maintainStore) {
        instance.maintainStore = maintainStore;
    }
}
