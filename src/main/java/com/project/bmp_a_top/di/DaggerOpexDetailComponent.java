/*
 * Builds the dependency graph for the Opex detail screen and injects it into OpexDetailActivity.
 * The Builder takes an AppComponent and an OpexView, and it will not build until both are set.
 * initialize then wires three kinds of provider. Six thin adapters fetch shared services from the
 * AppComponent on each call. A fixed holder returns the view. DoubleCheck wrappers create the
 * model, the page object and the presenter once per component and cache them. Injection pulls the
 * presenter and the page object from those cached providers into the activity's fields.
 */
package com.project.bmp_a_top.di;

import android.app.Application;

import com.project.bmp_a_top.di.providers.OpexDetailPageFactory;
import com.project.bmp_a_top.mvp.view.OpexView;
import com.project.bmp_a_top.mvp.model.OpexDetailModel;
import com.project.bmp_a_top.mvp.model.OpexDetailModelFactory;
import com.project.bmp_a_top.mvp.presenter.OpexDetailPresenter;
import com.project.bmp_a_top.mvp.presenter.OpexDetailPresenterFactory;
import com.project.bmp_a_top.mvp.ui.activity.OpexDetailActivity;
import com.project.bmp_a_top.mvp.ui.activity.OpexDetailActivityMembersInjector;
import com.project.bmp_a_top.pagePojo.OpexDetailPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every provider field is set once in initialize. The cached providers belong to this instance, so
 * two separately built components give separate models, presenters and page objects.
 */
public final class DaggerOpexDetailComponent implements OpexDetailComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<OpexDetailModel> opexDetailModelProvider;

  /**
   * Wraps the view given to the Builder; every get() returns that same object.
   */
  private Provider<OpexView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<OpexDetailPagePojo> pagePojoProvider;

  private Provider<OpexDetailPresenter> opexDetailPresenterProvider;

  /**
   * Only Builder.build() reaches this constructor, and it has already checked both inputs, so
   * initialize never sees a null AppComponent or view.
   */
  private DaggerOpexDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static OpexDetailComponent.Builder builder() {
    return new Builder();
  }


  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Preconditions.checkNotNull throws a NullPointerException with this message when the
      // AppComponent returns null. The failure therefore surfaces during injection rather than
      // later inside the model or presenter.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * This adapter and the ones for the repository manager, app manager, Gson and image loader
   * follow the same pattern. They keep no copy of the service, ask the AppComponent on every
   * get(), and turn a null result into a NullPointerException.
   */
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

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Each factory keeps references to the providers it is given, so every provider must be assigned
   * before the factory that takes it. Moving the model wrapper above the repository, Gson or
   * Application adapters would hand it null. No model or presenter is created here, only
   * providers.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The first get() builds the model from the repository manager, Gson and Application; later
    // calls return that same model.
    this.opexDetailModelProvider = DoubleCheck.provider(OpexDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Cached like the model, so the presenter factory and the activity injection read one shared
    // page object.
    this.pagePojoProvider = DoubleCheck.provider(OpexDetailPageFactory.getInstance());
    // The presenter factory gets its providers in this order: model, view, error handler,
    // Application, image loader, app manager, page object. The presenter is built on the first
    // get() and then kept.
    this.opexDetailPresenterProvider = DoubleCheck.provider(OpexDetailPresenterFactory.create((Provider) opexDetailModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, pagePojoProvider));
  }

  @Override
  public void injectOpexDetailActivity(OpexDetailActivity activity) {
    injectOpexDetailActivity2(activity);
  }

  private OpexDetailActivity injectOpexDetailActivity2(OpexDetailActivity instance) {
    // The first injection builds the presenter; any later injection through this component
    // receives the same one.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, opexDetailPresenterProvider.get());
    // Because pagePojoProvider caches, the activity gets the same page object that any other get()
    // on this component returns.
    OpexDetailActivityMembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  private static final class Builder implements OpexDetailComponent.Builder {
    private OpexView view;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    @Override
    public OpexDetailComponent build() {
      // AppComponent is checked first, so with neither input set the message names AppComponent.
      // builder().appComponent(c).build() instead fails naming OpexView.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(OpexView.class.getCanonicalName() + " must be set");
      }
      return new DaggerOpexDetailComponent(this);
    }

    @Override
    public Builder opexDetailView(OpexView view) {
      // A null argument throws at once, so build() only has to catch a setter that was never
      // called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
