/*
 * Assigns six dependencies to fields of an existing MtTaskListPresenter, one static method per
 * field; two of them are a filter list and a task list. MtTaskListPresenterFactory calls them in
 * order after construction.
 */
package com.project.bmp_maintain.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_maintain.pojo.MtTaskListPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MtTaskListPresenterMembersInjector implements MembersInjector<MtTaskListPresenter> {

    /**
     * Calling this alone leaves all six injectable fields with whatever values they already hold.
     */
    @Override
    public void injectMembers(MtTaskListPresenter instance) {
        // Fields are set through the static inject methods below.
    }

    /**
     * No null check: each setter stores exactly what it is given.
     */
    public static void injectErrorHandler(MtTaskListPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(MtTaskListPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(MtTaskListPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(MtTaskListPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * Stores the caller's list reference directly. Changes made through either reference are
     * visible both to the presenter and to whoever supplied the list.
     */
    public static void injectFilterList(MtTaskListPresenter instance, List<BL_FilterBasePojo> filterList) {
        instance.filterList = filterList;
    }

    /**
     * Assigned by reference like the filter list. A null list is stored as null because nothing
     * here checks it.
     */
    public static void injectTaskList(MtTaskListPresenter instance, List<MtTaskListPojo> taskList) {
        instance.taskList = taskList;
    }
}
