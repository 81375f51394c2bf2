/*
 * Builds and injects the object graph for the device detail screen, implementing
 * DeviceDetailComponent and its Builder. Once build has confirmed an AppComponent and a
 * DeviceDetailView, initialize creates the providers. These are AppComponent-backed wrappers for
 * app-wide objects, a fixed provider for the view, and cached providers for the model, a
 * DeviceDetailPagePojoPpi page object and the presenter. inject gives DeviceDetailPpiActivity that
 * presenter and the same page object, so screen and presenter share one instance.
 */
package com.project.bmp_pipeIndustry.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_pipeIndustry.app.contract.DeviceDetailView;
import com.project.bmp_pipeIndustry.di.module.DeviceDetailPagePojoFactory;
import com.project.bmp_pipeIndustry.mvp.model.DeviceDetailModelPpi;
import com.project.bmp_pipeIndustry.mvp.model.DeviceDetailModelPpiFactory;
import com.project.bmp_pipeIndustry.mvp.presenter.DeviceDetailPresenterFactory;
import com.project.bmp_pipeIndustry.mvp.presenter.DeviceDetailPresenterPpi;
import com.project.bmp_pipeIndustry.mvp.ui.activity.DeviceDetailPpiActivity;
import com.project.bmp_pipeIndustry.mvp.ui.activity.DeviceDetailPpiInjector;
import com.project.bmp_pipeIndustry.pagePojo.DeviceDetailPagePojoPpi;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDeviceDetailComponent implements DeviceDetailComponent {
    private DeviceRepositoryManagerProvider repositoryManagerProvider;
    private DeviceGsonProvider gsonProvider;
    private DeviceApplicationProvider applicationProvider;
    private Provider<DeviceDetailModelPpi> deviceDetailModelProvider;
    private Provider<DeviceDetailView> viewProvider;
    private DeviceRxErrorHandlerProvider rxErrorHandlerProvider;
    private DeviceAppManagerProvider appManagerProvider;
    private DeviceImageLoaderProvider imageLoaderProvider;
    /**
     * Cached by DoubleCheck, so the page object reaching the presenter and the one set on the
     * activity are one instance.
     */
    private Provider<DeviceDetailPagePojoPpi> deviceDetailDataProvider;
    private Provider<DeviceDetailPresenterPpi> presenterProvider;

    /**
     * Only the builder calls this, after its checks, so initialize runs with both inputs non-null.
     */
    private DaggerDeviceDetailComponent(DeviceDetailComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Declared to return the DeviceDetailComponent.Builder interface, which hides the concrete
     * builder; each call starts an independent graph.
     */
    public static DeviceDetailComponent.Builder builder() {
        return new DeviceDetailComponentBuilder();
    }

    /**
     * Assignment order follows dependency. The repository, Gson and Application wrappers precede
     * the model, and the presenter comes last because its factory takes seven providers that must
     * already be set.
     */
    @SuppressWarnings("unchecked")
    private void initialize(DeviceDetailComponentBuilder builder) {
        this.repositoryManagerProvider = new DeviceRepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new DeviceGsonProvider(builder.appComponent);
        this.applicationProvider = new DeviceApplicationProvider(builder.appComponent);
        // Three app-level providers feed the model; DoubleCheck makes it once, on the first get,
        // and hands the same model back afterwards.
        this.deviceDetailModelProvider =
                DoubleCheck.provider(DeviceDetailModelPpiFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The view given to the builder is returned as-is on every get.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new DeviceRxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new DeviceImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new DeviceAppManagerProvider(builder.appComponent);
        // The page object is whatever DeviceDetailPagePojoFactory yields first, kept for this
        // component's lifetime.
        this.deviceDetailDataProvider = DoubleCheck.provider(DeviceDetailPagePojoFactory.getInstance());
        this.presenterProvider =
                DoubleCheck.provider(DeviceDetailPresenterFactory.create((Provider) deviceDetailModelProvider, viewProvider, rxErrorHandlerProvider,
                        applicationProvider, imageLoaderProvider, appManagerProvider, deviceDetailDataProvider));
    }

    /**
     * The presenter is fetched first. If its factory reads the page provider, the later page get
     * returns that cached object rather than a new one. Injecting twice reuses both.
     */
    private DeviceDetailPpiActivity injectActivity(DeviceDetailPpiActivity activity) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
        DeviceDetailPpiInjector.injectPagePojo(activity, deviceDetailDataProvider.get());
        return activity;
    }

    @Override
    public void inject(DeviceDetailPpiActivity act) {
        injectActivity(act);
    }

    /**
     * Setting null fails at once with NullPointerException; never setting an input fails only at
     * build, with IllegalStateException naming the missing type.
     */
    private static final class DeviceDetailComponentBuilder implements DeviceDetailComponent.Builder {
        private com.jess.arms.di.component.AppComponent appComponent;
        private DeviceDetailView view;

        @Override
        public DeviceDetailComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DeviceDetailComponentBuilder view(DeviceDetailView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DeviceDetailComponent build() {
            // The checks run in this order, so when both inputs are missing the message names
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(DeviceDetailView.class.getCanonicalName() + " must be set");
            }
            return new DaggerDeviceDetailComponent(this);
        }
    }

    /**
     * Each wrapper below stores the AppComponent and asks it again on every get, caching nothing;
     * a null result becomes a NullPointerException carrying the message shown.
     */
    private static class DeviceRepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        DeviceRepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DeviceGsonProvider implements Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        DeviceGsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DeviceApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        DeviceApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The error handler goes only to the presenter factory, never to the model.
     */
    private static class DeviceRxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        DeviceRxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DeviceImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        DeviceImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The image loader and app manager providers go only to the presenter factory, never to the
     * model.
     */
    private static class DeviceAppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        DeviceAppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * checkNotNull returns its argument unchanged when non-null, so the presenter receives the
         * AppComponent's own app manager.
         */
        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
