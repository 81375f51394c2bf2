/*
 * Implements DeviceDetailComponent for the device detail screen and follows the same wiring as the
 * client list component. Its builder requires a DeviceDetailView and an AppComponent. initialize
 * builds the model, page data and presenter providers, each wrapped in DoubleCheck so each is
 * created once per component. inject then gives DeviceDetailVpsActivity its presenter and a
 * DeviceDetailPagePojoVps. The page object is the same instance the presenter holds, so both the
 * activity and the presenter read and write one page state.
 */
package com.project.bmp_vesselpressure.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_vesselpressure.mvp.view.DeviceDetailView;
import com.project.bmp_vesselpressure.module.DeviceDetailPageFactory;
import com.project.bmp_vesselpressure.mvp.model.DeviceDetailModelVps;
import com.project.bmp_vesselpressure.mvp.model.DeviceDetailModelVpsFactory;
import com.project.bmp_vesselpressure.mvp.presenter.DeviceDetailPresenterVps;
import com.project.bmp_vesselpressure.mvp.presenter.DeviceDetailPresenterVpsFactory;
import com.project.bmp_vesselpressure.mvp.ui.activity.DeviceDetailVpsActivity;
import com.project.bmp_vesselpressure.mvp.ui.activity.DeviceDetailVpsActivityInjector;
import com.project.bmp_vesselpressure.pagePojo.DeviceDetailPagePojoVps;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDeviceDetailComponent implements DeviceDetailComponent {
  /**
   * Returns the view object passed to the builder, unchanged.
   */
  private Provider<DeviceDetailView> deviceDetailViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider applicationProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private Provider<DeviceDetailModelVps> deviceDetailModelProvider;

  /**
   * Scoped, so the page object from DeviceDetailPageFactory is created once and shared.
   */
  private Provider<DeviceDetailPagePojoVps> deviceDetailDataProvider;

  private Provider<DeviceDetailPresenterVps> deviceDetailPresenterProvider;

  private DaggerDeviceDetailComponent(ComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Returns the builder as the DeviceDetailComponentBuilder interface, so callers see only its
   * setter and build methods.
   */
  public static DeviceDetailComponent.DeviceDetailComponentBuilder builder() {
    return new ComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ComponentBuilder builder) {
    // These providers call the AppComponent lazily, only when a dependent object is first built.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    // One model instance per component, built from the repository manager, Gson and the
    // Application.
    this.deviceDetailModelProvider = DoubleCheck.provider(DeviceDetailModelVpsFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.deviceDetailViewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
    this.appManagerProvider = new AppManagerProvider(builder.component);
    // Created before the presenter provider because the presenter factory needs it.
    this.deviceDetailDataProvider = DoubleCheck.provider(DeviceDetailPageFactory.create());
    // Passing the scoped page provider makes the presenter hold the same page object that is later
    // injected into the activity.
    this.deviceDetailPresenterProvider = DoubleCheck.provider(DeviceDetailPresenterVpsFactory.create((Provider) deviceDetailModelProvider, deviceDetailViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, deviceDetailDataProvider));
  }

  private DeviceDetailVpsActivity injectDeviceDetailVpsActivity(
      DeviceDetailVpsActivity instance) {
    // The first get() builds the presenter together with the model and the page object it depends
    // on.
    BaseActivity_MembersInjector.injectMPresenter(instance, deviceDetailPresenterProvider.get());
    // The activity's pagePojo gets the already-created scoped instance, not a new one.
    DeviceDetailVpsActivityInjector.injectPagePojo(instance, deviceDetailDataProvider.get());
    return instance;
  }

  @Override
  public void inject(DeviceDetailVpsActivity vpsDeviceDetailActivity) {
    injectDeviceDetailVpsActivity(vpsDeviceDetailActivity);
  }

  /**
   * Collects both inputs. A null argument to either setter throws at once.
   */
  private static final class ComponentBuilder implements DeviceDetailComponent.DeviceDetailComponentBuilder {
    private AppComponent component;

    private DeviceDetailView view;

    @Override
    public ComponentBuilder appComponent(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ComponentBuilder view(DeviceDetailView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DeviceDetailComponent build() {
      // Building without either input throws IllegalStateException naming the missing type.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(DeviceDetailView.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceDetailComponent(this);
    }
  }

  /**
   * Each get() asks the AppComponent again and throws with the given message if it returns null.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the image loader from the AppComponent, with the same null check.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the RxErrorHandler that the presenter factory receives.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    RxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Application to both the model and the presenter factories.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the repository manager, which only the model factory uses.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the shared Gson, which only the model factory uses.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
