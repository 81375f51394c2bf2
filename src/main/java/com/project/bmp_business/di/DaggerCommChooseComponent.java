/*
 * Wires CommChooseActivity to its presenter. The builder takes the app component and an
 * ApplyFormBaseView, and the private constructor turns them into providers in initialize. The
 * model and the presenter are cached per component, while app-level objects are fetched from the
 * app component on each request through nested forwarders. Injection sets only the activity's
 * presenter.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_business.mvp.model.CommChooseModel;
import com.project.bmp_business.mvp.model.CommChooseModelFactory;
import com.project.bmp_business.mvp.presenter.CommChoosePresenter;
import com.project.bmp_business.mvp.presenter.CommChoosePresenterFactory;
import com.project.bmp_business.mvp.ui.activity.CommChooseActivity;
import com.project.bmp_business.contract.ApplyFormBaseView;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerCommChooseComponent implements CommChooseComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Held through DoubleCheck, so there is one CommChooseModel for the life of this component.
   */
  private Provider<CommChooseModel> commChooseModelProvider;

  private Provider<ApplyFormBaseView> commChooseRepositoryProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProviderB;

  /**
   * Also cached, so every activity injected by this component gets the same presenter.
   */
  private Provider<CommChoosePresenter> commChoosePresenterProvider;

  /**
   * Returns a new builder; appComponent(...) and view(...) must both be called before build().
   */
  public static CommChooseComponent.Builder builder() {
    return new DaggerCommChooseComponentBuilder();
  }

  /**
   * Every provider is assigned before the presenter factory receives it. The model, view and
   * app-level providers are that factory's inputs, so the presenter assignment has to stay last.
   */
  private void initialize(final DaggerCommChooseComponentBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model factory gets the repository manager, Gson and Application providers, and
    // DoubleCheck creates the model once, on first demand.
    this.commChooseModelProvider =
        DoubleCheck.provider(
            CommChooseModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Returns exactly the view given to view(); despite the name it is a view, and
    // build() guarantees it is non-null.
    this.commChooseRepositoryProvider = InstanceFactory.create(builder.commChooseModule);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProviderB = new AppManagerProvider(builder.appComponent);
    // Wrapped in DoubleCheck, so the presenter is built lazily at the first injection and reused
    // afterwards.
    this.commChoosePresenterProvider =
        DoubleCheck.provider(
            CommChoosePresenterFactory.create(
                (Provider) commChooseModelProvider,
                commChooseRepositoryProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProviderB));
  }

  /**
   * Sets the activity's mPresenter from the cached provider and returns the same activity
   * instance.
   */
  private CommChooseActivity injectCommChooseActivity(CommChooseActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, commChoosePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CommChooseActivity activity) {
    injectCommChooseActivity(activity);
  }

  /**
   * Reachable only through the builder, so both inputs are non-null by the time initialize runs.
   */
  private DaggerCommChooseComponent(DaggerCommChooseComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Like each nested provider here, this asks the app component again on every get(), without
   * caching. It throws NullPointerException with the given message if it gets null back.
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
   * The setters throw NullPointerException on null and return the same builder for chaining.
   * Repeating a setter overwrites the earlier value.
   */
  private static final class DaggerCommChooseComponentBuilder implements CommChooseComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private ApplyFormBaseView commChooseModule;

    /**
     * AppComponent is checked first. For example, appComponent(c).build() without a view throws
     * IllegalStateException naming ApplyFormBaseView, while calling build() with nothing set names
     * AppComponent.
     */
    @Override
    public CommChooseComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (commChooseModule == null) {
        throw new IllegalStateException(
            ApplyFormBaseView.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommChooseComponent(this);
    }

    @Override
    public DaggerCommChooseComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DaggerCommChooseComponentBuilder view(ApplyFormBaseView commChooseModule) {
      this.commChooseModule = Preconditions.checkNotNull(commChooseModule);
      return this;
    }
  }
}
