package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.bmp_z_comm.pojo.pagePojo.ToolListChoosePagePojo;

import dagger.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that assign ToolListChoosePresenter fields directly, so those fields must stay
 * reachable from this package. Null values are stored as given.
 */
public final class ToolListChoosePresenterMembersInjector implements b_2<ToolListChoosePresenter> {

    public static void setErrorHandler(ToolListChoosePresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }

    public static void setApplication(ToolListChoosePresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(ToolListChoosePresenter instance, c_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(ToolListChoosePresenter instance, d_2 appManager) {
        instance.appManager = appManager;
    }

    public static void setPagePojo(ToolListChoosePresenter instance, ToolListChoosePagePojo toolListChoosePagePojo) {
        // The page object is stored by reference, so later changes made through either reference
        // are visible to both.
        instance.toolListChoosePagePojo = toolListChoosePagePojo;
    }
}
