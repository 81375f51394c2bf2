/*
 * Builds PunchYcPresenter instances for Dagger from seven stored providers. get constructs the
 * presenter from the PunchYcModel2 and EmptyView providers, then fills the error handler,
 * application, image loader, app manager and page object through PunchYcPresenterInjector, so
 * those fields stay unset while the constructor runs. create wraps the same providers without
 * calling any of them.
 */
package com.project.bmp_z_comm.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_z_comm.contract.EmptyView;
import com.project.bmp_z_comm.contract.PunchYcModel2;
import com.project.bmp_z_comm.pojo.pagePojo.PunchYcPagePojo;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final  class PunchYcPresenterFactory implements Factory<PunchYcPresenter> {
    private final Provider<PunchYcModel2> modelProvider;
    /**
     * Despite the field's name, this provider supplies the EmptyView that is passed as the
     * presenter's second constructor argument.
     */
    private final Provider<EmptyView> repositoryProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;
    /**
     * Yields the PunchYcPagePojo that ends up in the presenter's punchPagePojo field.
     */
    private final Provider<PunchYcPagePojo> pagePojoProvider;

    public PunchYcPresenterFactory(Provider<PunchYcModel2> modelProvider,
                                   Provider<EmptyView> repositoryProvider,
                                   Provider<RxErrorHandler> errorHandlerProvider,
                                   Provider<Application> applicationProvider,
                                   Provider<ImageLoader> imageLoaderProvider,
                                   Provider<AppManager> appManagerProvider,
                                   Provider<PunchYcPagePojo> pagePojoProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.pagePojoProvider = pagePojoProvider;
    }

    /**
     * Every call makes a new presenter and calls get exactly once on each provider, in field
     * order; an exception from any provider leaves get before a presenter is returned.
     */
    @Override
    public PunchYcPresenter get() {
        PunchYcPresenter instance = new PunchYcPresenter(this.modelProvider.get(),
                this.repositoryProvider.get());
        // Injection runs only after the constructor returns, so the constructor must not depend on
        // these five fields.
        PunchYcPresenterInjector.injectErrorHandler(instance, this.errorHandlerProvider.get());
        PunchYcPresenterInjector.injectApplication(instance, this.applicationProvider.get());
        PunchYcPresenterInjector.injectImageLoader(instance, this.imageLoaderProvider.get());
        PunchYcPresenterInjector.injectAppManager(instance, this.appManagerProvider.get());
        PunchYcPresenterInjector.injectPagePojo(instance, this.pagePojoProvider.get());
        return instance;
    }

    /**
     * Equivalent to calling the constructor with the same seven providers.
     */
    public static PunchYcPresenterFactory create(Provider<PunchYcModel2> modelProvider,
                                                 Provider<EmptyView> repositoryProvider,
                                                 Provider<RxErrorHandler> errorHandlerProvider,
                                                 Provider<Application> applicationProvider,
                                                 Provider<ImageLoader> imageLoaderProvider,
                                                 Provider<AppManager> appManagerProvider,
                                                 Provider<PunchYcPagePojo> pagePojoProvider) {
        return new PunchYcPresenterFactory(modelProvider, repositoryProvider,
                errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider,
                pagePojoProvider);
    }
}
