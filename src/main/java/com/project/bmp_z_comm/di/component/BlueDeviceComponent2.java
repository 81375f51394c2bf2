/*
 * Builds the dependency graph for the BlueDevice screens from an AppComponent and a BlueDeviceView
 * that the builder supplies. initialize runs once in the constructor. It points six thin wrappers
 * at the AppComponent and wraps the model and the presenter in DoubleCheck, so each component owns
 * at most one of each. inject and injectPrint hand that single presenter to a
 * BlueDevicePitActivity or a BlueDevicePrintActivity. Only the presenter is injected; this graph
 * has no page or list provider.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.contract.BlueDeviceView;
import com.project.bmp_z_comm.mvp.model.BlueDeviceModel;
import com.project.bmp_z_comm.mvp.model.BlueDeviceModel_Factory;
import com.project.bmp_z_comm.mvp.presenter.BlueDevicePresenter;
import com.project.bmp_z_comm.mvp.presenter.BlueDevicePresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.BlueDevicePitActivity;
import com.project.bmp_z_comm.mvp.ui.activity.BlueDevicePrintActivity;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * initialize fills every provider field once, and both inject methods read them. A pit activity
 * and a print activity injected by the same component therefore receive the same presenter
 * instance.
 */
public final class BlueDeviceComponent2 implements BlueDeviceComponent {
  private ApplicationProvider applicationProvider;

  /**
   * Scoped: the first get() builds the model from the repository manager, Gson and application
   * providers, and later calls reuse it.
   */
  private Provider<BlueDeviceModel> modelProvider;

  private Provider<BlueDeviceView> viewProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Scoped presenter, built with the viewProvider that wraps the one BlueDeviceView given to the
   * builder, whichever activity later receives it.
   */
  private Provider<BlueDevicePresenter> presenterProvider;

  /**
   * Returns a new builder; appComponent(...) and view(...) must both be called before build().
   */
  public static BlueDeviceComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each wrapper and the model provider are assigned before the factories that take them. A
   * factory created earlier would be handed a field that is still null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(BlueDeviceModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the single view instance, so every get() returns the same object.
    this.viewProvider = dagger.internal.InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter factory takes only the model, the view and four app-wide providers; the model
    // provider is the scoped one assigned above.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(BlueDevicePresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Sets only the presenter field. The first presenterProvider.get() from either setup method
   * creates the presenter, and later calls reuse it.
   */
  private BlueDevicePitActivity setupPitActivity(BlueDevicePitActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Does the same as setupPitActivity for the print activity. If a pit activity was injected
   * first, it gets the presenter instance already handed out there.
   */
  private BlueDevicePrintActivity setupPrintActivity(BlueDevicePrintActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(BlueDevicePitActivity activity) {
    setupPitActivity(activity);
  }

  /**
   * This class has no inject overload for the print activity, so callers holding a
   * BlueDevicePrintActivity go through injectPrint.
   */
  @Override
  public void injectPrint(BlueDevicePrintActivity activity) {
    setupPrintActivity(activity);
  }

  private BlueDeviceComponent2(Builder builder) {
    initialize(builder);
  }

  /**
   * Calls the AppComponent on every get() without caching. A null result throws
   * NullPointerException with the message shown, and the other wrappers below repeat this for
   * their own accessor.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * view must be called along with appComponent, or
   * build() throws.
   */
  private static final class Builder implements BlueDeviceComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private BlueDeviceView view;

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // Rejects null here with NullPointerException, so a null argument never reaches build().
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(BlueDeviceView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BlueDeviceComponent build() {
      // Example: calling only view(v) and then build() fails with
      // "com.jess.arms.di.component.AppComponent must be set".
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BlueDeviceView.class.getCanonicalName() + " must be set");
      }
      // Each call produces an independent component with its own scoped model and presenter.
      return new BlueDeviceComponent2(this);
    }
  }
}
