/*
 * Builds the dependencies for the form detail screen. A builder takes the app component and a
 * DownloadView, and initialize then links the providers. The model, presenter and page object are
 * cached once per component instance through DoubleCheck, while framework services are forwarded
 * from the app component on each request. The single inject method places the cached presenter and
 * page object into the activity. Because both values come from the same cached providers, the
 * presenter and the activity hold one page object.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_business.contract.DownloadView;
import com.project.bmp_business.di.module.ApplyFormDetailPageFactory;
import com.project.bmp_business.mvp.model.ApplyFormDetailModel;
import com.project.bmp_business.mvp.model.ApplyFormDetailModelFactory;
import com.project.bmp_business.mvp.presenter.ApplyFormDetailPresenter;
import com.project.bmp_business.mvp.presenter.ApplyFormDetailPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.ApplyFormDetailActivity;
import com.project.bmp_business.mvp.ui.activity.ApplyFormDetailActivityInjector;
import com.project.bmp_business.pojo.ApplyFormDetailPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyFormDetailComponentImpl implements ApplyFormDetailComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<ApplyFormDetailModel> modelProvider;

  /**
   * Wraps the DownloadView from the builder; every get() returns that one object.
   */
  private Provider<DownloadView> dataManagerProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The presenter factory and the activity injector share this provider, so both end up with the
   * single page object cached on first get().
   */
  private Provider<ApplyFormDetailPagePojo> pagePojoProvider;

  private Provider<ApplyFormDetailPresenter> presenterProvider;

  /**
   * Construction only links providers. Nothing is fetched from the app component until the first
   * inject call asks for the presenter.
   */
  private ApplyFormDetailComponentImpl(ApplyFormDetailComponentBuilderImpl builder) {
    initialize(builder);
  }

  /**
   * Callers must set both appComponent() and view() on the returned builder, or build() throws
   * IllegalStateException.
   */
  public static ApplyFormDetailComponentBuilder builder() {
    return new ApplyFormDetailComponentBuilderImpl();
  }

  /**
   * Providers are assigned in dependency order. A factory handed a field that is still null would
   * keep that null and fail on its first get(). The model needs the first three providers, and the
   * presenter needs all of the rest.
   */
  private void initialize(final ApplyFormDetailComponentBuilderImpl builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Caching through DoubleCheck means the model is built at most once per component, no matter
    // how often the presenter is requested.
    this.modelProvider = DoubleCheck.provider(ApplyFormDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Never null at this point, because build() checks it first.
    this.dataManagerProvider = InstanceFactory.create(builder.dataManager);
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The page object is created on its first request and then reused for the rest of this
    // component's life.
    this.pagePojoProvider = DoubleCheck.provider(ApplyFormDetailPageFactory.getInstance());
    // The raw Provider cast turns off generic checking for the model argument only. The presenter
    // is built on first get(), which also triggers creation of the model and page object.
    this.presenterProvider =
        DoubleCheck.provider(
            ApplyFormDetailPresenterFactory.create(
                (Provider) modelProvider,
                dataManagerProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                pagePojoProvider));
  }

  private ApplyFormDetailActivity injectApplyFormDetailActivity(
      ApplyFormDetailActivity instance) {
    // The presenter is fetched before the page object. Any app component accessor returning null
    // throws here, before the page object is injected.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // The presenter's own page object came from this same cached provider, so the activity
    // receives that same instance.
    ApplyFormDetailActivityInjector.injectApplyFormDetailPojo(instance, pagePojoProvider.get());
    return instance;
  }

  @Override
  public void inject(ApplyFormDetailActivity applyFormDetailActivity) {
    injectApplyFormDetailActivity(applyFormDetailActivity);
  }

  /**
   * Setters throw NullPointerException immediately on null input. A later call to a setter
   * overwrites the earlier value.
   */
  private static final class ApplyFormDetailComponentBuilderImpl implements ApplyFormDetailComponent.ApplyFormDetailComponentBuilder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private DownloadView dataManager;

    @Override
    public ApplyFormDetailComponent build() {
      // The app component is checked first, so if both inputs are missing, the message names the
      // app component.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (dataManager == null) {
        throw new IllegalStateException(DownloadView.class.getCanonicalName() + " must be set");
      }
      return new ApplyFormDetailComponentImpl(this);
    }

    @Override
    public ApplyFormDetailComponentBuilderImpl appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ApplyFormDetailComponentBuilderImpl view(DownloadView dataManager) {
      this.dataManager = Preconditions.checkNotNull(dataManager);
      return this;
    }
  }

  /**
   * Nothing is cached here; appComponent.repositoryManager() is called on every get(), and a null result throws
   * NullPointerException.
   */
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

  /**
   * Only the model factory gets this provider. Each call forwards to appComponent.gson() and
   * throws if it returns null.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the model and the presenter factories, but each get() asks appComponent.application() again.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Given only to the presenter factory; nothing is kept between calls.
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

  /**
   * Given only to the presenter factory, and it forwards on each call.
   */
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
   * Given only to the presenter factory; every get() asks appComponent.appManager() again.
   */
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
}
