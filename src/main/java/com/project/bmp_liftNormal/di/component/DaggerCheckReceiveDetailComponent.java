/*
 * Wires CheckReceiveDetailLfnActivity: the builder collects the AppComponent and the view,
 * initialize turns them into a chain of providers, and inject pulls the presenter and page pojo
 * from that chain into the activity. Application-wide objects (application, repository manager,
 * Gson, image loader, error handler, app manager) are fetched from AppComponent on every request
 * through small adapter classes. The model, presenter and page pojo are wrapped in DoubleCheck, so
 * each is created once per component instance and shared by everything that asks for it.
 */
package com.project.bmp_liftNormal.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_liftNormal.contract.CheckReceiveDetailView;
import com.project.bmp_liftNormal.di.module.CheckReceiveDetailPagePojoFactory;
import com.project.bmp_liftNormal.mvp.model.CheckReceiveDetailModelFactory;
import com.project.bmp_liftNormal.mvp.model.CheckReceiveDetailModelLfn;
import com.project.bmp_liftNormal.mvp.presenter.CheckReceiveDetailPresenterLfn;
import com.project.bmp_liftNormal.mvp.presenter.CheckReceiveDetailPresenterLfnFactory;
import com.project.bmp_liftNormal.mvp.ui.activity.CheckReceiveDetailLfnActivity;
import com.project.bmp_liftNormal.mvp.ui.activity.CheckReceiveDetailLfnActivityInjector;
import com.project.bmp_liftNormal.pojo.pagePojo.CheckReceiveDetailPagePojoLfn;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCheckReceiveDetailComponent implements CheckReceiveDetailComponent {
  /**
   * Cached: the first get() builds the model from the repository manager, Gson and application,
   * and later calls return that same model.
   */
  private Provider<CheckReceiveDetailModelLfn> checkReceiveDetailModelProvider;

  private Provider<CheckReceiveDetailView> viewProvider;

  /**
   * Cached, so injecting a second activity through the same component hands it the same presenter.
   */
  private Provider<CheckReceiveDetailPresenterLfn> presenterProvider;

  /**
   * Cached and handed to both the presenter factory and the activity injector, so any page pojo
   * either side obtains is one shared object.
   */
  private Provider<CheckReceiveDetailPagePojoLfn> pagePojoProvider;

  /**
   * The six adapter fields from here on cache nothing; each get() asks AppComponent again.
   */
  private CheckReceiveDetailApplicationProvider applicationProvider;

  private CheckReceiveDetailRepositoryManagerProvider repositoryManagerProvider;

  private CheckReceiveDetailGsonProvider gsonProvider;

  private CheckReceiveDetailImageLoaderProvider imageLoaderProvider;

  private CheckReceiveDetailRxErrorHandlerProvider rxErrorHandlerProvider;

  private CheckReceiveDetailAppManagerProvider appManagerProvider;

  /**
   * Callers set appComponent and view on the returned builder, then call build(); leaving either
   * unset makes build() throw IllegalStateException.
   */
  public static CheckReceiveDetailComponentBuilder builder() {
    return new DaggerCheckReceiveDetailComponentBuilder();
  }

  /**
   * Order matters: each provider field must be assigned before it is passed to a factory, because
   * the factory receives the field's current value and a field still null would be passed on as
   * null. The repository manager, Gson and application adapters come first for the model;
   * everything else precedes the presenter, which takes seven providers.
   */
  private void initialize(final DaggerCheckReceiveDetailComponentBuilder builder) {
    this.repositoryManagerProvider = new CheckReceiveDetailRepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new CheckReceiveDetailGsonProvider(builder.appComponent);
    this.applicationProvider = new CheckReceiveDetailApplicationProvider(builder.appComponent);
    this.checkReceiveDetailModelProvider = DoubleCheck.provider(CheckReceiveDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the builder's view so it can go where a Provider is expected; the builder has already
    // refused null.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new CheckReceiveDetailRxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new CheckReceiveDetailImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new CheckReceiveDetailAppManagerProvider(builder.appComponent);
    // Takes no inputs; DoubleCheck keeps the first page pojo the factory creates.
    this.pagePojoProvider = DoubleCheck.provider(CheckReceiveDetailPagePojoFactory.create());
    // Arguments follow the order the presenter factory's create expects: model, view, error
    // handler, application, image loader, app manager, page pojo; the model provider is passed as
    // a raw Provider.
    this.presenterProvider = DoubleCheck.provider(CheckReceiveDetailPresenterLfnFactory.create(
        (Provider) checkReceiveDetailModelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        pagePojoProvider));
  }

  @Override
  public void inject(CheckReceiveDetailLfnActivity activity) {
    injectCheckReceiveDetailLfnActivity(activity);
  }

  /**
   * Sets the presenter through the base-activity injector, then the page pojo through the
   * activity's own injector; since both providers are cached, the activity and the presenter end
   * up sharing one page pojo whichever is built first.
   */
  private CheckReceiveDetailLfnActivity injectCheckReceiveDetailLfnActivity(
      CheckReceiveDetailLfnActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    CheckReceiveDetailLfnActivityInjector.injectPagePojo(instance, pagePojoProvider.get());
    return instance;
  }

  private DaggerCheckReceiveDetailComponent(DaggerCheckReceiveDetailComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Each setter rejects null at once with NullPointerException and returns this for chaining.
   */
  private static final class DaggerCheckReceiveDetailComponentBuilder implements CheckReceiveDetailComponentBuilder {
    private AppComponent appComponent;

    private CheckReceiveDetailView view;

    @Override
    public DaggerCheckReceiveDetailComponentBuilder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public DaggerCheckReceiveDetailComponentBuilder view(CheckReceiveDetailView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Catches setters that were never called, which the null checks in the setters cannot see.
     */
    @Override
    public CheckReceiveDetailComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(CheckReceiveDetailView.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckReceiveDetailComponent(this);
    }
  }

  /**
   * Each get() calls application() anew and turns a null result into a NullPointerException with
   * the message shown.
   */
  private static class CheckReceiveDetailApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    CheckReceiveDetailApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the repository manager.
   */
  private static class CheckReceiveDetailRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    CheckReceiveDetailRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for Gson.
   */
  private static class CheckReceiveDetailGsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    CheckReceiveDetailGsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the image loader.
   */
  private static class CheckReceiveDetailImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    CheckReceiveDetailImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the RxErrorHandler.
   */
  private static class CheckReceiveDetailRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    CheckReceiveDetailRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the app manager.
   */
  private static class CheckReceiveDetailAppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    CheckReceiveDetailAppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
