/*
 * Builds the dependency graph for CheckItemMulActivity from two inputs gathered by the Builder: an
 * AppComponent and a SignatureView. initialize turns AppComponent getters into Provider objects
 * and passes three of them to the model factory. It then passes the model, the view, the remaining
 * AppComponent providers and the page pojo provider to the presenter factory. Model, page pojo and
 * presenter are each wrapped in DoubleCheck, giving one instance per component, made lazily on the
 * first get(). inject places that presenter and page pojo into the activity, so the activity and
 * anything else reading pagePojoProvider share one page pojo.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.contract.SignatureView;
import com.project.bmp_z_comm.di.pagepojo.CheckItemMulPagePojoFactory;
import com.project.bmp_z_comm.mvp.model.CheckItemMulModel;
import com.project.bmp_z_comm.mvp.model.CheckItemMulModel_Factory;
import com.project.bmp_z_comm.mvp.presenter.CheckItemMulPresenter;
import com.project.bmp_z_comm.mvp.presenter.CheckItemMulPresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.CheckItemMulActivity;
import com.project.bmp_z_comm.mvp.ui.activity.CheckItemMulActivityInjector;
import com.project.bmp_z_comm.pojo.pagePojo.CheckItemMulPagePojo;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerCheckItemMulComponent implements CheckItemMulComponent {
  /**
   * Supplies IRepositoryManager, the model factory's first argument.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * A Provider despite its name; it is the second argument of the model factory and re-reads Gson
   * from AppComponent on each get().
   */
  private GsonProvider gson;

  /**
   * Passed to the model factory and also, as the fourth argument, to the presenter factory.
   */
  private ApplicationProvider application;

  private Provider<CheckItemMulModel> checkItemMulModelProvider;

  /**
   * Yields the SignatureView from Builder.view; it is the second argument to the presenter
   * factory.
   */
  private Provider<SignatureView> checkItemMulModuleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<CheckItemMulPagePojo> pagePojoProvider;

  private Provider<CheckItemMulPresenter> presenterProvider;

  /**
   * Only Builder.build calls this, and only once both inputs are non-null.
   */
  private DaggerCheckItemMulComponent(Builder builder) {

    initialize(builder);
  }

  public static CheckItemMulComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are set in dependency order because each create call copies the provider references it
   * is given at that moment; a factory created before its inputs would hold nulls.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    this.checkItemMulModelProvider =
        dagger.internal.DoubleCheck.provider(
            CheckItemMulModel_Factory.create(repositoryManagerProvider, gson, application));
    this.checkItemMulModuleProvider =
        dagger.internal.InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The page pojo factory takes no arguments; DoubleCheck makes later get() calls return the
    // first instance.
    this.pagePojoProvider =
            dagger.internal.DoubleCheck.provider(
                    CheckItemMulPagePojoFactory.create());
    // Arguments in order: model (raw cast, skipping generic checks), view, RxErrorHandler,
    // Application, ImageLoader, AppManager, page pojo.
    this.presenterProvider =
            dagger.internal.DoubleCheck.provider(
                    com.project.bmp_z_comm.mvp.presenter.CheckItemMulPresenterFactory.create((Provider) checkItemMulModelProvider, checkItemMulModuleProvider,
                            rxErrorHandlerProvider, application, imageLoaderProvider, appManagerProvider,
                            pagePojoProvider));
  }

  /**
   * Call only after build; calling again on the same component re-injects the same memoized
   * presenter and page pojo.
   */
  @Override
  public void inject(CheckItemMulActivity arg0) {
    injectCheckItemMulActivity(arg0);
  }

  /**
   * The presenter's first get() constructs it and, through DoubleCheck, fixes it for this
   * component; the page injected next is the single memoized page pojo.
   */
  private CheckItemMulActivity injectCheckItemMulActivity(CheckItemMulActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    CheckItemMulActivityInjector.injectPage(instance, pagePojoProvider.get());
    return instance;

  }

  /**
   * Each setter fails fast on null via checkNotNull; build reports an unset AppComponent before an
   * unset SignatureView, both as IllegalStateException.
   */
  private static final class Builder implements CheckItemMulComponent.Builder {
    private AppComponent appComponent;

    private SignatureView view;

    @Override
    public CheckItemMulComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SignatureView.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckItemMulComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent component) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder view(SignatureView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * None of the AppComponent-backed providers cache: each get() asks AppComponent again and throws
   * NullPointerException, carrying the quoted message, on a null result.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the presenter factory, as its third argument.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The sixth presenter factory argument; the model does not use it.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
