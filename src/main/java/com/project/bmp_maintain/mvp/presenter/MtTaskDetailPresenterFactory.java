/*
 * Builds MtTaskDetailPresenter objects from seven providers. The MaintainTaskDetailModel and a
 * MaintainTaskAddView go to the constructor, and the remaining five values are written afterwards
 * through MtTaskDetailPresenterMembersInjector. Every get fetches from all seven providers and
 * returns a fresh presenter.
 */
package com.project.bmp_maintain.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_maintain.contract.MaintainTaskAddView;
import com.project.bmp_maintain.contract.MaintainTaskDetailModel;
import com.project.bmp_maintain.pojo.state.MaintainDetailHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MtTaskDetailPresenterFactory implements Factory<MtTaskDetailPresenter> {
    private final Provider<MaintainTaskDetailModel> mtTaskDetailModel;

    /**
     * Holds a MaintainTaskAddView provider whose value becomes the presenter's second constructor
     * argument.
     */
    private final Provider<MaintainTaskAddView> mtTaskDetailView;

    private final Provider<RxErrorHandler> errorHandler;

    private final Provider<Application> application;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<AppManager> appManager;

    /**
     * The MaintainDetailHolder from here is stored in the presenter's taskDataHolder field.
     */
    private final Provider<MaintainDetailHolder> mtTaskDetailDataSource;

    public MtTaskDetailPresenterFactory(Provider<MaintainTaskDetailModel> mtTaskDetailModelProvider, Provider<MaintainTaskAddView> mtTaskDetailViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<MaintainDetailHolder> mtTaskDetailDataSourceProvider) {

        this.mtTaskDetailModel = mtTaskDetailModelProvider;
        this.mtTaskDetailView = mtTaskDetailViewProvider;
        this.errorHandler = errorHandlerProvider;
        this.application = applicationProvider;
        this.imageLoader = imageLoaderProvider;
        this.appManager = appManagerProvider;
        this.mtTaskDetailDataSource = mtTaskDetailDataSourceProvider;
    }

    /**
     * Takes the same seven providers in the constructor's order. Their types are all distinct, so
     * a misplaced argument fails at compile time.
     */
    public static MtTaskDetailPresenterFactory create(Provider<MaintainTaskDetailModel> mtTaskDetailModelProvider, Provider<MaintainTaskAddView> mtTaskDetailViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<MaintainDetailHolder> mtTaskDetailDataSourceProvider) {

        return new MtTaskDetailPresenterFactory(mtTaskDetailModelProvider, mtTaskDetailViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, mtTaskDetailDataSourceProvider);
    }

    @Override
    public MtTaskDetailPresenter get() {
        // The view arrives through the constructor, so it is available while the constructor runs.
        // The error handler, application, image loader, app manager and holder are not; they are
        // set below.
        MtTaskDetailPresenter instance = new MtTaskDetailPresenter(mtTaskDetailModel.get(), mtTaskDetailView.get());


        // The injector writes these into fields named rxErrorHandler, mApplication, mImageLoader
        // and mAppManager. Those names differ from the field names the other presenters here use.
        MtTaskDetailPresenterMembersInjector.injectErrorHandler(instance, errorHandler.get());
        MtTaskDetailPresenterMembersInjector.injectApplication(instance, application.get());
        MtTaskDetailPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
        MtTaskDetailPresenterMembersInjector.injectAppManager(instance, appManager.get());
        // This is the last write; the presenter is fully populated only after this line.
        MtTaskDetailPresenterMembersInjector.injectMtTaskDetailDataSource(instance, mtTaskDetailDataSource.get());

        return instance;
    }
}
