/*
 * Writes injected dependencies straight into a PunchYcPresenter's fields through static methods,
 * one per field; PunchYcPresenterFactory calls them right after it constructs the presenter.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.PunchYcPagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final  class PunchYcPresenterInjector implements MembersInjector<PunchYcPresenter> {

    /**
     * Empty, so calling it leaves every field as it was.
     */
    @Override
    public void injectMembers(PunchYcPresenter instance) {
        // Fields are set through the static inject methods.
    }

    public static void injectAppManager(PunchYcPresenter punchYcPresenter, AppManager appManager) {
    punchYcPresenter.appManager = appManager;
  }

    public static void injectApplication(PunchYcPresenter punchYcPresenter, Application application) {
        punchYcPresenter.application = application;
    }

    public static void injectErrorHandler(PunchYcPresenter punchYcPresenter, RxErrorHandler errorHandler) {
        punchYcPresenter.errorHandler = errorHandler;
    }

    public static void injectImageLoader(PunchYcPresenter punchYcPresenter, ImageLoader imageLoader) {
    punchYcPresenter.imageLoader = imageLoader;
  }

    public static void injectPagePojo(PunchYcPresenter punchYcPresenter, PunchYcPagePojo punchYcPagePojo) {
        // The page object is stored as punchPagePojo.
        punchYcPresenter.punchPagePojo = punchYcPagePojo;
    }
}
