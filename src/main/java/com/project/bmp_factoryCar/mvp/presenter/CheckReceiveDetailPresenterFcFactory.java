/*
 * Builds a fully wired CheckReceiveDetailPresenterFc for Dagger. The model and view go into the
 * constructor, and the other five dependencies are then written onto the new instance through the
 * static setters of CheckReceiveDetailPresenterFcMembersInjector. Each get() call reads every
 * provider again and returns a new presenter, so whether dependencies are shared depends only on
 * the providers passed in.
 */
package com.project.bmp_factoryCar.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_factoryCar.contract.ApplyFormModel;
import com.project.bmp_factoryCar.contract.ApplyFormView;
import com.project.bmp_factoryCar.pojo.pagePojo.CheckReceiveDetailPagePojoFc;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckReceiveDetailPresenterFcFactory implements Factory<CheckReceiveDetailPresenterFc> {

    /**
     * Providers are stored instead of values, so nothing is resolved until get() builds a
     * presenter.
     */
    private final Provider<ApplyFormModel> modelProvider;
    private final Provider<ApplyFormView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<CheckReceiveDetailPagePojoFc> pagePojoProvider;

    /**
     * Only stores the seven providers. None of them is called here, so building the factory has no
     * side effects on the dependency graph.
     */
    public CheckReceiveDetailPresenterFcFactory(Provider<ApplyFormModel> modelProvider, Provider<ApplyFormView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<CheckReceiveDetailPagePojoFc> pagePojoProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.pagePojoProvider = pagePojoProvider;
    }

    /**
     * Static entry point used by the component. It behaves exactly like the constructor.
     */
    public static CheckReceiveDetailPresenterFcFactory create(Provider<ApplyFormModel> modelProvider, Provider<ApplyFormView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<CheckReceiveDetailPagePojoFc> pagePojoProvider) {
        return new CheckReceiveDetailPresenterFcFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, pagePojoProvider);
    }

    @Override
    public CheckReceiveDetailPresenterFc get() {
        // Only model and view are constructor arguments. The remaining fields stay null until the
        // injector calls below have all run, so the instance must not be used before get()
        // returns.
        CheckReceiveDetailPresenterFc checkReceiveDetailPresenterFc = new CheckReceiveDetailPresenterFc(modelProvider.get(), viewProvider.get());
        // This order differs from injectMembers, which puts the image loader before the app
        // manager. That does not matter, because each setter only assigns one field and none of
        // them reads another.
        CheckReceiveDetailPresenterFcMembersInjector.injectErrorHandler(checkReceiveDetailPresenterFc, errorHandlerProvider.get());
        CheckReceiveDetailPresenterFcMembersInjector.injectApplication(checkReceiveDetailPresenterFc, applicationProvider.get());
        CheckReceiveDetailPresenterFcMembersInjector.injectAppManager(checkReceiveDetailPresenterFc, appManagerProvider.get());
        CheckReceiveDetailPresenterFcMembersInjector.injectImageLoader(checkReceiveDetailPresenterFc, imageLoaderProvider.get());
        CheckReceiveDetailPresenterFcMembersInjector.injectPagePojo(checkReceiveDetailPresenterFc, pagePojoProvider.get());
        return checkReceiveDetailPresenterFc;
    }
}
