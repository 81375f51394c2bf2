/*
 * Implements MyToolnumComponent. Its builder takes an AppComponent and a CheckLogView, and build()
 * refuses to proceed unless both are present. The constructor wires providers once: app-wide
 * objects are re-fetched from the AppComponent on each get(), while the model, the tool-number
 * page pojo and the presenter are memoized per component. inject() writes the memoized presenter
 * and pojo into MyToolnumActivity. Repeated injections through one component therefore share those
 * instances.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.project.bmp_business.contract.CheckLogView;
import com.project.bmp_business.di.module.ToolNumPageFactory;
import com.project.bmp_business.mvp.model.MyToolnumModel;
import com.project.bmp_business.mvp.model.MyToolnumModelFactory;
import com.project.bmp_business.mvp.presenter.MytoolnumPresenter;
import com.project.bmp_business.mvp.presenter.MytoolnumPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.MyToolnumActivity;
import com.project.bmp_business.mvp.ui.activity.MyToolnumActivityInjector;
import com.project.bmp_business.pojo.ToolNumPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyToolnumComponent implements MyToolnumComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * The model here is built only from the repository manager, Gson and the Application. Unlike the
   * page pojo, it is not handed a pojo provider.
   */
  private Provider<MyToolnumModel> myToolnumModelProvider;

  private Provider<CheckLogView> commProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Memoized page pojo. The presenter factory receives this provider, and the activity receives
   * the object it returns.
   */
  private Provider<ToolNumPagePojo> toolNumPagePojoProvider;

  private Provider<MytoolnumPresenter> myToolnumPresenterProvider;

  /**
   * The constructor is private, so a component exists only after Builder.build() has validated
   * both inputs.
   */
  private DaggerMyToolnumComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new builder each time, so separate activities can build separate components with
   * their own memoized objects.
   */
  public static MyToolnumComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order. The model provider and toolNumPagePojoProvider
   * must both exist before the presenter factory is created, or it would be handed null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The first get() builds the model and later calls reuse it, so the presenter and any later
    // injection through this component share one model.
    this.myToolnumModelProvider =
        DoubleCheck.provider(
            MyToolnumModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Returns the builder's view unchanged on every get(). Null was already refused in
    // Builder.view().
    this.commProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Created after the app-wide adapters but before the presenter, which is the only factory in
    // this component that takes it.
    this.toolNumPagePojoProvider = DoubleCheck.provider(ToolNumPageFactory.getInstance());
    // One presenter per component: the first get() assembles it from the seven providers and every
    // later get() returns the same object.
    this.myToolnumPresenterProvider =
        DoubleCheck.provider(
            MytoolnumPresenterFactory.create(
                (Provider) myToolnumModelProvider,
                commProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                toolNumPagePojoProvider));
  }

  /**
   * Sets the presenter first, then the page pojo. Both are memoized, so a second call for another
   * activity hands it the same two objects.
   */
  private MyToolnumActivity injectMyToolnumActivity(MyToolnumActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, myToolnumPresenterProvider.get());
    MyToolnumActivityInjector.injectToolNumPojo(instance, toolNumPagePojoProvider.get());
    return instance;
  }

  @Override
  public void inject(MyToolnumActivity activity) {
    injectMyToolnumActivity(activity);
  }

  /**
   * Each adapter below holds the AppComponent and asks it again on every get(). They do no caching
   * of their own.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent activityComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Turns a null repository manager into a NullPointerException with this message instead of
      // letting it reach the model factory.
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
   * The model and presenter factories share this adapter for the Application.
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
   * The error handler, image loader and app manager adapters are passed only to the presenter
   * factory.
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
   * Stores the AppComponent and the view. Each setter rejects null, and a repeated call replaces
   * the earlier value.
   */
  private static final class Builder implements MyToolnumComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private CheckLogView view;

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(CheckLogView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyToolnumComponent build() {
      // The checks run in a fixed order. With neither input set, the exception names AppComponent,
      // because that check comes first.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(CheckLogView.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyToolnumComponent(this);
    }
  }
}
