/*
 * Assembles the objects a QR code device info screen needs: a presenter and a page data object,
 * built from the SelectView given to the builder and from services read out of the app component.
 * The builder's setter for the app component is named activityComponent, and build() fails unless
 * both it and view() were called. The constructor runs initialize() once to wire the providers in
 * dependency order. inject() then writes the cached presenter and page object into the activity,
 * so the presenter and the activity work on one shared page object.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_business.contract.SelectView;
import com.project.bmp_business.di.module.QrcodeDeviceInfoPageFactory;
import com.project.bmp_business.mvp.model.QrcodeDeviceInfoModel;
import com.project.bmp_business.mvp.model.QrcodeDeviceInfoModelFactory;
import com.project.bmp_business.mvp.presenter.QrcodeDeviceInfoPresenter;
import com.project.bmp_business.mvp.presenter.QrcodeDeviceInfoPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.QrcodeDeviceInfoActivity;
import com.project.bmp_business.mvp.ui.activity.QrcodeDeviceInfoActivityInjector;
import com.project.bmp_business.pojo.QrcodeDeviceInfoPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the QR code device info presenter and page data from the app component's providers.
 */
public final class DaggerQrcodeDeviceInfoComponent implements QrcodeDeviceInfoComponent {
    /**
     * Cached model, created on the first get() and reused for the life of this component.
     */
    private Provider<QrcodeDeviceInfoModel> modelProvider;

    /**
     * Returns the SelectView stored by Builder.view() on every get().
     */
    private Provider<SelectView> viewProvider;

    /**
     * Cached page object; the same instance goes to the presenter and to the activity.
     */
    private Provider<QrcodeDeviceInfoPagePojo> pagePojoProvider;

    /**
     * Cached presenter; its first get() also creates the model and page object.
     */
    private Provider<QrcodeDeviceInfoPresenter> presenterProvider;

    /**
     * Not cached: this adapter and the others below ask the app component again on every get().
     */
    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    public static QrcodeDeviceInfoComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each provider must be assigned before it is passed to a factory, so the adapters come first,
     * then the model, the view and the remaining adapters, then the page object, and the presenter
     * last. Nothing is created here; the factories only hold providers until get() is called.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // The model receives providers rather than values, so the repository manager, Gson and
        // application are fetched only when the model is first built.
        this.modelProvider =
                DoubleCheck.provider(
                        QrcodeDeviceInfoModelFactory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));

        // The builder stores the SelectView in the field named qrcodeDeviceInfoModule; this wraps
        // that object so every get() returns it.
        this.viewProvider = InstanceFactory.create(builder.qrcodeDeviceInfoModule);

        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        this.pagePojoProvider =
                DoubleCheck.provider(QrcodeDeviceInfoPageFactory.getInstance());

        // The raw Provider cast skips generic type checking for the model argument, so a type
        // mismatch with the factory would show up only at runtime.
        this.presenterProvider =
                DoubleCheck.provider(
                        QrcodeDeviceInfoPresenterFactory.create(
                                (Provider) modelProvider,
                                viewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                pagePojoProvider));
    }

    /**
     * presenterProvider.get() runs first and, on the first injection, creates the page object;
     * pagePojoProvider.get() then returns that same cached object.
     */
    private QrcodeDeviceInfoActivity injectActivity(QrcodeDeviceInfoActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        QrcodeDeviceInfoActivityInjector.injectQrcodeDeviceInfoPojo(instance, pagePojoProvider.get());
        return instance;
    }

    @Override
    public void inject(QrcodeDeviceInfoActivity activity) {
        injectActivity(activity);
    }

    /**
     * Private, so instances come only from Builder.build(), which has already checked both inputs.
     */
    private DaggerQrcodeDeviceInfoComponent(Builder builder) {

        initialize(builder);
    }

    /**
     * Collects the two required inputs; setters return this for chaining, may be called in any
     * order, and a later call replaces an earlier value.
     */
    private static final class Builder implements QrcodeDeviceInfoComponent.Builder {
        private SelectView qrcodeDeviceInfoModule;

        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public Builder view(SelectView qrcodeDeviceInfoModule) {
            // A null argument fails here with a NullPointerException, so build() only has to
            // detect a setter that was never called.
            this.qrcodeDeviceInfoModule = Preconditions.checkNotNull(qrcodeDeviceInfoModule);
            return this;
        }

        /**
         * Despite its name, this setter supplies the app component that every adapter provider
         * below reads from.
         */
        @Override
        public Builder activityComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public QrcodeDeviceInfoComponent build() {
            // The app component is checked before the view, so when both are missing the message
            // names the app component.
            if (appComponent == null) {
                throw new IllegalStateException(
                        com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (qrcodeDeviceInfoModule == null) {
                throw new IllegalStateException(
                        SelectView.class.getCanonicalName() + " must be set");
            }
            return new DaggerQrcodeDeviceInfoComponent(this);
        }
    }

    /**
     * Turns the app component's repositoryManager() into a Provider; a null result throws
     * NullPointerException with the given message.
     */
    private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(
                    appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(
                    appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
