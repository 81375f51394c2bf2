/*
 * Assembles the dependencies of DeviceListActivity from an app component and a PunchBaseView
 * supplied to the builder. initialize turns them into providers: nested forwarders for app-level
 * objects, and DoubleCheck caches for the model, the presenter and a device list from
 * DeviceListFactory. Injection gives the activity the presenter and that same cached list.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_business.di.module.DeviceListFactory;
import com.project.bmp_business.mvp.model.DeviceListModel;
import com.project.bmp_business.mvp.model.DeviceListModelFactory;
import com.project.bmp_business.mvp.presenter.DeviceListPresenter;
import com.project.bmp_business.mvp.presenter.DeviceListPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.DeviceListActivity;
import com.project.bmp_business.mvp.ui.activity.DeviceListActivityInjector;
import com.project.bmp_business.contract.PunchBaseView;
import com.project.zz_applibrary.db.entity.device.AL_DeviceBasePojo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerDeviceListComponent implements DeviceListComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * One model per component, created on first request.
   */
  private Provider<DeviceListModel> deviceListModelProvider;

  private Provider<PunchBaseView> deviceListRepositoryProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProviderB;

  /**
   * The same cached provider feeds the presenter factory and the activity injector, so any list
   * either of them obtains within one component is one object.
   */
  private Provider<List<AL_DeviceBasePojo>> deviceListDataProvider;

  private Provider<DeviceListPresenter> deviceListPresenterProvider;

  /**
   * Callers set appComponent and view in any order, then call build(); if either is missing,
   * build() fails.
   */
  public static DeviceListComponent.DeviceListComponentBuilder builder() {
    return new DaggerDeviceListComponentBuilder();
  }

  /**
   * Fields are filled in dependency order. The presenter factory is handed providers that are
   * already assigned, so it must be created after all seven of its inputs exist.
   */
  private void initialize(final DaggerDeviceListComponentBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model factory receives the repository manager, Gson and Application providers.
    this.deviceListModelProvider =
        DoubleCheck.provider(
            DeviceListModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Returns exactly the view given through view; despite the name it is a
    // PunchBaseView, and build() ensures it is non-null.
    this.deviceListRepositoryProvider = InstanceFactory.create(builder.moduleInstance);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProviderB = new AppManagerProvider(builder.appComponent);
    // DeviceListFactory.getInstance() is wrapped so the list is produced once and reused for this
    // component.
    this.deviceListDataProvider = DoubleCheck.provider(DeviceListFactory.getInstance());
    // The presenter factory receives seven providers, with the data list last. DoubleCheck defers
    // building the presenter until the first injection.
    this.deviceListPresenterProvider =
        DoubleCheck.provider(
            DeviceListPresenterFactory.create(
                (Provider) deviceListModelProvider,
                deviceListRepositoryProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProviderB,
                deviceListDataProvider));
  }

  /**
   * The presenter is fetched first, then the list. Both providers cache, so injecting twice
   * through one component yields the same presenter and list both times.
   */
  private DeviceListActivity injectDeviceListActivity(DeviceListActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, deviceListPresenterProvider.get());
    DeviceListActivityInjector.injectDeviceList(instance, deviceListDataProvider.get());
    return instance;
  }

  @Override
  public void inject(DeviceListActivity activity) {
    injectDeviceListActivity(activity);
  }

  /**
   * Private, so the only way in is build(), which has already rejected missing inputs.
   */
  private DaggerDeviceListComponent(DaggerDeviceListComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Forwards to appComponent.appManager() each time get() is called. Nothing is cached, and a null
   * result raises NullPointerException with the message shown. The five other nested providers do
   * the same for their own method.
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

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
   * Holds the two inputs until build(). Each setter rejects null with NullPointerException and
   * returns this for chaining.
   */
  private static final class DaggerDeviceListComponentBuilder
      implements DeviceListComponent.DeviceListComponentBuilder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private PunchBaseView moduleInstance;

    /**
     * Throws IllegalStateException naming the first missing input, checking AppComponent before
     * PunchBaseView. Each call builds a new component with fresh caches, so two build() calls give
     * two separate presenters and lists.
     */
    @Override
    public DeviceListComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (moduleInstance == null) {
        throw new IllegalStateException(PunchBaseView.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceListComponent(this);
    }

    @Override
    public DaggerDeviceListComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DaggerDeviceListComponentBuilder view(PunchBaseView moduleInstance) {
      this.moduleInstance = Preconditions.checkNotNull(moduleInstance);
      return this;
    }
  }
}
