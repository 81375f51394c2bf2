/*
 * Wires the objects for the report detail screen and injects them into its activity. The builder,
 * through setAppComponent and setView, gathers an AppComponent and a CheckReportView. The
 * constructor links the Provider chain once. inject sets the presenter and a file object on the
 * activity. App-wide services are read through wrappers that ask the AppComponent on each get. The
 * model, file object and presenter are cached per component instance.
 */
package com.project.bmp_factoryCar.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_factoryCar.contract.CheckReportView;
import com.project.bmp_factoryCar.di.module.LaFileFactory;
import com.project.bmp_factoryCar.mvp.model.ReportDetailModelFc;
import com.project.bmp_factoryCar.mvp.model.ReportDetailModelFactory;
import com.project.bmp_factoryCar.mvp.presenter.ReportDetailPresenterFc;
import com.project.bmp_factoryCar.mvp.presenter.ReportDetailPresenterFc_Factory;
import com.project.bmp_factoryCar.mvp.ui.activity.ReportDetailFcActivity;
import com.project.bmp_factoryCar.mvp.ui.activity.ReportDetailFcMembersInjector;
import com.project.zz_applibrary.pojo.LaFilePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerReportDetailComponent implements ReportDetailFcComponent {
  /**
   * Wraps the CheckReportView passed to setView; each get returns that same object.
   */
  private Provider<CheckReportView> viewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<ReportDetailModelFc> reportDetailModelProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * One cached LaFilePojo per component, handed both to the presenter factory and to the activity.
   */
  private Provider<LaFilePojo> laFileProvider;

  private Provider<ReportDetailPresenterFc> reportDetailPresenterFcProvider;

  /**
   * A new builder has no inputs, so build throws until setAppComponent and setView are both
   * called.
   */
  public static ReportDetailFcComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. Providers are created before their consumers because each
   * factory stores the references it is given. Placing a consumer first would capture null.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The first model built is kept by DoubleCheck, so its three wrapper inputs are read only
    // once, on first use.
    this.reportDetailModelProvider = DoubleCheck.provider(ReportDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.viewProvider = InstanceFactory.create(builder.view);

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    // Cached, so any file object the presenter takes from this provider is the same instance
    // injected into the activity.
    this.laFileProvider = DoubleCheck.provider(LaFileFactory.create());
    // Ends the chain: it takes the model and file providers set up above, and nothing here depends
    // on it.
    this.reportDetailPresenterFcProvider = DoubleCheck.provider(ReportDetailPresenterFc_Factory.create((Provider) reportDetailModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, laFileProvider));
  }

  /**
   * The presenter is set first, then the file object. Both are cached, so another inject on the
   * same component passes the same pair.
   */
  private ReportDetailFcActivity injectReportDetailFcActivity(ReportDetailFcActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, reportDetailPresenterFcProvider.get());
    ReportDetailFcMembersInjector.injectFilePojo(instance, laFileProvider.get());
    return instance;
  }

  @Override
  public void inject(ReportDetailFcActivity activity) {
    injectReportDetailFcActivity(activity);
  }

  private DaggerReportDetailComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Stores the two inputs until build. setAppComponent and setView chain by returning this and
   * throw on null via Preconditions.checkNotNull.
   */
  private static final class Builder implements ReportDetailFcComponent.Builder {
    private CheckReportView view;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public ReportDetailFcComponent build() {
      // A missing input is reported here as an IllegalStateException naming the type, so no
      // provider is wired with null.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(CheckReportView.class.getCanonicalName() + " must be set");
      }
      return new DaggerReportDetailComponent(this);
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setView(CheckReportView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * These wrappers cache nothing and ask the AppComponent again on every get; caching happens only
   * inside DoubleCheck.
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
