/*
 * Builds the object graph for the dynamic check task screen from an AppComponent and a
 * CheckAttachmentView, then injects a presenter and a page object into CheckTaskDynamicActivity.
 * Builder gathers the two inputs and build() checks them before the private constructor runs
 * initialize() once. Adapters read app-wide objects from the AppComponent and feed the model
 * factory together with the page provider. The presenter factory then takes the model, the view,
 * the same adapters and the page provider. The cached providers make repeated inject calls on one
 * component reuse the same presenter and page.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_business.contract.CheckAttachmentView;
import com.project.bmp_business.di.module.CheckTaskDynamicPageFactory;
import com.project.bmp_business.mvp.model.CheckTaskDynamicModel;
import com.project.bmp_business.mvp.model.CheckTaskDynamicModelFactory;
import com.project.bmp_business.mvp.presenter.CheckTaskDynamicPresenter;
import com.project.bmp_business.mvp.presenter.CheckTaskDynamicPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.CheckTaskDynamicActivity;
import com.project.bmp_business.mvp.ui.activity.CheckTaskDynamicActivityInjector;
import com.project.bmp_business.pojo.CheckTaskDynamicPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the dynamic check task screen. Model, presenter and CheckTaskDynamicPagePojo are each created
 * once per component instance, and the model, the presenter and the activity share the one page object.
 */
public final class DaggerCheckTaskDynamicComponent implements CheckTaskDynamicComponent {
  /**
   * Adapter that reads the repository manager from the app component; only the model factory takes
   * it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached page provider, given to the model and presenter factories and read again during
   * injection.
   */
  private Provider<CheckTaskDynamicPagePojo> pagePojoProvider;

  /**
   * Cached model provider; the presenter factory is its only consumer here.
   */
  private Provider<CheckTaskDynamicModel> modelProvider;

  /**
   * Wraps the builder's view; get() returns that same object every time.
   */
  private Provider<CheckAttachmentView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached presenter provider, whose one presenter goes into the activity.
   */
  private Provider<CheckTaskDynamicPresenter> presenterProvider;

  /**
   * Private, so the only way in is Builder.build(), after both inputs have been checked.
   */
  private DaggerCheckTaskDynamicComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new Builder; set appComponent and view before build().
   */
  public static CheckTaskDynamicComponent.CheckTaskDynamicComponentBuilder builder() {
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
    this.pagePojoProvider = DoubleCheck.provider(CheckTaskDynamicPageFactory.getInstance());
    // Arguments go in the order repository manager, Gson, Application, page; DoubleCheck creates
    // the model on the first get() and reuses it after.
    this.modelProvider =
        DoubleCheck.provider(
            CheckTaskDynamicModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider, pagePojoProvider));
    // The builder never stores null, so the wrapped view is non-null here.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The raw cast removes the generic type, so the compiler does not check the model provider
    // against the factory's parameter type. Passing the same cached pagePojoProvider gives the
    // presenter the page object the model holds.
    this.presenterProvider =
        DoubleCheck.provider(
            CheckTaskDynamicPresenterFactory.create(
                (Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                pagePojoProvider));
  }

  @Override
  public void injectCheckTaskDynamicActivity(CheckTaskDynamicActivity instance) {
    // The base activity's presenter field is filled first, then this activity's page field with
    // the cached page.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    CheckTaskDynamicActivityInjector.injectDynamicPojo(instance, pagePojoProvider.get());
  }

  private static final class Builder implements CheckTaskDynamicComponent.CheckTaskDynamicComponentBuilder {
    /**
     * Null until appComponent() is called; build() refuses to continue while it is null.
     */
    private AppComponent appComponent;

    private CheckAttachmentView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws a NullPointerException here, right away, rather than in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(CheckAttachmentView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException naming the first missing input, AppComponent before
     * CheckAttachmentView.
     */
    @Override
    public CheckTaskDynamicComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(CheckAttachmentView.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckTaskDynamicComponent(this);
    }
  }

  /**
   * Keeps the app component, not its value, so each get() asks it again; caching lives only in the
   * DoubleCheck wrappers.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null from the app component into a NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as RepositoryManagerProvider, supplying the Gson the model factory takes.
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
   * Used by both the model factory and the presenter factory; each get() reads the Application
   * afresh.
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
   * Supplies the error handler to the presenter factory only.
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
   * Supplies the image loader to the presenter factory only; a null from the app component fails
   * in get().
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
   * Supplies the app manager to the presenter factory only.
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
