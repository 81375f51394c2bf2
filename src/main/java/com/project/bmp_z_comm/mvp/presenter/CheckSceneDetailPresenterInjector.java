/*
 * Writes the injected dependencies straight into a CheckSceneDetailPresenter's fields, with one
 * static method per field, and CheckSceneDetailPresenterFactory calls them right after
 * construction. Each method overwrites its field with whatever value it receives, and the order of
 * calls does not matter.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.pojo.pagePojo.CheckScenePagePojo;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final  class CheckSceneDetailPresenterInjector implements MembersInjector<CheckSceneDetailPresenter> {

    /**
     * Left empty, so calling it on a presenter sets nothing; only the static methods fill the
     * fields.
     */
    @Override
    public void injectMembers(CheckSceneDetailPresenter instance) {
        // Fields are set through the static inject methods.
    }

    public static void injectAppManager(CheckSceneDetailPresenter checkSceneDetailPresenter, AppManager appManager) {
    checkSceneDetailPresenter.appManager = appManager;
  }

    public static void injectApplication(CheckSceneDetailPresenter checkSceneDetailPresenter,
                                         Application application) {
        checkSceneDetailPresenter.application = application;
    }

    public static void injectErrorHandler(CheckSceneDetailPresenter checkSceneDetailPresenter,
                                          RxErrorHandler rxErrorHandler) {
        // The error handler is stored in the presenter's rxErrorHandler field.
        checkSceneDetailPresenter.rxErrorHandler = rxErrorHandler;
    }

    public static void injectImageLoader(CheckSceneDetailPresenter checkSceneDetailPresenter, ImageLoader imageLoader) {
    checkSceneDetailPresenter.imageLoader = imageLoader;
  }

    public static void injectPagePojo(CheckSceneDetailPresenter checkSceneDetailPresenter,
                                      CheckScenePagePojo checkScenePagePojo) {
        // The page object is stored as checkScenePage.
        checkSceneDetailPresenter.checkScenePage = checkScenePagePojo;
    }
}
