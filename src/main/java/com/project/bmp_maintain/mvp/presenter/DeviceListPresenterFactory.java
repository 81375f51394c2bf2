/*
 * Builds DeviceListPresenterMt objects for Dagger from seven stored providers. The model and
 * dependencies providers feed the constructor, and the other five values are written in afterwards
 * through DeviceListPresenterMembersInjector. Every call to get asks all seven providers again, so
 * whether two presenters share a dependency depends on how that provider's binding is scoped.
 */
package com.project.bmp_maintain.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.project.bmp_maintain.contract.DeviceListDependencies;
import com.project.bmp_maintain.contract.DeviceListModel2;
import com.project.bmp_maintain.pojo.state.DeviceState;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceListPresenterFactory implements Factory<DeviceListPresenterMt> {
    /**
     * Only the provider is stored, not a value, so constructing the factory resolves nothing. The
     * model is requested once per presenter built.
     */
    private final Provider<DeviceListModel2> deviceModel;

    private final Provider<DeviceListDependencies> deviceRepository;

    private final Provider<RxErrorHandler> errorHandler;

    private final Provider<Application> application;

    private final Provider<ImageLoader> imageLoader;

    private final Provider<AppManager> appManager;

    /**
     * Its DeviceState ends up in the presenter's deviceStore field.
     */
    private final Provider<DeviceState> deviceDataSource;

    public DeviceListPresenterFactory(Provider<DeviceListModel2> deviceModelProvider, Provider<DeviceListDependencies> deviceRepositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<DeviceState> deviceDataSourceProvider) {

        this.deviceModel = deviceModelProvider;
        this.deviceRepository = deviceRepositoryProvider;
        this.errorHandler = errorHandlerProvider;
        this.application = applicationProvider;
        this.imageLoader = imageLoaderProvider;
        this.appManager = appManagerProvider;
        this.deviceDataSource = deviceDataSourceProvider;
    }

    /**
     * Takes the same seven providers in the same order as the constructor. All seven types are
     * distinct, so a misplaced argument fails to compile.
     */
    public static DeviceListPresenterFactory create(Provider<DeviceListModel2> deviceModelProvider, Provider<DeviceListDependencies> deviceRepositoryProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider, Provider<DeviceState> deviceDataSourceProvider) {

        return new DeviceListPresenterFactory(deviceModelProvider, deviceRepositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, deviceDataSourceProvider);
    }

    @Override
    public DeviceListPresenterMt get() {
        // The constructor receives only the model and dependencies. The other five fields are
        // still unset while its body runs, so constructor logic must not read them.
        DeviceListPresenterMt instance = new DeviceListPresenterMt(deviceModel.get(), deviceRepository.get());

        // These five lines are independent writes to separate fields. Their order only fixes the
        // order in which the providers are asked.
        DeviceListPresenterMembersInjector.injectErrorHandler(instance, errorHandler.get());
        DeviceListPresenterMembersInjector.injectApplication(instance, application.get());
        DeviceListPresenterMembersInjector.injectImageLoader(instance, imageLoader.get());
        DeviceListPresenterMembersInjector.injectAppManager(instance, appManager.get());
        DeviceListPresenterMembersInjector.injectDeviceDataSource(instance, deviceDataSource.get());

        // A new presenter is returned on every call, because the constructor runs each time.
        return instance;
    }
}
