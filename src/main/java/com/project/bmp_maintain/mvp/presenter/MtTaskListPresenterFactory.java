/*
 * Builds MtTaskListPresenter objects from eight providers. The model and view feed the
 * constructor; the error handler, application, image loader, app manager and two lists are then
 * written in through MtTaskListPresenterMembersInjector. All eight providers are asked on every
 * get, and each get returns a new presenter.
 */
package com.project.bmp_maintain.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_maintain.contract.MaintainTaskListModel;
import com.project.bmp_maintain.contract.MaintainTaskListView;
import com.project.bmp_maintain.pojo.MtTaskListPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MtTaskListPresenterFactory implements Factory<MtTaskListPresenter> {
    private final Provider<MaintainTaskListModel> mtTaskListModel;

    private final Provider<MaintainTaskListView> mtTaskListView;

    private final Provider<RxErrorHandler> errorHandler;

    private final Provider<Application> application;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<AppManager> appManager;

    /**
     * Supplies the list of BL_FilterBasePojo filters. The presenter receives the list object
     * itself, since the injector assigns the reference.
     */
    private final Provider<List<BL_FilterBasePojo>> filterList;

    /**
     * Supplies the list of MtTaskListPojo tasks for the presenter's taskList field. Both list
     * providers are typed Provider of List, so only the element type tells them apart at compile
     * time.
     */
    private final Provider<List<MtTaskListPojo>> taskList;

    public MtTaskListPresenterFactory(Provider<MaintainTaskListModel> mtTaskListModelProvider, Provider<MaintainTaskListView> mtTaskListViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<List<BL_FilterBasePojo>> filterListProvider,
                                      Provider<List<MtTaskListPojo>> taskListProvider) {

        this.mtTaskListModel = mtTaskListModelProvider;
        this.mtTaskListView = mtTaskListViewProvider;
        this.errorHandler = errorHandlerProvider;
        this.application = applicationProvider;
        this.imageLoader = imageLoaderProvider;
        this.appManager = appManagerProvider;
        this.filterList = filterListProvider;
        this.taskList = taskListProvider;
    }

    /**
     * Takes eight providers in the constructor's order. The two List providers differ only in
     * element type, which generics still check, so swapping them does not compile.
     */
    public static MtTaskListPresenterFactory create(Provider<MaintainTaskListModel> mtTaskListModelProvider, Provider<MaintainTaskListView> mtTaskListViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<List<BL_FilterBasePojo>> filterListProvider,
                                                    Provider<List<MtTaskListPojo>> taskListProvider) {

        return new MtTaskListPresenterFactory(mtTaskListModelProvider, mtTaskListViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, filterListProvider, taskListProvider);
    }

    @Override
    public MtTaskListPresenter get() {
        // The model and view are the only constructor inputs. The two lists and the four services
        // are still null while the constructor body runs.
        MtTaskListPresenter instance = new MtTaskListPresenter(mtTaskListModel.get(), mtTaskListView.get());

        MtTaskListPresenterMembersInjector.injectErrorHandler(instance, errorHandler.get());
        MtTaskListPresenterMembersInjector.injectApplication(instance, application.get());
        MtTaskListPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
        MtTaskListPresenterMembersInjector.injectAppManager(instance, appManager.get());
        // The filter list is written before the task list, but the two are independent writes to
        // separate fields.
        MtTaskListPresenterMembersInjector.injectFilterList(instance, filterList.get());
        MtTaskListPresenterMembersInjector.injectTaskList(instance, taskList.get());

        // Every injectable field has been set by now, and each call returns a separate presenter.
        return instance;
    }
}
