/*
 * Builds the graph for PunchYcActivity from AppComponent and an EmptyView. initialize() links
 * AppComponent-backed providers into a cached model, a cached page object and a cached presenter.
 * inject() then gives the activity that presenter and the same page object. Unlike the model in
 * other screens, this model factory does not take the page object; only the presenter and the
 * activity share it.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.contract.EmptyView;
import com.project.bmp_z_comm.di.pagepojo.PunchYcPagePojoFactory;
import com.project.bmp_z_comm.mvp.model.PunchYcModel;
import com.project.bmp_z_comm.mvp.model.PunchYcModelFactory;
import com.project.bmp_z_comm.mvp.presenter.PunchYcPresenter;
import com.project.bmp_z_comm.mvp.presenter.PunchYcPresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.PunchYcActivity;
import com.project.bmp_z_comm.mvp.ui.activity.PunchYcActivityInjector;
import com.project.bmp_z_comm.pojo.pagePojo.PunchYcPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PunchYcComponentImpl implements PunchYcComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Built from the repository manager, Gson and Application only. It gets no page object, so it
   * cannot see what the presenter and activity share.
   */
  private Provider<PunchYcModel> modelProvider;

  private Provider<EmptyView> emptyViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Shared by the presenter factory and injectActivity, so the activity's page field and the
   * presenter hold one instance.
   */
  private Provider<PunchYcPagePojo> punchPagePojoProvider;

  private Provider<PunchYcPresenter> punchPresenterProvider;

  /**
   * Only entry point, since the constructor is private. Callers must set appComponent and view
   * before build().
   */
  public static PunchYcComponent.Builder builder() {
    return new PunchYcComponentBuilder();
  }

  /**
   * Each provider has to exist before the factory that takes it is created. Moving, say, the
   * punchPagePojoProvider line below the presenter would hand the presenter factory a null
   * provider.
   */
  private void initialize(final PunchYcComponentBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            PunchYcModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Returns the builder's EmptyView on every get(), with no copy or cache of its own.
    this.emptyViewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Created after the model because the model never uses it. It must precede the presenter,
    // which does.
    this.punchPagePojoProvider =
        DoubleCheck.provider(PunchYcPagePojoFactory.create());
    // Cached, so later injects and any other reader get the presenter built on the first get().
    this.punchPresenterProvider =
        DoubleCheck.provider(
            PunchYcPresenterFactory.create(
                (Provider) modelProvider,
                emptyViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                punchPagePojoProvider));
  }

  /**
   * The presenter is requested before the page object. Its first creation fills the page cache, so
   * the following get() returns that same instance to the activity.
   */
  private PunchYcActivity injectActivity(PunchYcActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, punchPresenterProvider.get());
    PunchYcActivityInjector.injectPage(instance, punchPagePojoProvider.get());
    return instance;
  }

  /**
   * Injecting a second activity with this component reuses the presenter and page object already
   * cached.
   */
  @Override
  public void inject(PunchYcActivity activity) {
    injectActivity(activity);
  }

  private PunchYcComponentImpl(PunchYcComponentBuilder builder) {

    initialize(builder);
  }

  /**
   * get() calls AppComponent.appManager() each time without caching. A null result throws NullPointerException with
   * the message below.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    /**
     * Holds the AppComponent itself, not an AppManager; the manager is looked up inside get().
     */
    private final AppComponent appManager;

    AppManagerProvider(AppComponent appComponent) {
      this.appManager = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appManager.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached lookup as AppManagerProvider, here reading imageLoader().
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

  /**
   * Passed only to the presenter factory. The model does not take the error handler.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The model and presenter factories both receive this provider, and each get() queries
   * AppComponent afresh.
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
   * Feeds only the model factory, which the cached model provider calls once.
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
   * Collects the two required inputs. Setters return this for chaining, and a repeated setter call
   * overwrites the earlier value.
   */
  private static final class PunchYcComponentBuilder implements PunchYcComponent.Builder {
    private AppComponent appComponent;

    private EmptyView view;

    @Override
    public PunchYcComponent build() {
      // appComponent is checked before view, so when both are missing only AppComponent is named.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            EmptyView.class.getCanonicalName() + " must be set");
      }
      // Every successful build() returns a separate component with fresh caches.
      return new PunchYcComponentImpl(this);
    }

    /**
     * A null argument fails here at once with NullPointerException. A setter that is never called
     * fails later in build().
     */
    @Override
    public PunchYcComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PunchYcComponentBuilder view(EmptyView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
