/*
 * Builds the presenter for the web view activity WebTbsViewActivityBus from an AppComponent and a
 * DeviceConflictView, and injects it into that activity. Builder gathers the two inputs and
 * build() checks them before the private constructor runs initialize(). Adapters read app-wide
 * objects from the AppComponent on each get(). The model factory takes three of them, and the
 * presenter factory takes the model, the view and the remaining adapters plus Application. Unlike
 * the check task components, no page object is wired here, so the activity receives only its
 * presenter.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_business.mvp.ui.activity.WebTbsViewActivityBus;
import com.project.bmp_z_comm.contract.DeviceConflictView;
import com.project.bmp_z_comm.mvp.model.WebBaseViewModel;
import com.project.bmp_z_comm.mvp.model.WebBaseViewModel_Factory;
import com.project.bmp_z_comm.mvp.presenter.WebBaseViewPresenter;
import com.project.bmp_z_comm.mvp.presenter.WebBaseViewPresenterFactory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter for WebTbsViewActivityBus from an AppComponent and a DeviceConflictView.
 * The model and presenter are created once per component instance.
 */
@SuppressWarnings("all")
public final class DaggerWebTbsViewComponent implements WebTbsViewComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached model provider; only the presenter factory consumes it.
   */
  private Provider<WebBaseViewModel> webBaseViewModelProvider;

  /**
   * Wraps the builder's view; get() returns that same object each time.
   */
  private Provider<DeviceConflictView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached presenter provider, so repeated inject calls on one component hand out the same
   * presenter.
   */
  private Provider<WebBaseViewPresenter> presenterProvider;

  /**
   * Private, so components come only from Builder.build() after both inputs are checked.
   */
  private DaggerWebTbsViewComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder per call; appComponent and view must be set before build().
   */
  public static WebTbsViewComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model takes repository manager, Gson and Application in that order; DoubleCheck creates
    // it on the first get() and returns it afterwards.
    this.webBaseViewModelProvider =
        DoubleCheck.provider(
            WebBaseViewModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The raw cast drops the generic type, so the compiler does not check the model provider
    // against the factory's parameter type; rxErrorHandler, Application, ImageLoader and
    // AppManager follow the view in that order.
    this.presenterProvider =
        DoubleCheck.provider(
            WebBaseViewPresenterFactory.create((Provider) webBaseViewModelProvider, viewProvider,
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Delegates to the private injector and ignores the instance it returns.
   */
  @Override
  public void inject(WebTbsViewActivityBus activity) {
    injectWebTbsViewActivityBus(activity);
  }

  private WebTbsViewActivityBus injectWebTbsViewActivityBus(WebTbsViewActivityBus instance) {
    // Fills the presenter field declared on the base activity; this activity's own fields are not
    // touched.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements WebTbsViewComponent.Builder {
    /**
     * Null until appComponent() is called; build() checks it first.
     */
    private AppComponent appComponent;

    private DeviceConflictView view;

    @Override
    public WebTbsViewComponent build() {
      // Checked before view, so when both are missing the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(DeviceConflictView.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebTbsViewComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws a NullPointerException at once, so build() only ever sees a missing
      // input, never a null one.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(DeviceConflictView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Holds the app component rather than its value, so each get() asks again; caching sits only in
   * the DoubleCheck wrappers.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the app component becomes a NullPointerException with this message instead of
      // reaching the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as RepositoryManagerProvider, for the Gson the model factory takes.
   */
  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the model and presenter factories; each get() reads the Application from the app
   * component.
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
   * Supplies the error handler to the presenter factory only.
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

  /**
   * Supplies the image loader to the presenter factory only; a null value fails in get().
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

  /**
   * Supplies the app manager to the presenter factory only.
   */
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
