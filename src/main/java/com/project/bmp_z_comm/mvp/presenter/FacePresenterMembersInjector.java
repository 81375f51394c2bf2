package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.FacePagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write FacePresenter fields directly, so those fields must stay reachable
 * from this package. No null check is done; a null argument is stored as is.
 */
public final class FacePresenterMembersInjector implements MembersInjector<FacePresenter> {

    public static void setErrorHandler(FacePresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }

    public static void setApplication(FacePresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(FacePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(FacePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * The value goes to facePagePojo; the parameter name pagePojo does not match the field.
     */
    public static void setPagePojo(FacePresenter instance, FacePagePojo pagePojo) {
        instance.facePagePojo = pagePojo;
    }
}
