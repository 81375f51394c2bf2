/*
 * Sets the injected dependencies of a CheckReceiveDetailPresenterSsc by direct field assignment,
 * with one static method per field, so that a factory can call them after it constructs the
 * presenter. The methods share no state and can be called in any order. Each one overwrites its
 * field with the argument it is given, including null.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.CheckReceiveDetailPagePojoSsc;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final  class CheckReceiveDetailPresenterSscInjector implements MembersInjector<CheckReceiveDetailPresenterSsc> {

    /**
     * Does nothing, so a presenter passed here keeps every field unset; code that needs the fields
     * filled must call the static inject methods instead.
     */
    @Override
    public void injectMembers(CheckReceiveDetailPresenterSsc instance) {
        // Fields are set through the static inject methods.
    }

    public static void injectAppManager(CheckReceiveDetailPresenterSsc checkReceiveDetailPresenterSsc, AppManager appManager) {
    checkReceiveDetailPresenterSsc.appManager = appManager;
  }

    public static void injectApplication(CheckReceiveDetailPresenterSsc checkReceiveDetailPresenterSsc,
                                         Application application) {
        checkReceiveDetailPresenterSsc.application = application;
    }

    public static void injectErrorHandler(CheckReceiveDetailPresenterSsc checkReceiveDetailPresenterSsc,
                                          RxErrorHandler errorHandler) {
        checkReceiveDetailPresenterSsc.errorHandler = errorHandler;
    }

    public static void injectImageLoader(CheckReceiveDetailPresenterSsc checkReceiveDetailPresenterSsc, ImageLoader imageLoader) {
    checkReceiveDetailPresenterSsc.imageLoader = imageLoader;
  }

    public static void injectPagePojo(CheckReceiveDetailPresenterSsc checkReceiveDetailPresenterSsc,
                                      CheckReceiveDetailPagePojoSsc pagePojo) {
        // The page object is stored in the presenter's checkReceiveDetailPage field.
        checkReceiveDetailPresenterSsc.checkReceiveDetailPage = pagePojo;
    }
}
