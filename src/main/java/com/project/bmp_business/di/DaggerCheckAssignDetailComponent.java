/*
 * Assembles the objects a detail screen needs: a presenter and a page data object, built from the
 * view given to the builder and from services read out of the shared app component. builder()
 * returns a Builder that must receive both the app component and the view before build() succeeds.
 * The constructor then runs initialize() once to wire every provider in dependency order. inject()
 * takes the presenter and page object from cached providers and writes them into the activity, so
 * repeated injections through one component instance hand out the same objects.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_business.contract.CheckAssignView;
import com.project.bmp_business.di.module.CheckAssignDetailPageFactory;
import com.project.bmp_business.mvp.model.CheckAssignDetailModel;
import com.project.bmp_business.mvp.model.CheckAssignDetailModelFactory;
import com.project.bmp_business.mvp.presenter.CheckAssignDetailPresenter;
import com.project.bmp_business.mvp.presenter.CheckAssignDetailPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.CheckAssignDetailActivity;
import com.project.bmp_business.mvp.ui.activity.CheckAssignDetailActivityInjector;
import com.project.bmp_business.pojo.CheckAssignDetailPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the check-assign detail presenter and page data from the app component's providers.
 */
public final class DaggerCheckAssignDetailComponent implements CheckAssignDetailComponent {
  /**
   * Wrapped in DoubleCheck, so the model is created on the first get() and then reused for the
   * life of this component.
   */
  private Provider<CheckAssignDetailModel> modelProvider;

  /**
   * Returns the view passed to Builder.view() on every get().
   */
  private Provider<CheckAssignView> moduleInstance;

  /**
   * Cached page object; the presenter and the activity are both given the instance this provider
   * yields, so they share one object.
   */
  private Provider<CheckAssignDetailPagePojo> pagePojoProvider;

  /**
   * Cached presenter; its first get() also creates the model and page object it depends on.
   */
  private Provider<CheckAssignDetailPresenter> presenterProvider;

  /**
   * Not cached: this adapter and the others below ask the app component again on every get().
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  public static CheckAssignDetailComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before it is passed to a factory, so the app component adapters
   * come first, then the model, the view and the remaining adapters, then the page object, and the
   * presenter last. Nothing is created here; the factories only hold providers until get() is
   * called.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The model factory receives providers rather than values, so the repository manager, Gson and
    // application are fetched only when the model is first built.
    this.modelProvider =
        DoubleCheck.provider(
            CheckAssignDetailModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    this.moduleInstance = InstanceFactory.create(builder.module);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.pagePojoProvider =
        DoubleCheck.provider(CheckAssignDetailPageFactory.getInstance());

    // The raw Provider cast skips generic type checking for the model argument, so a type mismatch
    // with the factory would show up only at runtime.
    this.presenterProvider =
        DoubleCheck.provider(
            CheckAssignDetailPresenterFactory.create(
                (Provider) modelProvider,
                moduleInstance,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                pagePojoProvider));
  }

  /**
   * On the first injection presenterProvider.get() creates the presenter and with it the page
   * object; the following pagePojoProvider.get() then returns that same cached page object.
   */
  private CheckAssignDetailActivity injectActivity(
      CheckAssignDetailActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    CheckAssignDetailActivityInjector.injectCheckAssignDetailPojo(instance, pagePojoProvider.get());
    return instance;
  }

  @Override
  public void inject(CheckAssignDetailActivity activity) {
    injectActivity(activity);
  }

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both
   * inputs are set.
   */
  private DaggerCheckAssignDetailComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Collects the two required inputs; setters return this for chaining, may be called in any
   * order, and a later call replaces an earlier value.
   */
  private static final class Builder implements CheckAssignDetailComponent.Builder {
    private CheckAssignView module;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Builder view(CheckAssignView module) {
      // A null argument fails here with a NullPointerException, so build() only has to detect a
      // setter that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CheckAssignDetailComponent build() {
      // The app component is checked before the view, so when both are missing the message names
      // the app component.
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(
            CheckAssignView.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckAssignDetailComponent(this);
    }
  }

  /**
   * Turns the app component's repositoryManager() into a Provider; a null result throws
   * NullPointerException with the given message instead of reaching the model.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
