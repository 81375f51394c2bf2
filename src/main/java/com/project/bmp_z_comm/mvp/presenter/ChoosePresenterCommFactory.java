/*
 * Produces ChoosePresenterComm instances for Dagger from six providers. get constructs each
 * presenter from the PlainModel and PlainView providers, then assigns the error handler,
 * application, image loader and app manager through ChoosePresenterMembersInjector's static
 * methods, so those four fields are unset while the constructor runs. Unlike the other factories
 * in this package, this one injects no page object.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.PlainModel;
import com.project.bmp_z_comm.contract.PlainView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final  class ChoosePresenterCommFactory implements Factory<ChoosePresenterComm> {
    private final Provider<PlainModel> modelProvider;
    /**
     * Whatever the field's name suggests, this provider supplies the PlainView that becomes the
     * presenter's second constructor argument.
     */
    private final Provider<PlainView> repositoryProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public ChoosePresenterCommFactory(Provider<PlainModel> modelProvider,
                                      Provider<PlainView> repositoryProvider,
                                      Provider<RxErrorHandler> errorHandlerProvider,
                                      Provider<Application> applicationProvider,
                                      Provider<ImageLoader> imageLoaderProvider,
                                      Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Each call returns a new presenter and asks each provider for a value exactly once, in the
     * order model, view, error handler, application, image loader, app manager.
     */
    @Override
    public ChoosePresenterComm get() {
        ChoosePresenterComm instance = new ChoosePresenterComm(this.modelProvider.get(),
                this.repositoryProvider.get());
        // For this presenter the injector method is named injectRxErrorHandler, unlike the
        // injectErrorHandler used by the other injectors here.
        ChoosePresenterMembersInjector.injectRxErrorHandler(instance, this.errorHandlerProvider.get());
        ChoosePresenterMembersInjector.injectApplication(instance, this.applicationProvider.get());
        ChoosePresenterMembersInjector.injectImageLoader(instance, this.imageLoaderProvider.get());
        ChoosePresenterMembersInjector.injectAppManager(instance, this.appManagerProvider.get());
        return instance;
    }

    /**
     * Static shortcut for the constructor; the providers are only stored, and none is called until
     * get runs.
     */
    public static ChoosePresenterCommFactory create(Provider<PlainModel> modelProvider,
                                                    Provider<PlainView> repositoryProvider,
                                                    Provider<RxErrorHandler> errorHandlerProvider,
                                                    Provider<Application> applicationProvider,
                                                    Provider<ImageLoader> imageLoaderProvider,
                                                    Provider<AppManager> appManagerProvider) {
        return new ChoosePresenterCommFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
