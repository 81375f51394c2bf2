/*
 * Wires the QR-code binding screen's dependencies from the app component and an ApplyFormView
 * given to the builder. The model, presenter and page object are each cached per component
 * instance through DoubleCheck. Framework services, by contrast, are looked up on the app
 * component at every request. The single inject method pushes the cached presenter and page object
 * into QrcodeBindActivity. The activity and the presenter therefore hold the same page object.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_business.contract.ApplyFormView;
import com.project.bmp_business.di.module.QrcodeBindPageFactory;
import com.project.bmp_business.mvp.model.QrcodeBindModel;
import com.project.bmp_business.mvp.model.QrcodeBindModelFactory;
import com.project.bmp_business.mvp.presenter.QrcodeBindPresenter;
import com.project.bmp_business.mvp.presenter.QrcodeBindPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.QrcodeBindActivity;
import com.project.bmp_business.mvp.ui.activity.QrcodeBindActivityInjector;
import com.project.bmp_business.pojo.QrcodeBindPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QrcodeBindComponentImpl implements QrcodeBindComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<QrcodeBindModel> modelProvider;

  /**
   * Serves the ApplyFormView given to view(); each get() hands back that same object.
   */
  private Provider<ApplyFormView> dataManagerProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The presenter factory and the activity injector both read this provider, so they share one
   * page object per component.
   */
  private Provider<QrcodeBindPagePojo> pagePojoProvider;

  private Provider<QrcodeBindPresenter> presenterProvider;

  /**
   * Only provider setup runs here. Model, presenter and page object creation wait for the first
   * inject call.
   */
  private QrcodeBindComponentImpl(QrcodeBindComponentBuilderImpl builder) {
    initialize(builder);
  }

  /**
   * The returned builder needs both appComponent() and view() before build(); otherwise build()
   * throws IllegalStateException.
   */
  public static Builder builder() {
    return new QrcodeBindComponentBuilderImpl();
  }

  /**
   * Providers are assigned before they are passed on, because a factory given a still-null field
   * would fail only at its first get(). The presenter is created last since it uses every other
   * provider.
   */
  private void initialize(final QrcodeBindComponentBuilderImpl builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model is cached, so it is built at most once per component instance.
    this.modelProvider = DoubleCheck.provider(QrcodeBindModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // build() has already rejected a missing view, so the value here is never null.
    this.dataManagerProvider = InstanceFactory.create(builder.dataManager);
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The page object is created on first request and cached from then on.
    this.pagePojoProvider = DoubleCheck.provider(QrcodeBindPageFactory.getInstance());
    // The raw Provider cast disables generic checking for the model argument only. The first get()
    // builds the presenter, and through it the model and the page object.
    this.presenterProvider =
        DoubleCheck.provider(
            QrcodeBindPresenterFactory.create(
                (Provider) modelProvider,
                dataManagerProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                pagePojoProvider));
  }

  private QrcodeBindActivity injectQrcodeBindActivity(QrcodeBindActivity instance) {
    // The presenter is fetched first. A null from any app component accessor therefore surfaces
    // before the page object is injected.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // The activity receives the same cached page object that the presenter got.
    QrcodeBindActivityInjector.injectQrcodeBindPojo(instance, pagePojoProvider.get());
    return instance;
  }

  @Override
  public void inject(QrcodeBindActivity qrcodeBindActivity) {
    injectQrcodeBindActivity(qrcodeBindActivity);
  }

  /**
   * The view() parameter name does not match its ApplyFormView type; the value is stored as
   * dataManager. Null is rejected immediately in either setter.
   */
  private static final class QrcodeBindComponentBuilderImpl implements QrcodeBindComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private ApplyFormView dataManager;

    @Override
    public QrcodeBindComponent build() {
      // Checked in order: a missing app component is reported before a missing view.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (dataManager == null) {
        throw new IllegalStateException(ApplyFormView.class.getCanonicalName() + " must be set");
      }
      return new QrcodeBindComponentImpl(this);
    }

    @Override
    public QrcodeBindComponentBuilderImpl appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public QrcodeBindComponentBuilderImpl view(ApplyFormView qrcodeBindModule) {
      this.dataManager = Preconditions.checkNotNull(qrcodeBindModule);
      return this;
    }
  }

  /**
   * Calls appComponent.repositoryManager() on every get() without caching. A null result throws
   * NullPointerException with the message below.
   */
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
   * Read only by the model factory. Each call forwards to appComponent.gson() and throws if it
   * returns null.
   */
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

  /**
   * Shared by the model and presenter factories, with a fresh lookup on every get().
   */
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

  /**
   * Only the presenter factory uses this, with no caching.
   */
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

  /**
   * Only the presenter factory uses this. Each get() asks the app component again.
   */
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

  /**
   * Asks appComponent.appManager() on each get(). A null result throws when the presenter is built, not at
   * build() time.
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
}
