/*
 * Builds CheckSceneDetailPresenter instances for Dagger from seven providers that the factory
 * holds for its whole lifetime. Each get call constructs a presenter from the model and view
 * providers, then fills the remaining fields through CheckSceneDetailPresenterInjector, so the
 * presenter's constructor runs before any of those fields are set. create is a static alternative
 * to the constructor and passes the same providers through unchanged.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.CheckResultView;
import com.project.bmp_z_comm.contract.DetailCheckRepository;
import com.project.bmp_z_comm.pojo.pagePojo.CheckScenePagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final  class CheckSceneDetailPresenterFactory implements Factory<CheckSceneDetailPresenter> {
    private final Provider<DetailCheckRepository> modelProvider;
    /**
     * Despite its name, this provider supplies the CheckResultView, which becomes the presenter's
     * second constructor argument.
     */
    private final Provider<CheckResultView> repositoryProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<CheckScenePagePojo> pagePojoProvider;

    public CheckSceneDetailPresenterFactory(Provider<DetailCheckRepository> modelProvider,
                                            Provider<CheckResultView> repositoryProvider,
                                            Provider<RxErrorHandler> errorHandlerProvider,
                                            Provider<Application> applicationProvider,
                                            Provider<ImageLoader> imageLoaderProvider,
                                            Provider<AppManager> appManagerProvider,
                                            Provider<CheckScenePagePojo> pagePojoProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.pagePojoProvider = pagePojoProvider;
    }

    /**
     * Every call creates a new presenter and calls get once on each provider, in the order model,
     * view, error handler, application, image loader, app manager, page object; whether presenters
     * share injected objects depends on what the providers return.
     */
    @Override
    public CheckSceneDetailPresenter get() {
        CheckSceneDetailPresenter instance = new CheckSceneDetailPresenter(this.modelProvider.get(),
                this.repositoryProvider.get());
        // Field injection comes after construction, so the constructor cannot rely on the error
        // handler, application, image loader, app manager or page object.
        CheckSceneDetailPresenterInjector.injectErrorHandler(instance,
                this.errorHandlerProvider.get());
        CheckSceneDetailPresenterInjector.injectApplication(instance, this.applicationProvider.get());
        CheckSceneDetailPresenterInjector.injectImageLoader(instance, this.imageLoaderProvider.get());
        CheckSceneDetailPresenterInjector.injectAppManager(instance, this.appManagerProvider.get());
        CheckSceneDetailPresenterInjector.injectPagePojo(instance, this.pagePojoProvider.get());
        return instance;
    }

    /**
     * Returns a new factory that wraps the given providers; no provider is called until get runs.
     */
    public static CheckSceneDetailPresenterFactory create(Provider<DetailCheckRepository> modelProvider,
                                                          Provider<CheckResultView> repositoryProvider,
                                                          Provider<RxErrorHandler> errorHandlerProvider,
                                                          Provider<Application> applicationProvider,
                                                          Provider<ImageLoader> imageLoaderProvider,
                                                          Provider<AppManager> appManagerProvider,
                                                          Provider<CheckScenePagePojo> pagePojoProvider) {
        return new CheckSceneDetailPresenterFactory(modelProvider, repositoryProvider,
                errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider,
                pagePojoProvider);
    }
}
