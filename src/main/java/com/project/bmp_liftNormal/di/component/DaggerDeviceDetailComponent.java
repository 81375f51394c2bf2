/*
 * Wires DeviceDetailLfnActivity: the builder takes the AppComponent and the device detail view,
 * initialize builds the provider chain from them, and inject places the presenter and page pojo
 * into the activity. Application-wide services are read from AppComponent on each get() through
 * adapter classes, while the model, presenter and page pojo are held in DoubleCheck providers and
 * so are created once per component instance. The same page pojo provider feeds both the presenter
 * factory and the activity injector, so the two share one page pojo.
 */
package com.project.bmp_liftNormal.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_liftNormal.contract.DeviceDetailView;
import com.project.bmp_liftNormal.di.module.DeviceDetailPagePojoFactory;
import com.project.bmp_liftNormal.mvp.model.DeviceDetailModelLfn;
import com.project.bmp_liftNormal.mvp.model.DeviceDetailModelLfnFactory;
import com.project.bmp_liftNormal.mvp.presenter.DeviceDetailPresenterLfn;
import com.project.bmp_liftNormal.mvp.presenter.DeviceDetailPresenterLfnFactory;
import com.project.bmp_liftNormal.mvp.ui.activity.DeviceDetailLfnActivity;
import com.project.bmp_liftNormal.mvp.ui.activity.DeviceDetailLfnActivityInjector;
import com.project.bmp_liftNormal.pojo.pagePojo.DeviceDetailPagePojoLfn;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDeviceDetailComponent implements DeviceDetailLfnComponent {
  /**
   * Cached: the first get() builds the model from the repository manager, Gson and application;
   * later calls reuse it.
   */
  private Provider<DeviceDetailModelLfn> deviceDetailModelProvider;

  private Provider<DeviceDetailView> viewProvider;

  /**
   * Cached, so repeat injections through this component instance share one presenter.
   */
  private Provider<DeviceDetailPresenterLfn> presenterProvider;

  /**
   * Cached page pojo, shared between the presenter factory and the activity injector.
   */
  private Provider<DeviceDetailPagePojoLfn> pagePojoProvider;

  /**
   * The adapter fields from here on cache nothing; they forward every get() to AppComponent.
   */
  private DeviceDetailApplicationProvider applicationProvider;

  private DeviceDetailRepositoryManagerProvider repositoryManagerProvider;

  private DeviceDetailGsonProvider gsonProvider;

  private DeviceDetailImageLoaderProvider imageLoaderProvider;

  private DeviceDetailRxErrorHandlerProvider rxErrorHandlerProvider;

  private DeviceDetailAppManagerProvider appManagerProvider;

  /**
   * The returned builder needs appComponent and deviceDetailView set before build(); a missing one
   * makes build() throw IllegalStateException.
   */
  public static DeviceDetailLfnComponentBuilder builder() {
    return new DaggerDeviceDetailComponentBuilder();
  }

  /**
   * Each provider field is assigned before any factory receives it, since a factory keeps the
   * value it is given and a field not yet assigned would reach it as null. The model uses the
   * first three adapters; the presenter, created last, uses all the others.
   */
  private void initialize(final DaggerDeviceDetailComponentBuilder builder) {
    this.repositoryManagerProvider = new DeviceDetailRepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new DeviceDetailGsonProvider(builder.appComponent);
    this.applicationProvider = new DeviceDetailApplicationProvider(builder.appComponent);
    this.deviceDetailModelProvider = DoubleCheck.provider(DeviceDetailModelLfnFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the builder's view so every get() returns it; the builder has already refused null.
    this.viewProvider = InstanceFactory.create(builder.deviceDetailView);
    this.rxErrorHandlerProvider = new DeviceDetailRxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new DeviceDetailImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new DeviceDetailAppManagerProvider(builder.appComponent);
    // No inputs; DoubleCheck keeps the first page pojo the factory makes.
    this.pagePojoProvider = DoubleCheck.provider(DeviceDetailPagePojoFactory.create());
    // Arguments go in the order the presenter factory's create expects: model, view, error
    // handler, application, image loader, app manager, page pojo; the model provider is passed as
    // a raw Provider.
    this.presenterProvider = DoubleCheck.provider(DeviceDetailPresenterLfnFactory.create(
        (Provider) deviceDetailModelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        pagePojoProvider));
  }

  @Override
  public void inject(DeviceDetailLfnActivity activity) {
    injectDeviceDetailLfnActivity(activity);
  }

  /**
   * Sets the presenter, then the page pojo; both providers are cached, so the activity gets the
   * same page pojo the presenter obtains.
   */
  private DeviceDetailLfnActivity injectDeviceDetailLfnActivity(DeviceDetailLfnActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    DeviceDetailLfnActivityInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  private DaggerDeviceDetailComponent(DaggerDeviceDetailComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Setters reject null at once with NullPointerException and return this for chaining; the view
   * setter here is named deviceDetailView.
   */
  private static final class DaggerDeviceDetailComponentBuilder implements DeviceDetailLfnComponentBuilder {
    private AppComponent appComponent;

    private DeviceDetailView deviceDetailView;

    @Override
    public DaggerDeviceDetailComponentBuilder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public DaggerDeviceDetailComponentBuilder deviceDetailView(DeviceDetailView deviceDetailView) {
      this.deviceDetailView = Preconditions.checkNotNull(deviceDetailView);
      return this;
    }

    @Override
    public DeviceDetailLfnComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (deviceDetailView == null) {
        throw new IllegalStateException(DeviceDetailView.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceDetailComponent(this);
    }
  }

  /**
   * Each get() calls application() anew and turns a null result into a NullPointerException with
   * the given message.
   */
  private static class DeviceDetailApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    DeviceDetailApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the repository manager.
   */
  private static class DeviceDetailRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    DeviceDetailRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for Gson.
   */
  private static class DeviceDetailGsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    DeviceDetailGsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the image loader.
   */
  private static class DeviceDetailImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    DeviceDetailImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the RxErrorHandler.
   */
  private static class DeviceDetailRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    DeviceDetailRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the app manager.
   */
  private static class DeviceDetailAppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    DeviceDetailAppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
