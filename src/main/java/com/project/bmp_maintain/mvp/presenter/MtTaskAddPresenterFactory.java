/*
 * Creates MtTaskAddPresenter objects from seven stored providers. The MaintainAddModel and
 * MaintainTaskAddDependencies go to the constructor. The error handler, application, image loader,
 * app manager and MaintainSession are then passed to MtTaskAddPresenterMembersInjector. No
 * provider is consulted until get, and each get consults all seven again.
 */
package com.project.bmp_maintain.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_maintain.contract.MaintainAddModel;
import com.project.bmp_maintain.contract.MaintainTaskAddDependencies;
import com.project.bmp_maintain.pojo.state.MaintainSession;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MtTaskAddPresenterFactory implements Factory<MtTaskAddPresenter> {
    /**
     * Held as a provider rather than a value, so the model is produced lazily, once for each
     * presenter built.
     */
    private final Provider<MaintainAddModel> mtTaskAddModel;

    private final Provider<MaintainTaskAddDependencies> mtTaskAddRepository;

    private final Provider<RxErrorHandler> errorHandler;

    private final Provider<Application> application;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<AppManager> appManager;

    /**
     * Supplies the MaintainSession that ends up in the presenter's maintainStore field.
     */
    private final Provider<MaintainSession> mtTaskAddDataSource;

    public MtTaskAddPresenterFactory(Provider<MaintainAddModel> mtTaskAddModelProvider, Provider<MaintainTaskAddDependencies> mtTaskAddRepositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<MaintainSession> mtTaskAddDataSourceProvider) {

        this.mtTaskAddModel = mtTaskAddModelProvider;
        this.mtTaskAddRepository = mtTaskAddRepositoryProvider;
        this.errorHandler = errorHandlerProvider;
        this.application = applicationProvider;
        this.imageLoader = imageLoaderProvider;
        this.appManager = appManagerProvider;
        this.mtTaskAddDataSource = mtTaskAddDataSourceProvider;
    }

    /**
     * Takes the constructor's parameters in the same order. All seven types differ, so passing
     * them out of order does not compile.
     */
    public static MtTaskAddPresenterFactory create(Provider<MaintainAddModel> mtTaskAddModelProvider, Provider<MaintainTaskAddDependencies> mtTaskAddRepositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<MaintainSession> mtTaskAddDataSourceProvider) {

        return new MtTaskAddPresenterFactory(mtTaskAddModelProvider, mtTaskAddRepositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, mtTaskAddDataSourceProvider);
    }

    @Override
    public MtTaskAddPresenter get() {
        // The constructor takes only the model and repository. The error handler, application,
        // ImageLoader, AppManager and MaintainSession are set after it returns, so the constructor sees them as
        // null.
        MtTaskAddPresenter instance = new MtTaskAddPresenter(mtTaskAddModel.get(), mtTaskAddRepository.get());

        // Each line writes a different field, so swapping these lines only changes the order in
        // which the providers are asked.
        MtTaskAddPresenterMembersInjector.injectErrorHandler(instance, errorHandler.get());
        MtTaskAddPresenterMembersInjector.injectApplication(instance, application.get());
        MtTaskAddPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
        MtTaskAddPresenterMembersInjector.injectAppManager(instance, appManager.get());
        // The session field is written last. Whether each presenter gets its own MaintainSession
        // or shares one depends on how that provider's binding is scoped.
        MtTaskAddPresenterMembersInjector.injectMtTaskAddDataSource(instance, mtTaskAddDataSource.get());

        // Each get yields a separate presenter object, since new runs on every call.
        return instance;
    }
}
