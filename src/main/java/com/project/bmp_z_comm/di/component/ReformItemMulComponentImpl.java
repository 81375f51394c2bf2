/*
 * Sets up ReformItemMulActivity by turning AppComponent accessors into providers. It chains those
 * into a cached model and a cached presenter that also receives the view and a cached page object.
 * inject() hands the activity the presenter and the page object, both from the same caches. The
 * model is built only from the repository manager, Gson and Application, so the page object is
 * shared by just the presenter and the activity.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.contract.ActionView;
import com.project.bmp_z_comm.di.pagepojo.ReformItemMulPagePojoFactory;
import com.project.bmp_z_comm.mvp.model.ReformItemMulModel;
import com.project.bmp_z_comm.mvp.model.ReformItemMulModelFactory;
import com.project.bmp_z_comm.mvp.presenter.ReformItemMulPresenter;
import com.project.bmp_z_comm.mvp.presenter.ReformItemMulPresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.ReformItemMulActivity;
import com.project.bmp_z_comm.mvp.ui.activity.ReformItemMulActivityInjector;
import com.project.bmp_z_comm.pojo.pagePojo.ReformItemMulPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the ReformItemMulActivity graph from AppComponent and an ActionView. Instances appear on the first
 * get() and are then cached for the life of this component.
 */
public final class ReformItemMulComponentImpl implements ReformItemMulComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * The model factory receives only three AppComponent-backed providers, with no view and no page
   * object.
   */
  private Provider<ReformItemMulModel> modelProvider;

  /**
   * Wraps the builder's ActionView. Every get() returns that same object.
   */
  private Provider<ActionView> actionViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Read by both the presenter factory and injectActivity, so the two work on one page instance.
   */
  private Provider<ReformItemMulPagePojo> reformItemMulPagePojoProvider;

  private Provider<ReformItemMulPresenter> reformItemMulPresenterProvider;

  /**
   * Since the constructor is private, component instances are only obtained through this builder.
   */
  public static ReformItemMulComponent.Builder builder() {
    return new ReformItemMulComponentBuilder();
  }

  /**
   * Assignment order is a precondition: a factory captures whatever its provider fields hold at
   * creation time. If the page-object line moved below the presenter, the presenter factory would
   * get null.
   */
  private void initialize(final ReformItemMulComponentBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps the first model and returns it on each later get(), including from other
    // threads.
    this.modelProvider =
        DoubleCheck.provider(
            ReformItemMulModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.actionViewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // It may sit after the model because the model does not take it, but it must come before the
    // presenter factory.
    this.reformItemMulPagePojoProvider =
        DoubleCheck.provider(ReformItemMulPagePojoFactory.create());
    // The presenter depends on the model, the view, the error handler, Application, the image
    // loader, the app manager and the page object.
    this.reformItemMulPresenterProvider =
        DoubleCheck.provider(
            ReformItemMulPresenterFactory.create(
                (Provider) modelProvider,
                actionViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                reformItemMulPagePojoProvider));
  }

  /**
   * Requesting the presenter first creates the page object as a side effect. The next line then
   * reads the cached instance, so activity and presenter match.
   */
  private ReformItemMulActivity injectActivity(ReformItemMulActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, reformItemMulPresenterProvider.get());
    ReformItemMulActivityInjector.injectPage(instance, reformItemMulPagePojoProvider.get());
    return instance;
  }

  /**
   * Repeated calls reuse the same presenter and page object, because this component's caches
   * persist.
   */
  @Override
  public void inject(ReformItemMulActivity activity) {
    injectActivity(activity);
  }

  private ReformItemMulComponentImpl(ReformItemMulComponentBuilder builder) {

    initialize(builder);
  }

  /**
   * These providers hold only AppComponent and ask it again on every get(). A null result throws
   * NullPointerException rather than being injected.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    /**
     * Named appManager but holds the AppComponent, and get() calls appManager() on it.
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
   * Like the other delegating providers, it holds AppComponent and reads imageLoader() on each
   * get().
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
   * Given to both the model and presenter factories, and each get() goes back to AppComponent.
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
   * Used only by the model factory, so its get() runs when the cached model is first built.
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
   * Stores the two required inputs until build(). Setters chain by returning this, and a second
   * call to a setter replaces the stored value.
   */
  private static final class ReformItemMulComponentBuilder implements ReformItemMulComponent.Builder {
    private AppComponent appComponent;

    private ActionView view;

    @Override
    public ReformItemMulComponent build() {
      // AppComponent is checked first, so when neither input was set, only AppComponent is named
      // in the message.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ActionView.class.getCanonicalName() + " must be set");
      }
      // Each build() creates an independent component. Two builds share the view but have separate
      // model, presenter and page caches.
      return new ReformItemMulComponentImpl(this);
    }

    @Override
    public ReformItemMulComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A null view fails here with NullPointerException, before build() is reached.
     */
    @Override
    public ReformItemMulComponentBuilder view(ActionView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
