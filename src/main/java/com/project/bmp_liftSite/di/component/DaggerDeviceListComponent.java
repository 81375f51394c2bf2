/*
 * Assembles the device list screen. A Builder takes an AppComponent and a DeviceListView,
 * initialize() links them into providers, and inject() gives a DeviceListLfsActivity its presenter
 * and a DeviceListPagePojoLfs. App-wide services come from the AppComponent through adapters that
 * ask it afresh on each get(). The model, the page object and the presenter are
 * DoubleCheck-wrapped, so one instance of each is created lazily and kept for as long as this
 * component lives.
 */
package com.project.bmp_liftSite.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_liftSite.data.DeviceListModel2;
import com.project.bmp_liftSite.data.DeviceListView;
import com.project.bmp_liftSite.di.pojo.DeviceListPojoFactory;
import com.project.bmp_liftSite.mvp.model.DeviceListModelFactory;
import com.project.bmp_liftSite.mvp.presenter.DeviceListPresenterLfs;
import com.project.bmp_liftSite.mvp.presenter.DeviceListPresenterLfs_Factory;
import com.project.bmp_liftSite.mvp.ui.activity.DeviceListLfsActivity;
import com.project.bmp_liftSite.mvp.ui.activity.DeviceListLfsActivityInjector;
import com.project.bmp_liftSite.pagePojo.DeviceListPagePojoLfs;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerDeviceListComponent implements DeviceListComponent {
  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<DeviceListModel2> deviceListModel;

  /**
   * Shared by the presenter factory and the activity field; because it is DoubleCheck-wrapped,
   * both get one page object.
   */
  private Provider<DeviceListPagePojoLfs> deviceListPojo;

  private Provider<DeviceListPresenterLfs> deviceListPresenter;

  /**
   * Returns the builder's view object unchanged on every get().
   */
  private Provider<DeviceListView> deviceListView;

  private ErrorHandlerProvider errorHandlerProvider;

  private GsonProvider gsonProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Only build() calls this, and only after both inputs are confirmed present.
   */
  private DaggerDeviceListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * A new Builder per call. Both setters must be called before build().
   */
  public static DeviceListComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Assigned before the factory calls, which capture these fields by value; any field still null
    // at that moment would be stored as null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Cached, so all presenter lookups in this component share one model.
    this.deviceListModel =
        DoubleCheck.provider((Provider)
            DeviceListModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.deviceListView = InstanceFactory.create(builder.view);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Created on the first get() and reused afterwards.
    this.deviceListPojo = DoubleCheck.provider(DeviceListPojoFactory.getInstance());
    // Needs all seven providers above, so it is created last. Arguments follow the order of
    // DeviceListPresenterLfs_Factory.create().
    this.deviceListPresenter =
        DoubleCheck.provider(
            DeviceListPresenterLfs_Factory.create(
                deviceListModel,
                deviceListView,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                deviceListPojo));
  }

  @Override
  public void inject(DeviceListLfsActivity activity) {
    injectDeviceListLfsActivity(activity);
  }

  private DeviceListLfsActivity injectDeviceListLfsActivity(DeviceListLfsActivity instance) {
    // The presenter is built on the first call here, not when the component is built.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, deviceListPresenter.get());
    // Sets the same cached page object that the presenter's provider supplies.
    DeviceListLfsActivityInjector.injectPageData(instance, deviceListPojo.get());
    return instance;
  }

  private static final class Builder implements DeviceListComponent.Builder {
    private AppComponent appComponent;

    private DeviceListView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException on the spot. A repeat call replaces the value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(DeviceListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DeviceListComponent build() {
      // Throws IllegalStateException if a setter was skipped. For example, a missing view()
      // reports DeviceListView's canonical name plus " must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(DeviceListView.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceListComponent(this);
    }
  }

  /**
   * Holds only the AppComponent reference; each get() calls appManager() anew.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      // A null result is turned into a NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls application() on each get() and refuses null.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the model factory reads this provider.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Given to the presenter factory; the model does not use it.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the model factory reads this provider.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls imageLoader() on each get(); it is an input to the presenter factory.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
