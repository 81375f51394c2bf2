/*
 * Wires the device list activity for Dagger. The Builder takes an AppComponent through
 * activityComponent and a DeviceListDependencies, and build refuses to proceed unless both are
 * set. initialize then links providers: framework services are forwarded from AppComponent on each
 * request, while the model, the DeviceState and the presenter are created lazily and kept once per
 * component through DoubleCheck. inject places the presenter and the DeviceState on the activity.
 */
package com.project.bmp_maintain.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_maintain.contract.DeviceListDependencies;
import com.project.bmp_maintain.di.provider.DeviceStateFactory;
import com.project.bmp_maintain.mvp.model.DeviceListModelMt;
import com.project.bmp_maintain.mvp.model.DeviceListModelMtFactory;
import com.project.bmp_maintain.mvp.presenter.DeviceListPresenterFactory;
import com.project.bmp_maintain.mvp.presenter.DeviceListPresenterMt;
import com.project.bmp_maintain.mvp.ui.activity.DeviceListActivityInjector;
import com.project.bmp_maintain.mvp.ui.activity.DeviceListActivityMt;
import com.project.bmp_maintain.pojo.state.DeviceState;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// 设备列表入口
public final class DaggerDeviceListComponent implements DeviceListComponent {

    /**
     * Each of the six AppComponent-backed providers re-queries AppComponent on every get() and
     * stores nothing but the AppComponent reference.
     */
    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    /**
     * DoubleCheck-wrapped, so the presenter factory and any other caller on this component see a
     * single DeviceListModelMt.
     */
    private Provider<DeviceListModelMt> deviceListModelProvider;

    /**
     * Holds the exact view object passed to the builder; no copy is made by InstanceFactory.
     */
    private Provider<DeviceListDependencies> deviceListDependenciesProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * One DeviceState per component. The same provider goes to the presenter factory and is read
     * again when the activity field is injected.
     */
    private Provider<DeviceState> deviceStateProvider;

    /**
     * Memoized presenter: a second inject on the same component reuses the first presenter rather
     * than building a new one.
     */
    private Provider<DeviceListPresenterMt> deviceListPresenterProvider;

    /**
     * Use as builder().activityComponent(...).deviceListDependencies(...).build(); the
     * AppComponent setter here is named activityComponent.
     */
    public static DeviceListComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Runs once from the constructor and builds nothing itself. Providers are assigned before the
     * factories that consume them, because a factory given a field still null at that point would
     * hold null.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The model needs the repository manager, Gson and application providers, which are
        // assigned on the three lines above.
        this.deviceListModelProvider =
                DoubleCheck.provider(DeviceListModelMtFactory.create(repositoryManagerProvider, gsonProvider,applicationProvider));
        this.deviceListDependenciesProvider = InstanceFactory.create(builder.deviceListDependencies);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // DoubleCheck on the DeviceStateFactory instance makes DeviceState effectively a
        // per-component singleton.
        this.deviceStateProvider = DoubleCheck.provider(DeviceStateFactory.getInstance());
        // Inputs are passed in DeviceListPresenterFactory.create's parameter order: model, view
        // dependencies, error handler, application, image loader, app manager, device state.
        this.deviceListPresenterProvider =
                DoubleCheck.provider(DeviceListPresenterFactory.create(
                                (Provider) deviceListModelProvider,
                                deviceListDependenciesProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                deviceStateProvider));
    }

    @Override
    public void inject(DeviceListActivityMt activity) {
        // 进行属性注入
        injectDeviceListActivity(activity);
    }


    /**
     * The first call creates the presenter and DeviceState through their DoubleCheck providers.
     * The presenter goes into the BaseActivity field, then DeviceListActivityInjector sets the
     * DeviceState field on the same activity.
     */
    private DeviceListActivityMt injectDeviceListActivity(DeviceListActivityMt instance) {
        // Activity继承传进来的MVP-Presenter类属性
        BaseActivity_MembersInjector.injectMPresenter(instance, deviceListPresenterProvider.get()); // 设置初始属性， 参见 BaseActivity页面
        // Activity中 DeviceListActivity 中 adapter 设置值
        DeviceListActivityInjector.injectField(instance, deviceStateProvider.get());
        return instance;
    }


    /**
     * Reachable only from Builder.build, after both inputs have been checked.
     */
    private DaggerDeviceListComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * get() forwards to AppComponent.repositoryManager(), and a null there becomes a
     * NullPointerException with the shown message.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }


    /**
     * Forwards the Application. Both the model factory and the presenter factory are given this
     * provider.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Error handler forwarding; the presenter factory is its only consumer here.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects inputs for build. The setters reject null immediately, so build's checks only catch
     * a setter that was skipped.
     */
    private static final class Builder implements DeviceListComponent.Builder {
        private AppComponent appComponent;

        private DeviceListDependencies deviceListDependencies;

        @Override
        public DeviceListComponent build() {
            // IllegalStateException names the missing type; nothing has been wired yet at this
            // point.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (deviceListDependencies == null) {
                throw new IllegalStateException(DeviceListDependencies.class.getCanonicalName() + " must be set");
            }
            return new DaggerDeviceListComponent(this);
        }

        @Override
        public Builder activityComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder deviceListDependencies(DeviceListDependencies deviceListDependencies) {
            // Same null check for the view object, which initialize wraps in InstanceFactory.
            this.deviceListDependencies = Preconditions.checkNotNull(deviceListDependencies);
            return this;
        }
    }
}
