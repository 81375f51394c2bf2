/*
 * Connects the report detail screen. The Builder accepts an AppComponent and a CheckPlanView,
 * initialize() turns them into providers, and inject() gives a ReportDetailLfsActivity a presenter
 * plus a LaFilePojo. Services owned by the AppComponent are pulled through adapter providers on
 * every request. The model, the file object and the presenter sit behind DoubleCheck, so each is
 * made once per component instance, only when first needed.
 */
package com.project.bmp_liftSite.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_liftSite.data.CheckReportApi;
import com.project.bmp_liftSite.data.CheckPlanView;
import com.project.bmp_liftSite.di.pojo.LaFilePojoFactory;
import com.project.bmp_liftSite.mvp.model.ReportDetailModelFactory;
import com.project.bmp_liftSite.mvp.presenter.ReportDetailPresenterLfs;
import com.project.bmp_liftSite.mvp.presenter.ReportDetailPresenterLfs_Factory;
import com.project.bmp_liftSite.mvp.ui.activity.ReportDetailLfsActivity;
import com.project.bmp_liftSite.mvp.ui.activity.ReportDetailLfsActivityInjector;
import com.project.zz_applibrary.pojo.LaFilePojo;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerReportDetailComponent implements ReportDetailComponent {
  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;
  /**
   * DoubleCheck-wrapped. The presenter factory and the activity both read from it, so they share a
   * single LaFilePojo.
   */
  private Provider<LaFilePojo> reportDetailPojo;

  private Provider<CheckReportApi> reportDetailModel;

  /**
   * Gives back the same view object the builder received, on every get().
   */
  private Provider<CheckPlanView> reportDetailView;

  private Provider<ReportDetailPresenterLfs> reportDetailPresenter;

  /**
   * Private; build() invokes it once both inputs have passed the null checks.
   */
  private DaggerReportDetailComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call yields a fresh Builder. appComponent() and view() must both be set before build().
   */
  public static ReportDetailComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The adapters are created ahead of the factory calls, which keep the field values current at
    // that moment; an unset field would be captured as null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Cached, so a single model serves this component.
    this.reportDetailModel =
        DoubleCheck.provider((Provider)
            ReportDetailModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.reportDetailView = InstanceFactory.create(builder.view);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Built lazily on first get() and kept for the component's lifetime.
    this.reportDetailPojo = DoubleCheck.provider(LaFilePojoFactory.getInstance());
    // Created last since it consumes every provider above. The argument order must follow
    // ReportDetailPresenterLfs_Factory.create().
    this.reportDetailPresenter =
        DoubleCheck.provider(
            ReportDetailPresenterLfs_Factory.create(
                reportDetailModel,
                reportDetailView,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                reportDetailPojo));
  }

  @Override
  public void inject(ReportDetailLfsActivity activity) {
    injectReportDetailLfsActivity(activity);
  }

  private ReportDetailLfsActivity injectReportDetailLfsActivity(ReportDetailLfsActivity instance) {
    // The presenter is constructed on the first request made here.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, reportDetailPresenter.get());
    // Passes the activity the same cached LaFilePojo the presenter's provider serves.
    ReportDetailLfsActivityInjector.injectFilePojo(instance, reportDetailPojo.get());
    return instance;
  }

  private static final class Builder implements ReportDetailComponent.Builder {
    private AppComponent appComponent;

    private CheckPlanView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Throws NullPointerException at once for a null argument. Calling it again overwrites the
      // value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(CheckPlanView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ReportDetailComponent build() {
      // IllegalStateException names the missing piece. For example, leaving out view() reports
      // CheckPlanView's canonical name plus " must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(CheckPlanView.class.getCanonicalName() + " must be set");
      }
      return new DaggerReportDetailComponent(this);
    }
  }

  /**
   * Stores only the AppComponent and calls appManager() again on each get().
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      // A null from the AppComponent surfaces here as a NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls application() on each get() and rejects null.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the model factory.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to the presenter factory alone.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the model factory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls imageLoader() on each get(); the presenter factory receives it.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
