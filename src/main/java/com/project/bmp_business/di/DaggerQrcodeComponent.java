/*
 * Assembles the presenter for a QR code screen from the view given to the builder and from
 * services read out of the shared app component. builder() returns a Builder that needs both the
 * app component and the view before build() succeeds. The constructor runs initialize() once to
 * wire the providers in dependency order, and inject() writes the cached presenter into the
 * activity. A page object is also created and handed to the presenter, but the activity itself
 * receives only the presenter.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_business.contract.AuthorizeView;
import com.project.bmp_business.di.module.QrcodePageFactory;
import com.project.bmp_business.mvp.model.QrcodeModel;
import com.project.bmp_business.mvp.model.QrcodeModelFactory;
import com.project.bmp_business.mvp.presenter.QrcodePresenter;
import com.project.bmp_business.mvp.presenter.QrcodePresenterFactory;
import com.project.bmp_business.mvp.ui.activity.QrcodeActivity;
import com.project.bmp_business.pojo.QrcodePagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the QR code presenter from the app component's providers.
 */
public final class DaggerQrcodeComponent implements QrcodeComponent {
  /**
   * Cached model, created on the first get() and reused for the life of this component.
   */
  private Provider<QrcodeModel> qrcodeModelProvider;

  /**
   * Returns the view stored by Builder.view() on every get().
   */
  private Provider<AuthorizeView> qrcodeModuleProvider;

  /**
   * Cached page object; only the presenter receives it, since injectActivity sets no page field.
   */
  private Provider<QrcodePagePojo> qrcodePagePojoProvider;

  /**
   * Cached presenter; its first get() also creates the model and page object.
   */
  private Provider<QrcodePresenter> qrcodePresenterProvider;

  /**
   * Not cached: this adapter and the others below ask the app component again on every get().
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  public static QrcodeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before it is passed to a factory, so the adapters come first,
   * then the model, the view and the remaining adapters, the page object, and the presenter last.
   * Nothing is created until the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The model receives providers rather than values, so its three app component services are
    // fetched only when the model is first built.
    this.qrcodeModelProvider =
        DoubleCheck.provider(
            QrcodeModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    this.qrcodeModuleProvider = InstanceFactory.create(builder.qrcodeModule);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.qrcodePagePojoProvider =
        DoubleCheck.provider(QrcodePageFactory.getInstance());

    // The raw Provider cast skips generic type checking for the model argument, so a type mismatch
    // with the factory would show up only at runtime.
    this.qrcodePresenterProvider =
        DoubleCheck.provider(
            QrcodePresenterFactory.create(
                (Provider) qrcodeModelProvider,
                qrcodeModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                qrcodePagePojoProvider));
  }

  /**
   * The first call builds the presenter along with its model and page object; later injections
   * through this component reuse that presenter.
   */
  private QrcodeActivity injectActivity(QrcodeActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, qrcodePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(QrcodeActivity activity) {
    injectActivity(activity);
  }

  /**
   * Private, so instances come only from Builder.build(), which has already checked both inputs.
   */
  private DaggerQrcodeComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Collects the two required inputs; setters return this for chaining, may be called in any
   * order, and a later call replaces an earlier value.
   */
  private static final class Builder implements QrcodeComponent.Builder {
    private AuthorizeView qrcodeModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Builder view(AuthorizeView qrcodeModule) {
      // A null argument fails here with a NullPointerException, so build() only has to detect a
      // setter that was never called.
      this.qrcodeModule = Preconditions.checkNotNull(qrcodeModule);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public QrcodeComponent build() {
      // The app component is checked before the view, so when both are missing the message names
      // the app component.
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (qrcodeModule == null) {
        throw new IllegalStateException(
            AuthorizeView.class.getCanonicalName() + " must be set");
      }
      return new DaggerQrcodeComponent(this);
    }
  }

  /**
   * Turns the app component's repositoryManager() into a Provider; a null result throws
   * NullPointerException with the given message.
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
