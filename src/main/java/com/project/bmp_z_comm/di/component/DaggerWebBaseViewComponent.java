/*
 * Gives WebTbsViewActivityComm its presenter. initialize turns AppComponent getters into Providers
 * and builds a memoized WebBaseViewModel from the repository manager, Gson and Application. It
 * feeds the model, the DeviceConflictView and four app-level providers into the presenter factory.
 * There is no page pojo here, so the presenter factory takes six arguments and inject sets only
 * the presenter. Model and presenter are DoubleCheck-wrapped, so each is built once per component
 * on its first get(). Builder.build must succeed, with both inputs set, before inject can run.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.contract.DeviceConflictView;
import com.project.bmp_z_comm.mvp.model.WebBaseViewModel;
import com.project.bmp_z_comm.mvp.model.WebBaseViewModel_Factory;
import com.project.bmp_z_comm.mvp.presenter.WebBaseViewPresenter;
import com.project.bmp_z_comm.mvp.presenter.WebBaseViewPresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.WebTbsViewActivityComm;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter for WebTbsViewActivityComm from an AppComponent and a DeviceConflictView.
 * Callers reach it through WebTbsViewComponent.Builder.
 */
@SuppressWarnings("all")
public final class DaggerWebBaseViewComponent implements WebTbsViewComponent {
  /**
   * Supplies IRepositoryManager for the model factory.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * A Provider despite the name; it re-reads Gson from AppComponent on each call for the model
   * factory.
   */
  private GsonProvider gson;

  /**
   * Used twice: as the model factory's third argument and the presenter factory's fourth.
   */
  private ApplicationProvider application;

  /**
   * DoubleCheck makes the first get() build one WebBaseViewModel, and later calls reuse it.
   */
  private Provider<WebBaseViewModel> webBaseViewModelProvider;

  /**
   * Fed to the presenter factory as its second argument.
   */
  private Provider<DeviceConflictView> webModuleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<WebBaseViewPresenter> presenterProvider;

  /**
   * Reached only from Builder.build, once both builder fields are known to be non-null.
   */
  private DaggerWebBaseViewComponent(Builder builder) {

    initialize(builder);
  }

  public static WebTbsViewComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies are assigned before the factories that take them, because create receives the
   * field values current at the call; swapping lines could pass null providers.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    this.webBaseViewModelProvider =
        dagger.internal.DoubleCheck.provider(
            WebBaseViewModel_Factory.create(repositoryManagerProvider, gson, application));
    // Always returns the exact view instance given to view.
    this.webModuleProvider =
        dagger.internal.InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Six positional arguments: model (raw-cast Provider, bypassing generic checks), view,
    // RxErrorHandler, Application, ImageLoader, AppManager.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            WebBaseViewPresenterFactory.create((Provider) webBaseViewModelProvider, webModuleProvider,
                rxErrorHandlerProvider, application, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Valid only after build; repeat calls set the same memoized presenter again.
   */
  @Override
  public void inject(WebTbsViewActivityComm arg0) {
    injectWebTbsViewActivity(arg0);
  }

  /**
   * The first get() on presenterProvider creates the presenter, and later injections on this
   * component receive that same object; mPresenter is the only field set.
   */
  private WebTbsViewActivityComm injectWebTbsViewActivity(WebTbsViewActivityComm instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null immediately via checkNotNull; build throws IllegalStateException naming
   * AppComponent if it is unset, otherwise DeviceConflictView if that is unset.
   */
  private static final class Builder implements WebTbsViewComponent.Builder {
    private AppComponent appComponent;

    private DeviceConflictView view;

    @Override
    public WebTbsViewComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(DeviceConflictView.class.getCanonicalName() + " must be set");
      }
      return new DaggerWebBaseViewComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent component) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder view(DeviceConflictView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Holds no cache, like the other AppComponent-backed providers: each get() calls AppComponent
   * again and throws NullPointerException with the quoted message when it gets null.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The third presenter factory argument; the model does not take it.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ImageLoader.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Consumed only by the presenter factory, as its fifth argument.
     */
    @Override
    public ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AppManager.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * The sixth and last presenter factory argument.
     */
    @Override
    public AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
