package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.bmp_z_comm.pojo.pagePojo.ApplyFormDetailPagePojoSsc;

import dagger.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write ApplyFormDetailPresenterSsc fields directly, so those fields must stay
 * reachable from this package. Null arguments are stored unchecked.
 */
public final class ApplyFormDetailPresenterSscMembersInjector implements b_2<ApplyFormDetailPresenterSsc> {

    public static void setErrorHandler(ApplyFormDetailPresenterSsc instance, RxErrorHandler errorHandler) {
        // This presenter's field is errorHandler, not rxErrorHandler.
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(ApplyFormDetailPresenterSsc instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(ApplyFormDetailPresenterSsc instance, c_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(ApplyFormDetailPresenterSsc instance, d_2 appManager) {
        instance.appManager = appManager;
    }

    public static void setPagePojo(ApplyFormDetailPresenterSsc instance, ApplyFormDetailPagePojoSsc pagePojo) {
        // The value goes to detailPagePojo; the parameter name pagePojo does not match the field.
        instance.detailPagePojo = pagePojo;
    }
}
