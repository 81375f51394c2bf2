/*
 * Wires a DeviceManageDetailActivity to a presenter and a page object through a provider graph
 * that lives as long as one component instance. The Builder supplies the AppComponent and a
 * SimpleView. initialize builds adapters over the AppComponent, then a cached model, a cached page
 * object and finally a cached presenter that receives all of them. inject first fetches the
 * presenter, which triggers the lazy creation of the graph, and then the page object. Both come
 * from DoubleCheck providers, so the activity and the presenter's page provider share one page
 * object.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_z_comm.contract.SimpleView;
import com.project.bmp_z_comm.di.pagepojo.DeviceManageDetailPageFactory;
import com.project.bmp_z_comm.mvp.model.DeviceManageDetailModel;
import com.project.bmp_z_comm.mvp.model.DeviceManageDetailModelFactory;
import com.project.bmp_z_comm.mvp.presenter.DeviceManageDetailPresenter;
import com.project.bmp_z_comm.mvp.presenter.DeviceManageDetailPresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.DeviceManageDetailActivity;
import com.project.bmp_z_comm.mvp.ui.activity.DeviceManageDetailActivityInjector;
import com.project.bmp_z_comm.pojo.pagePojo.DeviceManageDetailPagePojo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceManageDetailComponent2 implements DeviceManageDetailComponent {

    /**
     * On the same component, repeated calls inject the same presenter and page object each time.
     */
    @Override
    public void inject(DeviceManageDetailActivity activity) {
        injectActivity(activity);
    }

    /**
     * Lazily created and then cached, using the repository manager, Gson and Application adapters.
     */
    private Provider<DeviceManageDetailModel> model;

    /**
     * Hands back the builder's SimpleView on every get.
     */
    private Provider<SimpleView> viewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * Any get on this provider returns one cached page object, which keeps the activity and the
     * presenter in step.
     */
    private Provider<DeviceManageDetailPagePojo> pagePojo;

    /**
     * Cached presenter, made on its first get.
     */
    private Provider<DeviceManageDetailPresenter> presenter;

    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    /**
     * Only Builder.build calls this, after checking that both inputs are present.
     */
    private DeviceManageDetailComponent2(Builder builder) {
        initialize(builder);
    }

    /**
     * Usage: builder().appComponent(app).view(view).build(); if either setter is skipped, build
     * throws IllegalStateException.
     */
    public static DeviceManageDetailComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The order is required because each factory captures whatever provider fields exist when it
     * is created. The adapters come before the model, and the model, view, adapters and pagePojo
     * all come before the presenter; moving the presenter earlier would hand it null providers.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck locks on first creation, so concurrent first requests still produce a single
        // model.
        this.model =
                DoubleCheck.provider(
                        DeviceManageDetailModelFactory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // The view is non-null here because the builder rejected null.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // A new page object is made on the first get and reused for every later get.
        this.pagePojo = DoubleCheck.provider(DeviceManageDetailPageFactory.create());
        // Builds nothing yet. The raw Provider cast removes the generic type check for the model
        // argument alone.
        this.presenter =
                DoubleCheck.provider(
                        DeviceManageDetailPresenterFactory.create(
                                (Provider) model,
                                viewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                pagePojo));
    }

    /**
     * The order of the two gets does not change the result: both return cached instances, so the
     * page object set on the activity matches the presenter's. The instance passed in is returned
     * unchanged.
     */
    private DeviceManageDetailActivity injectActivity(DeviceManageDetailActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        DeviceManageDetailActivityInjector.injectPage(instance, pagePojo.get());
        return instance;
    }

    /**
     * Every adapter here keeps the AppComponent and calls it on each get, so repeated gets reach
     * the AppComponent each time.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // A null from the AppComponent is turned into a NullPointerException carrying this
            // message.
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the presenter factory only.
     */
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

    /**
     * Feeds the model factory only.
     */
    private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the model factory only.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the presenter factory only.
     */
    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the presenter factory only.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Chaining builder; a second call to a setter overwrites the first value.
     */
    private static final class Builder implements DeviceManageDetailComponent.Builder {
        private com.jess.arms.di.component.AppComponent appComponent;

        private SimpleView view;

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // A null argument throws NullPointerException here rather than later in build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(SimpleView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DeviceManageDetailComponent build() {
            // Handles a setter that was never called; build() without appComponent(...) throws
            // IllegalStateException("com.jess.arms.di.component.AppComponent must be set").
            if (appComponent == null) {
                throw new IllegalStateException(
                        com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(SimpleView.class.getCanonicalName() + " must be set");
            }
            // The builder's fields are copied into providers during construction, and the builder
            // is not retained.
            return new DeviceManageDetailComponent2(this);
        }
    }
}
