/*
 * Builds the object graph for the check task detail screen from an AppComponent and a
 * CheckReportView, then injects a presenter and a page object into CheckTaskDetailActivity.
 * Builder collects the two inputs, and build() checks them and creates the component. The
 * constructor runs initialize() once to chain providers: small adapters read app-wide objects from
 * the AppComponent, the model factory takes those adapters plus the page provider, and the
 * presenter factory takes the model, the view and the same adapters. Because the main providers
 * are cached, calling inject again on one component hands out the same presenter and page.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_business.contract.CheckReportView;
import com.project.bmp_business.di.module.CheckTaskDetailPageFactory;
import com.project.bmp_business.mvp.model.CheckTaskDetailModel;
import com.project.bmp_business.mvp.model.CheckTaskDetailModelFactory;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenter;
import com.project.bmp_business.mvp.presenter.CheckTaskDetailPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.CheckTaskDetailActivity;
import com.project.bmp_business.mvp.ui.activity.CheckTaskDetailActivityInjector;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the check task detail screen. Model, presenter and CheckTaskDetailPagePojo are each created once
 * per component instance, and the model, the presenter and the activity share the one page object.
 */
public final class DaggerCheckTaskDetailComponent implements CheckTaskDetailComponent {
  /**
   * Adapter that reads the repository manager from the app component; the model factory takes it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached page provider, handed to the model factory and the presenter factory and read again by
   * the injection method.
   */
  private Provider<CheckTaskDetailPagePojo> pagePojoProvider;

  /**
   * Cached model provider, whose only consumer here is the presenter factory.
   */
  private Provider<CheckTaskDetailModel> modelProvider;

  /**
   * Wraps the view given to the builder; get() returns that same object on every call.
   */
  private Provider<CheckReportView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached presenter provider; injection hands its one presenter to the activity.
   */
  private Provider<CheckTaskDetailPresenter> presenterProvider;

  /**
   * Private, so a component comes only from Builder.build(), which has already checked that both
   * inputs are set.
   */
  private DaggerCheckTaskDetailComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder on each call; appComponent and view must both be set before build().
   */
  public static CheckTaskDetailComponent.CheckTaskDetailComponentBuilder builder() {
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
    this.pagePojoProvider = DoubleCheck.provider(CheckTaskDetailPageFactory.getInstance());
    // The model takes the repository manager, Gson, Application and page providers in this order;
    // DoubleCheck builds it on the first get() and returns that object afterwards.
    this.modelProvider =
        DoubleCheck.provider(
            CheckTaskDetailModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider, pagePojoProvider));
    // The builder rejects null, so this always wraps a non-null view.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The raw cast drops the generic type, so the compiler does not check the model provider
    // against the factory's parameter type. The presenter gets the same cached pagePojoProvider as
    // the model, so both see one page object.
    this.presenterProvider =
        DoubleCheck.provider(
            CheckTaskDetailPresenterFactory.create(
                (Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                pagePojoProvider));
  }

  @Override
  public void injectCheckTaskDetailActivity(CheckTaskDetailActivity instance) {
    // The presenter goes into the field declared on the base activity, and the page goes into the
    // field declared on this activity.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    CheckTaskDetailActivityInjector.injectDetailPojo(instance, pagePojoProvider.get());
  }

  private static final class Builder implements CheckTaskDetailComponent.CheckTaskDetailComponentBuilder {
    /**
     * Stays null until appComponent() is called, which build() checks.
     */
    private AppComponent appComponent;

    private CheckReportView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws a NullPointerException at once on null, so a bad argument fails here
      // and not later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(CheckReportView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CheckTaskDetailComponent build() {
      // Checked before view, so when both inputs are missing the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(CheckReportView.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckTaskDetailComponent(this);
    }
  }

  /**
   * Holds the app component rather than its result, so each get() asks the app component again;
   * caching happens only in the DoubleCheck wrappers around the model and presenter.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the app component becomes a NullPointerException with this message instead of
      // reaching the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as RepositoryManagerProvider, for the Gson that the model factory takes.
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
   * Shared by the model factory and the presenter factory; each get() reads the Application from
   * the app component.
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
   * Feeds the presenter factory only; each get() reads the error handler from the app component.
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
   * Feeds the presenter factory only; a null image loader from the app component fails in get().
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
   * Feeds the presenter factory only; each get() reads the app manager from the app component.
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
