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

/**
 * Wires the device-manage detail screen from the app component plus one bound SimpleView. Each
 * component instance owns one lazily created model, page object and presenter.
 */
public final class DeviceManageDetailComponent2 implements DeviceManageDetailComponent {

    /**
     * Repeated calls reuse the presenter and page object already held by this component instance.
     */
    @Override
    public void inject(DeviceManageDetailActivity activity) {
        injectActivity(activity);
    }

    private Provider<DeviceManageDetailModel> model;

    private Provider<SimpleView> module;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private ExtrasProvider extrasProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private Provider<DeviceManageDetailPagePojo> pagePojo;

    private Provider<DeviceManageDetailPresenter> presenter;

    private AppManagerProvider appManagerProvider;

    private GsonProvider gsonProvider;

    /**
     * Only reachable through Builder.build(), which has already rejected missing inputs.
     */
    private DeviceManageDetailComponent2(Builder builder) {
        initialize(builder);
    }

    public static DeviceManageDetailComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned before any factory that takes it, or that factory would receive
     * null. The app-component providers are not memoized and query the app component on every
     * get().
     */
    private void initialize(final Builder builder) {
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck creates the model once on first get() and reuses it.
        this.model =
                DoubleCheck.provider(
                        DeviceManageDetailModelFactory.create(
                                appManagerProvider, gsonProvider, applicationProvider));
        this.module = InstanceFactory.create(builder.module);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.extrasProvider = new ExtrasProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        // Memoized so the presenter factory and the activity receive the same page object
        // instance.
        this.pagePojo = DoubleCheck.provider(DeviceManageDetailPageFactory.create());
        this.presenter =
                DoubleCheck.provider(
                        DeviceManageDetailPresenterFactory.create(
                                model,
                                module,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                extrasProvider,
                                imageLoaderProvider,
                                pagePojo));
    }

    /**
     * The presenter is set first, then the page object. Both come from memoized providers, so the
     * activity's page object is the instance the presenter factory was given.
     */
    private DeviceManageDetailActivity injectActivity(DeviceManageDetailActivity instance) {
        com.jess.arms.base.c_2.a(instance, presenter.get());
        DeviceManageDetailActivityInjector.injectPage(instance, pagePojo.get());
        return instance;
    }

    /**
     * Forwards to the app component on every get(). A null result throws NullPointerException with
     * the message below.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.a.a.a_2 appComponent;

        RxErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.c(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<com.jess.arms.c.j> {
        private final com.jess.arms.a.a.a_2 appComponent;

        AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.j get() {
            return Preconditions.checkNotNull(appComponent.h(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.a.a.a_2 appComponent;

        GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ExtrasProvider implements Provider<com.jess.arms.b.e.c_2> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ExtrasProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.b.e.c_2 get() {
            return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<com.jess.arms.c.d_2> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.d_2 get() {
            return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Setters reject null with NullPointerException; calling one twice keeps the last value.
     */
    private static final class Builder implements DeviceManageDetailComponent.Builder {
        private com.jess.arms.a.a.a_2 appComponent;

        private SimpleView module;

        @Override
        public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder module(SimpleView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing type when either setter was never
         * called.
         */
        @Override
        public DeviceManageDetailComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(
                        com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(SimpleView.class.getCanonicalName() + " must be set");
            }
            return new DeviceManageDetailComponent2(this);
        }
    }
}
