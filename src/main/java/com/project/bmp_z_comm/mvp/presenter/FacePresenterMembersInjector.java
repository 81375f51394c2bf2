package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.bmp_z_comm.pojo.pagePojo.FacePagePojo;

import dagger.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write FacePresenter fields directly, so those fields must stay reachable
 * from this package. No null check is done; a null argument is stored as is.
 */
public final class FacePresenterMembersInjector implements b_2<FacePresenter> {

    public static void setErrorHandler(FacePresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }

    public static void setApplication(FacePresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(FacePresenter instance, c_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(FacePresenter instance, d_2 appManager) {
        instance.appManager = appManager;
    }

    /**
     * The value goes to facePagePojo; the parameter name pagePojo does not match the field.
     */
    public static void setPagePojo(FacePresenter instance, FacePagePojo pagePojo) {
        instance.facePagePojo = pagePojo;
    }
}
