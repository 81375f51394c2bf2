/*
 * Wires the objects for the check-receive detail screen and hands them to its activity. The
 * builder collects an AppComponent and an ApplyFormView, and the constructor builds a chain of
 * Providers once. inject then gives the activity its presenter and page object. App-wide services
 * (repository manager, Gson, Application, error handler, image loader, app manager) are read
 * through thin wrappers that ask the AppComponent on every get. The model, the page object and the
 * presenter are cached for the life of the component instance. Calls must follow this order:
 * builder, appComponent and view, build, then inject.
 */
package com.project.bmp_factoryCar.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_factoryCar.contract.ApplyFormView;
import com.project.bmp_factoryCar.di.module.CheckReceiveDetailPojoFactory;
import com.project.bmp_factoryCar.mvp.model.CheckReceiveDetailModelFc;
import com.project.bmp_factoryCar.mvp.model.CheckReceiveDetailModelFactory;
import com.project.bmp_factoryCar.mvp.presenter.CheckReceiveDetailPresenterFc;
import com.project.bmp_factoryCar.mvp.presenter.CheckReceiveDetailPresenterFcFactory;
import com.project.bmp_factoryCar.mvp.ui.activity.CheckReceiveDetailFcActivity;
import com.project.bmp_factoryCar.mvp.ui.activity.CheckReceiveDetailFcMembersInjector;
import com.project.bmp_factoryCar.pojo.pagePojo.CheckReceiveDetailPagePojoFc;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCheckReceiveDetailComponent implements CheckReceiveDetailComponent {
  /**
   * Wraps the one view passed to the builder; every get returns that same object.
   */
  private Provider<ApplyFormView> viewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<CheckReceiveDetailModelFc> checkReceiveDetailModelProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<CheckReceiveDetailPagePojoFc> pagePojoProvider;

  /**
   * Cached, so every inject on one component hands out one presenter, built on the cached model
   * and page object.
   */
  private Provider<CheckReceiveDetailPresenterFc> presenterProvider;

  /**
   * A fresh builder has neither input set, so build throws until both setters have been called.
   */
  public static CheckReceiveDetailComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. Each provider is created before the ones that take it as an
   * argument, because a factory keeps the reference it is handed at creation. Moving a consumer
   * above its inputs would pass it a field that is still null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck keeps the first model built, so the three wrappers it depends on are consulted
    // only on that first get.
    this.checkReceiveDetailModelProvider = DoubleCheck.provider(CheckReceiveDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.viewProvider = InstanceFactory.create(builder.view);

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    // The page object is cached too, so any instance the presenter draws from this provider is the
    // very object injected into the activity.
    this.pagePojoProvider = DoubleCheck.provider(CheckReceiveDetailPojoFactory.create());
    // The presenter sits at the end of the chain: it needs the model and page providers set above,
    // and no other provider here depends on it.
    this.presenterProvider = DoubleCheck.provider(CheckReceiveDetailPresenterFcFactory.create((Provider) checkReceiveDetailModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, pagePojoProvider));
  }

  /**
   * Sets the presenter first, then the page object. Both come from cached providers, so a second
   * inject on the same component gives back the same two objects.
   */
  private CheckReceiveDetailFcActivity injectCheckReceiveDetailFcActivity(
      CheckReceiveDetailFcActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    CheckReceiveDetailFcMembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  @Override
  public void inject(CheckReceiveDetailFcActivity activity) {
    injectCheckReceiveDetailFcActivity(activity);
  }

  private DaggerCheckReceiveDetailComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Holds the two inputs until build. Each setter returns this for chaining and rejects null at
   * once through Preconditions.checkNotNull.
   */
  private static final class Builder implements CheckReceiveDetailComponent.Builder {
    private ApplyFormView view;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public CheckReceiveDetailComponent build() {
      // An unset input fails here with an IllegalStateException naming its type, instead of later
      // as a null inside a provider.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ApplyFormView.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckReceiveDetailComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ApplyFormView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Each wrapper keeps only the AppComponent and asks it again on every get; nothing is cached at
   * this level, only where DoubleCheck wraps a consumer.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent becomes a NullPointerException with this message rather than
      // reaching the model or presenter.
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
