/*
 * Wires and holds the objects behind the device detail screen and injects DeviceDetailPppActivity.
 * The builder takes an AppComponent and the view. initialize creates forwarding wrappers over the
 * AppComponent, a fixed view provider, and memoized providers for the model, page pojo and
 * presenter, each after the providers it consumes. inject writes the presenter and the device page
 * pojo into the activity, so one component supplies exactly one of each.
 */
package com.project.bmp_pipePublic.component;

import android.app.Application;

import com.project.bmp_pipePublic.mvp.contract.DeviceDetailView;
import com.project.bmp_pipePublic.di.pojo.DeviceDetailPagePojoFactory;
import com.project.bmp_pipePublic.mvp.model.DeviceDetailModelFactory;
import com.project.bmp_pipePublic.mvp.model.DeviceDetailModelPpp;
import com.project.bmp_pipePublic.mvp.presenter.DeviceDetailPresenterPpp;
import com.project.bmp_pipePublic.mvp.presenter.DeviceDetailPresenterPpp_Factory;
import com.project.bmp_pipePublic.mvp.ui.activity.DeviceDetailPppActivity;
import com.project.bmp_pipePublic.mvp.ui.activity.DeviceDetailPppActivityMembersInjector;
import com.project.bmp_pipePublic.pagePojo.DeviceDetailPagePojoPpp;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Obtained only through builder().build(), since the constructor is private.
 */
@SuppressWarnings("unchecked")
public final class DaggerDeviceDetailComponent implements DeviceDetailComponent {

    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    /**
     * Memoized model: created on the first get() and returned again on every later get().
     */
    private Provider<DeviceDetailModelPpp> modelProvider;
    /**
     * Returns the view that was bound in the builder, unchanged.
     */
    private Provider<DeviceDetailView> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    /**
     * Memoized, so the page pojo the activity receives is the same object that any other get() on
     * this provider returns.
     */
    private Provider<DeviceDetailPagePojoPpp> pagePojoProvider;
    /**
     * Memoized presenter, shared by every inject call on this component.
     */
    private Provider<DeviceDetailPresenterPpp> presenterProvider;

    private DaggerDeviceDetailComponent(Builder builder) {

        initialize(builder);
    }

    public static DeviceDetailComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Runs once from the constructor, after build() has confirmed that both builder fields are
     * set.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Depends only on the repository manager, Gson and Application providers set just above.
        this.modelProvider = dagger.internal.DoubleCheck.provider(DeviceDetailModelFactory
                .create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Wraps the bound view so that it can be passed where a provider is expected.
        this.viewProvider = dagger.internal.InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The factory needs no inputs, yet it must be assigned before the presenter line that uses
        // it.
        this.pagePojoProvider = dagger.internal.DoubleCheck.provider(DeviceDetailPagePojoFactory.create());
        // Placed last because create keeps the provider references it receives; any input field
        // still unassigned would go in as null. The raw cast strips the model provider's type
        // argument, which the class-level unchecked suppression tolerates.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                    DeviceDetailPresenterPpp_Factory
                        .create(
                                (Provider) modelProvider,
                                viewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                pagePojoProvider));
    }

    /**
     * Presenter first, then the page pojo. Both come from memoized providers, so a second activity
     * injected by this component gets the same pair.
     */
    private DeviceDetailPppActivity injectDeviceDetailPppActivity(DeviceDetailPppActivity instance) {
        // The first get() runs the presenter factory; after that the stored presenter is returned.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(
                instance, presenterProvider.get());
        // Creates the page pojo on first use and reuses it afterwards.
        DeviceDetailPppActivityMembersInjector.injectDevicePagePojo(
                instance, pagePojoProvider.get());
        return instance;
    }

    @Override
    public void inject(DeviceDetailPppActivity activity) {
        injectDeviceDetailPppActivity(activity);
    }

    /**
     * Collects the two inputs; every build() produces a fresh component with its own memoized
     * objects.
     */
    private static final class Builder implements DeviceDetailComponent.Builder {

        /**
         * Null until view(...) sets it, and build() rejects that state.
         */
        private DeviceDetailView view;

        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public DeviceDetailComponent build() {
            // Checked ahead of the view, so when both are missing the message names AppComponent.
            if (appComponent == null) {

                throw new IllegalStateException(
                        com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }

            if (view == null) {

                throw new IllegalStateException(
                        DeviceDetailView.class.getCanonicalName() + " must be set");
            }

            // initialize, called by the constructor, turns these fields into providers.
            return new DaggerDeviceDetailComponent(this);
        }

        @Override
        public Builder view(DeviceDetailView view) {
            // checkNotNull throws a NullPointerException at once if the view is null.
            this.view = dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // The same check applies here; a later call replaces the earlier AppComponent.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each wrapper stores the app component from the builder and calls it on every get(), with a
     * message stating that null cannot be returned. This one reads rxErrorHandler().
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // A null from rxErrorHandler() surfaces when the presenter is built, not at build().
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads appManager(). It is passed only to the presenter factory.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            // Forwards every call to appManager(); a null result throws with the message.
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads repositoryManager(). It is passed only to the model factory.
     */
    private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            // A non-null repository manager passes through unchanged.
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads gson(). It is passed only to the model factory.
     */
    private static class GsonProvider implements Provider<com.google.gson.Gson> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.google.gson.Gson get() {
            // Nothing is cached, so each call reflects what gson() returns at that moment.
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads imageLoader(). It is passed only to the presenter factory.
     */
    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            // Forwards to imageLoader() with the same null check.
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads application(). The same instance goes to both the model and presenter factories.
     */
    private static class ApplicationProvider implements Provider<Application> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // The model and the presenter get different objects only if application() returns
            // different ones.
            return dagger.internal.Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
