/*
 * Implements AcceptFormDetailComponent. The builder collects an AppComponent and a RefreshView,
 * build() checks that both were set, and the constructor then wires a graph of providers once.
 * App-wide objects are fetched from the AppComponent on every request. The page pojo, the model
 * and the presenter are each memoized, so one instance of each lives as long as the component.
 * inject() takes the presenter and the page pojo from those providers and writes them into the
 * activity. The activity therefore gets the same memoized pojo whose provider the model and
 * presenter factories were given.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.project.bmp_business.contract.RefreshView;
import com.project.bmp_business.di.module.AcceptFormDetailPageFactory;
import com.project.bmp_business.mvp.model.AcceptFormDetailModel;
import com.project.bmp_business.mvp.model.AcceptFormDetailModelFactory;
import com.project.bmp_business.mvp.presenter.AcceptFormDetailPresenter;
import com.project.bmp_business.mvp.presenter.AcceptFormDetailPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.AcceptFormDetailActivity;
import com.project.bmp_business.mvp.ui.activity.AcceptFormDetailActivityInjector;
import com.project.bmp_business.pojo.AcceptFormDetailPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAcceptFormDetailComponent implements AcceptFormDetailComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Every get() on this provider returns one pojo instance. That instance is shared by whatever
   * the model, the presenter and the activity obtain from it.
   */
  private Provider<AcceptFormDetailPagePojo> userInfoProvider;

  private Provider<AcceptFormDetailModel> acceptFormDetailModelProvider;

  private Provider<RefreshView> commProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<AcceptFormDetailPresenter> acceptFormDetailPresenterProvider;

  /**
   * The constructor is private, so instances come only from Builder.build(), which has already
   * checked that both inputs are set.
   */
  private DaggerAcceptFormDetailComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh, empty builder. Callers must set appComponent and view on it before build().
   */
  public static AcceptFormDetailComponent.AcceptFormDetailComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Field order matters here: each provider is assigned before any factory that takes it. For
   * example, userInfoProvider comes before the model factory, and the model comes before the
   * presenter factory. Reordering these lines would pass null providers along.
   */
  private void initialize(final Builder builder) {
    // These adapters only hold the AppComponent; nothing is fetched from it until get() is called.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the first get() create the pojo and every later get() return that same
    // object. Two injections through this component therefore share one pojo.
    this.userInfoProvider = DoubleCheck.provider(AcceptFormDetailPageFactory.getInstance());
    this.acceptFormDetailModelProvider =
        DoubleCheck.provider(
            AcceptFormDetailModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider, userInfoProvider));
    // Wraps the view passed to the builder and returns it unchanged on every get(). build() has
    // already rejected null.
    this.commProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter is memoized too. A second inject() on the same component receives the same
    // presenter as the first, already wired with the same model, view and pojo providers.
    this.acceptFormDetailPresenterProvider =
        DoubleCheck.provider(
            AcceptFormDetailPresenterFactory.create(
                (Provider) acceptFormDetailModelProvider,
                commProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                userInfoProvider));
  }

  /**
   * Writes the presenter first, then the page pojo. Both come from memoized providers, so running
   * this again for another activity hands it the same presenter and pojo.
   */
  private AcceptFormDetailActivity injectAcceptFormDetailActivity(AcceptFormDetailActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, acceptFormDetailPresenterProvider.get());
    AcceptFormDetailActivityInjector.injectAcceptFormDetailPojo(
        instance, userInfoProvider.get());
    return instance;
  }

  @Override
  public void inject(AcceptFormDetailActivity activity) {
    injectAcceptFormDetailActivity(activity);
  }

  /**
   * Adapts AppComponent.repositoryManager() into a Provider. Each get() asks the AppComponent
   * again instead of caching, so any sharing is decided by the AppComponent.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent activityComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null from the AppComponent becomes a NullPointerException carrying this message, instead
      // of a null reaching the model.
      return Preconditions.checkNotNull(activityComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent activityComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(activityComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The model and presenter factories both receive this one adapter, so both get the Application
   * from the same source.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent activityComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(activityComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The error handler, image loader and app manager adapters follow the same pattern, and only the
   * presenter factory uses them.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent activityComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(activityComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent activityComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(activityComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent activityComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(activityComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the two inputs. Each setter rejects null immediately, and calling a setter again
   * overwrites the earlier value.
   */
  private static final class Builder implements AcceptFormDetailComponent.AcceptFormDetailComponentBuilder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private RefreshView view;

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(RefreshView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AcceptFormDetailComponent build() {
      // Missing inputs are reported here rather than at the first injection. For example,
      // builder().view(v).build() without appComponent throws IllegalStateException naming
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(RefreshView.class.getCanonicalName() + " must be set");
      }
      return new DaggerAcceptFormDetailComponent(this);
    }
  }
}
