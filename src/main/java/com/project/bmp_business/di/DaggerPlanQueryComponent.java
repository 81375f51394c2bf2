/*
 * Implements PlanQueryComponent. Its builder takes an AppComponent and a PlanDetailView, and
 * build() requires both. The constructor wires providers once: app-wide adapters re-query the
 * AppComponent on each get(), while the model, the plan query page pojo and the presenter are
 * memoized per component. inject() writes the presenter and the pojo into PlanQueryActivity, so
 * repeated injections through one component share those objects.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.project.bmp_business.contract.PlanDetailView;
import com.project.bmp_business.di.module.PlanQueryPageFactory;
import com.project.bmp_business.mvp.model.PlanQueryModel;
import com.project.bmp_business.mvp.model.PlanQueryModel_Factory;
import com.project.bmp_business.mvp.presenter.PlanQueryPresenter;
import com.project.bmp_business.mvp.presenter.PlanQueryPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.PlanQueryActivity;
import com.project.bmp_business.mvp.ui.activity.PlanQueryActivityInjector;
import com.project.bmp_business.pojo.PlanQueryPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPlanQueryComponent implements PlanQueryComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * The model is memoized and built from the repository manager, Gson and the Application only.
   */
  private Provider<PlanQueryModel> planQueryModelProvider;

  private Provider<PlanDetailView> commProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Memoized page pojo. The presenter factory gets this provider, and the activity gets the object
   * it returns.
   */
  private Provider<PlanQueryPagePojo> planQueryPojoProvider;

  private Provider<PlanQueryPresenter> planQueryPresenterProvider;

  /**
   * The constructor is private, so a component exists only after Builder.build() has checked its
   * inputs.
   */
  private DaggerPlanQueryComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh builder; appComponent and view must both be set on it before build().
   */
  public static PlanQueryComponent.PlanQueryComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order. The model and the pojo provider must exist before
   * the presenter factory takes them, or it would receive null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The first get() builds the model and later calls reuse it, so the presenter keeps one model
    // for the component's life.
    this.planQueryModelProvider =
        DoubleCheck.provider(
            PlanQueryModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Returns the builder's view unchanged; null was refused in Builder.view().
    this.commProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The pojo provider is memoized, so its first get() creates the pojo and later calls return
    // the same object.
    this.planQueryPojoProvider = DoubleCheck.provider(PlanQueryPageFactory.getInstance());
    // The memoized presenter is assembled on the first get() from the seven providers and returned
    // unchanged afterwards.
    this.planQueryPresenterProvider =
        DoubleCheck.provider(
            PlanQueryPresenterFactory.create(
                (Provider) planQueryModelProvider,
                commProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                planQueryPojoProvider));
  }

  /**
   * Sets the presenter, then the page pojo. Because both are memoized, a second activity injected
   * by this component receives the same two objects.
   */
  private PlanQueryActivity injectPlanQueryActivity2(PlanQueryActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, planQueryPresenterProvider.get());
    PlanQueryActivityInjector.injectPlanQueryPojo(instance, planQueryPojoProvider.get());
    return instance;
  }

  @Override
  public void inject(PlanQueryActivity activity) {
    injectPlanQueryActivity2(activity);
  }

  /**
   * Each adapter below holds the AppComponent and asks it again on every get(), without caching.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent activityComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Turns a null repository manager into a NullPointerException with this message.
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
   * The model and presenter factories share this Application adapter.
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
   * The error handler, image loader and app manager adapters feed only the presenter factory.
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
   * Stores the AppComponent and the view. Each setter rejects null, and calling a setter again
   * overwrites the earlier value.
   */
  private static final class Builder implements PlanQueryComponent.PlanQueryComponentBuilder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private PlanDetailView view;

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(PlanDetailView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PlanQueryComponent build() {
      // The checks run in a fixed order. With neither input set, the exception names AppComponent,
      // because that check comes first.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(PlanDetailView.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlanQueryComponent(this);
    }
  }
}
