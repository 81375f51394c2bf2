/*
 * Builds the dependency graph for the pay/income detail screen and injects it into
 * PayIncomeDetailActivity. The Builder takes an AppComponent and a PayIncomeRecordView, and
 * build() fails unless both are present. initialize wires six adapters that read shared services
 * from the AppComponent on every call, plus a fixed holder for the view. It also wires DoubleCheck
 * wrappers that build the model, the page object and the presenter once per component and then
 * cache them. Injection copies the cached presenter and page object into the activity's fields.
 */
package com.project.bmp_a_top.di;

import android.app.Application;

import com.project.bmp_a_top.di.providers.PayIncomeDetailPageFactory;
import com.project.bmp_a_top.mvp.view.PayIncomeRecordView;
import com.project.bmp_a_top.mvp.model.PayIncomeDetailModel;
import com.project.bmp_a_top.mvp.model.PayIncomeDetailModelFactory;
import com.project.bmp_a_top.mvp.presenter.PayIncomeDetailPresenter;
import com.project.bmp_a_top.mvp.presenter.PayIncomeDetailPresenterFactory;
import com.project.bmp_a_top.mvp.ui.activity.PayIncomeDetailActivity;
import com.project.bmp_a_top.mvp.ui.activity.PayIncomeDetailActivityMembersInjector;
import com.project.bmp_a_top.pagePojo.PayIncomeDetailPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every provider field is assigned once in initialize. A component built separately has its own
 * cached model, presenter and page object, so nothing is shared across components.
 */
public final class DaggerPayIncomeDetailComponent implements PayIncomeDetailComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<PayIncomeDetailModel> payIncomeDetailModelProvider;

  /**
   * Returns the view given to the Builder on every get(); it is never null because the Builder
   * rejects null.
   */
  private Provider<PayIncomeRecordView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<PayIncomeDetailPagePojo> pagePojoProvider;

  private Provider<PayIncomeDetailPresenter> payIncomeDetailPresenterProvider;

  /**
   * Construction goes only through Builder.build(), so both inputs have been validated before
   * initialize reads them.
   */
  private DaggerPayIncomeDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static PayIncomeDetailComponent.Builder builder() {
    return new Builder();
  }


  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // A null Application from the AppComponent becomes a NullPointerException with this message
      // when a dependent object is first built.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * This adapter and the repository manager, app manager, Gson and image loader adapters store
   * only the AppComponent and ask it again on each get().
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
   * Each factory captures the providers passed to it, so they must already be assigned. Creating
   * the model wrapper before the repository, Gson or Application adapters would give it nulls.
   * Only providers are made here; the model and presenter wait for the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The first get() builds the model from the repository manager, Gson and Application; every
    // later call returns it unchanged.
    this.payIncomeDetailModelProvider = DoubleCheck.provider(PayIncomeDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Cached per component, so the presenter factory and the activity injection see one shared
    // page object.
    this.pagePojoProvider = DoubleCheck.provider(PayIncomeDetailPageFactory.getInstance());
    // The presenter factory receives, in order: model, view, error handler, Application, image
    // loader, app manager, page object. The presenter is created on the first get() and reused
    // after that.
    this.payIncomeDetailPresenterProvider = DoubleCheck.provider(PayIncomeDetailPresenterFactory.create((Provider) payIncomeDetailModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, pagePojoProvider));
  }

  @Override
  public void injectPayIncomeDetailActivity(PayIncomeDetailActivity activity) {
    injectPayIncomeDetailActivity2(activity);
  }

  private PayIncomeDetailActivity injectPayIncomeDetailActivity2(PayIncomeDetailActivity instance) {
    // The first injection creates the presenter; later injections through this component receive
    // the same instance.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, payIncomeDetailPresenterProvider.get());
    // Because pagePojoProvider caches, this page object is identical to the one any other get() on
    // this component returns.
    PayIncomeDetailActivityMembersInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  private static final class Builder implements PayIncomeDetailComponent.Builder {
    private PayIncomeRecordView view;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    @Override
    public PayIncomeDetailComponent build() {
      // The AppComponent check runs first. builder().payIncomeDetailView(v).build() fails naming
      // AppComponent, while builder().appComponent(c).build() fails naming PayIncomeRecordView.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(PayIncomeRecordView.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayIncomeDetailComponent(this);
    }

    @Override
    public Builder payIncomeDetailView(PayIncomeRecordView view) {
      // Rejects null immediately, so build() only needs to catch a setter that was never called.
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
