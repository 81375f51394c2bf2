/*
 * Wires a DeviceListPppActivity to its presenter and device list by building chains of providers
 * from an AppComponent and a ReportListView. A caller gets a Builder through builder(), sets both
 * inputs and calls build(); build() runs initialize once, and only then is inject usable.
 * initialize assigns the AppComponent wrappers first, then the cached model, the view, the cached
 * list and finally the cached presenter that consumes them. inject then reads the presenter and
 * the list from their caches, so each cached object is made at most once per built component.
 */
package com.project.bmp_pipePublic.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_pipePublic.mvp.contract.ReportListView;
import com.project.bmp_pipePublic.di.pojo.DeviceGyogdListFactory;
import com.project.bmp_pipePublic.mvp.model.DeviceListModelFactory;
import com.project.bmp_pipePublic.mvp.model.DeviceListModelPpp;
import com.project.bmp_pipePublic.mvp.presenter.DeviceListPresenterPpp;
import com.project.bmp_pipePublic.mvp.presenter.DeviceListPresenterPpp_Factory;
import com.project.bmp_pipePublic.mvp.ui.activity.DeviceListPppActivity;
import com.project.bmp_pipePublic.mvp.ui.activity.DeviceListPppActivityMembersInjector;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceListComponentImpl implements DeviceListComponent {
  /**
   * Always returns the one view handed to the Builder; it is never null because view() rejects
   * null and build() requires it.
   */
  private Provider<ReportListView> viewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck caches this: the first get() builds the model from the repository manager, Gson
   * and Application wrappers, and every later get() returns that same model.
   */
  private Provider<DeviceListModelPpp> deviceListModel;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached, so the presenter and the activity receive the same list object; a change made through
   * one is seen by the other.
   */
  private Provider<List<AL_DeviceGyogdPojo>> deviceList;

  /**
   * Cached presenter: the first inject creates it, and any later inject on this component reuses
   * it.
   */
  private Provider<DeviceListPresenterPpp> deviceListPresenter;

  /**
   * Each call returns a fresh, empty Builder, so components built from separate calls share no
   * cached objects.
   */
  public static DeviceListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Factories receive provider objects, not values, so nothing is fetched from AppComponent here;
   * fetching happens lazily on get(). A factory must come after every field it takes, or it
   * captures that field while it is still null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.deviceListModel =
        DoubleCheck.provider(
            DeviceListModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // DeviceGyogdListFactory.create() takes no providers, so the list depends on neither
    // AppComponent nor the view.
    this.deviceList = DoubleCheck.provider(DeviceGyogdListFactory.create());
    this.deviceListPresenter =
        DoubleCheck.provider(
            DeviceListPresenterPpp_Factory.create(
                (Provider) deviceListModel,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                deviceList));
  }

  /**
   * Both values come from DoubleCheck caches, so a second activity injected through the same
   * component gets the same presenter and list as the first.
   */
  private DeviceListPppActivity injectDeviceListPppActivity(DeviceListPppActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, deviceListPresenter.get());
    DeviceListPppActivityMembersInjector.injectDeviceList(instance, deviceList.get());
    return instance;
  }

  @Override
  public void inject(DeviceListPppActivity activity) {
    injectDeviceListPppActivity(activity);
  }

  /**
   * Private, so instances come only from Builder.build(), which has checked both inputs before
   * initialize reads them.
   */
  private DeviceListComponentImpl(final Builder builder) {
    initialize(builder);
  }

  private static final class Builder implements DeviceListComponent.Builder {
    private ReportListView view;

    private AppComponent appComponent;

    @Override
    public Builder view(ReportListView instance) {
      // Rejects null at once with a NullPointerException, instead of waiting for build().
      this.view = Preconditions.checkNotNull(instance);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent instance) {
      this.appComponent = Preconditions.checkNotNull(instance);
      return this;
    }

    @Override
    public DeviceListComponent build() {
      // appComponent is checked before view, so calling build() with neither set throws an
      // IllegalStateException naming AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }

      if (view == null) {
        throw new IllegalStateException(ReportListView.class.getCanonicalName() + " must be set");
      }
      return new DeviceListComponentImpl(this);
    }
  }

  /**
   * This wrapper does not cache: every get() calls appComponent.repositoryManager() again. A null result throws a
   * NullPointerException carrying the message below. The other wrappers follow the same rule.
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
   * Passed to both the model and presenter factories; each get() calls appComponent.application()
   * anew.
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

  /**
   * The ImageLoader, AppManager and RxErrorHandler wrappers are passed only to the presenter
   * factory.
   */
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
}
