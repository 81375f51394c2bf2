/*
 * Builds the object graph for the report revise detail activity: the builder takes the app-wide
 * component and the view, initialize wires the providers once, and inject hands the activity its
 * presenter and page file. Framework services come from AppComponent through small wrapper
 * providers that ask it again on every get and reject null. The model, page file and presenter sit
 * behind DoubleCheck, so each is created on first get and the same instance is returned
 * afterwards.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_business.contract.PageRefreshView;
import com.project.bmp_business.di.module.LaFileFactory;
import com.project.bmp_business.mvp.model.CheckReportReviseDetailModel;
import com.project.bmp_business.mvp.model.CheckReportReviseDetailModelFactory;
import com.project.bmp_business.mvp.presenter.CheckReportReviseDetailPresenter;
import com.project.bmp_business.mvp.presenter.CheckReportReviseDetailPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.CheckReportReviseDetailActivity;
import com.project.bmp_business.mvp.ui.activity.CheckReportReviseDetailActivityInjector;
import com.project.zz_applibrary.pojo.LaFilePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the report revise detail screen. Model, presenter and the LaFilePojo are each created once per
 * component instance; the presenter and the activity share the one file object.
 */
public final class DaggerCheckReportReviseDetailComponent implements CheckReportReviseDetailComponent {
  /**
   * Providers are assigned once in initialize and only read afterwards, by inject and by the
   * factories that hold them.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached page file provider, handed to the presenter factory and read again by inject.
   */
  private Provider<LaFilePojo> pagePojoProvider;

  private Provider<CheckReportReviseDetailModel> modelProvider;

  /**
   * Returns the view given to the builder, the same object every time.
   */
  private Provider<PageRefreshView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<CheckReportReviseDetailPresenter> presenterProvider;

  /**
   * Only build() calls this, after checking that both inputs are set.
   */
  private DaggerCheckReportReviseDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static CheckReportReviseDetailComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps the providers it is given here, so every provider is assigned before the
   * factory that takes it.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Cached, so the model, the presenter and the injected page field share one page object.
    this.pagePojoProvider = DoubleCheck.provider(LaFileFactory.getInstance());
    // Built on first get from the repository manager, Gson and Application providers, then reused.
    this.modelProvider =
        DoubleCheck.provider(
            CheckReportReviseDetailModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // builder.view is non-null here because build() rejects a missing view.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Cached as well, so every inject through this component receives the same presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            CheckReportReviseDetailPresenterFactory.create(
                (Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                pagePojoProvider));
  }

  @Override
  public void inject(CheckReportReviseDetailActivity instance) {
    // The presenter goes in first; the file then comes from the same cached provider the presenter
    // factory was given, so repeated injects receive one page object.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    CheckReportReviseDetailActivityInjector.injectFile(instance, pagePojoProvider.get());
  }

  /**
   * Collects the two required inputs; each setter rejects null at once with a
   * NullPointerException, and a later call replaces the earlier value.
   */
  private static final class Builder implements CheckReportReviseDetailComponent.Builder {
    private AppComponent appComponent;

    private PageRefreshView view;

    @Override
    public Builder activityComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(PageRefreshView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CheckReportReviseDetailComponent build() {
      // A setter never called leaves its field null, so build fails with IllegalStateException
      // naming the missing type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(PageRefreshView.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckReportReviseDetailComponent(this);
    }
  }

  /**
   * Asks the app component again on every get instead of caching; a null result throws
   * NullPointerException with the given message.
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

  /**
   * Same per-call lookup and null check, for Gson.
   */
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
   * Same per-call lookup and null check, for the Application.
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
   * Same per-call lookup and null check, for the RxErrorHandler.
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
   * Same per-call lookup and null check, for the ImageLoader.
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
   * Same per-call lookup and null check, for the AppManager.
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
