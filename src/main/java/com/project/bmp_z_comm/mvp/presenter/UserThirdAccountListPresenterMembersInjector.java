package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.project.zz_applibrary.pojo.LaUserThirdAccountPojo;

import dagger.b_2;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that assign UserThirdAccountListPresenter fields directly, so those fields must
 * stay reachable from this package. Null values are stored without a check.
 */
public final class UserThirdAccountListPresenterMembersInjector implements b_2<UserThirdAccountListPresenter> {

    public static void setErrorHandler(UserThirdAccountListPresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }

    public static void setApplication(UserThirdAccountListPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(UserThirdAccountListPresenter instance, c_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(UserThirdAccountListPresenter instance, d_2 appManager) {
        instance.appManager = appManager;
    }

    public static void setThirdAccountList(UserThirdAccountListPresenter instance, List<LaUserThirdAccountPojo> thirdAccountList) {
        // The list is stored by reference, not copied. Changes made through the caller's reference
        // are seen by the presenter, and changes made by the presenter are seen by the caller.
        instance.thirdAccountList = thirdAccountList;
    }
}
