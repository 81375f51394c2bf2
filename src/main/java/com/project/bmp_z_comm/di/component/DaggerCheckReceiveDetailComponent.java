/*
 * Implements CheckReceiveDetailSscComponent by wiring CheckReceiveDetailActivitySsc. The Builder
 * takes an AppComponent and a SelectionView, and initialize adapts AppComponent getters into
 * Providers. It builds a CheckReceiveDetailModelSsc from the repository manager, Gson and
 * Application. It then hands the model, the view, the other app-level providers and a page pojo
 * provider to the presenter factory. DoubleCheck around the model, page pojo and presenter means
 * each exists once per component and is created on its first get(). inject then writes that
 * presenter and page pojo into the activity.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.contract.SelectionView;
import com.project.bmp_z_comm.di.pagepojo.CheckReceiveDetailFactory;
import com.project.bmp_z_comm.mvp.model.CheckReceiveDetailModelSsc;
import com.project.bmp_z_comm.mvp.model.CheckReceiveDetailModelSsc_Factory;
import com.project.bmp_z_comm.mvp.presenter.CheckReceiveDetailPresenterSsc;
import com.project.bmp_z_comm.mvp.presenter.CheckReceiveDetailPresenterSscFactory;
import com.project.bmp_z_comm.mvp.ui.activity.CheckReceiveDetailActivitySsc;
import com.project.bmp_z_comm.mvp.ui.activity.CheckReceiveDetailActivityInjector;
import com.project.bmp_z_comm.pojo.CheckReceiveDetailPagePojoSsc;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerCheckReceiveDetailComponent implements CheckReceiveDetailSscComponent {
  /**
   * Supplies the IRepositoryManager that the model factory takes first.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * A Provider of Gson, read fresh from AppComponent on each call; it is the second model factory
   * argument.
   */
  private GsonProvider gson;

  /**
   * Shared: it is the third model factory argument and the fourth presenter factory argument.
   */
  private ApplicationProvider application;

  /**
   * DoubleCheck-wrapped, so one CheckReceiveDetailModelSsc serves every get() on this component.
   */
  private Provider<CheckReceiveDetailModelSsc> checkReceiveDetailModelProvider;

  /**
   * Returns the SelectionView from Builder.view; it is the second presenter factory argument.
   */
  private Provider<SelectionView> checkReceiveDetailModuleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<CheckReceiveDetailPagePojoSsc> pagePojoProvider;

  private Provider<CheckReceiveDetailPresenterSsc> presenterProvider;

  /**
   * Reached only via Builder.build, which guarantees both builder fields are non-null here.
   */
  private DaggerCheckReceiveDetailComponent(Builder builder) {

    initialize(builder);
  }

  public static CheckReceiveDetailSscComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: factories receive the provider fields' current values,
   * so a field used before it is set would be passed as null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    this.checkReceiveDetailModelProvider =
        dagger.internal.DoubleCheck.provider(
            CheckReceiveDetailModelSsc_Factory.create(repositoryManagerProvider, gson, application));
    this.checkReceiveDetailModuleProvider =
        dagger.internal.InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // CheckReceiveDetailFactory.create takes no arguments; the DoubleCheck wrapper keeps its first
    // page pojo for all later get() calls, including the one in injectCheckReceiveDetailActivity.
    this.pagePojoProvider =
            dagger.internal.DoubleCheck.provider(
                    CheckReceiveDetailFactory.create());
    // Seven positional arguments: model (raw-cast Provider), view, RxErrorHandler, Application,
    // ImageLoader, AppManager, page pojo.
    this.presenterProvider =
            dagger.internal.DoubleCheck.provider(CheckReceiveDetailPresenterSscFactory.create(
                    (Provider) checkReceiveDetailModelProvider, checkReceiveDetailModuleProvider,
                    rxErrorHandlerProvider, application, imageLoaderProvider,
                    appManagerProvider,
                    pagePojoProvider));
  }

  /**
   * Requires a built component; each call re-sets the activity's presenter and page with the same
   * memoized objects.
   */
  @Override
  public void inject(com.project.bmp_z_comm.mvp.ui.activity.CheckReceiveDetailActivitySsc arg0) {
    injectCheckReceiveDetailActivity(arg0);
  }

  /**
   * Presenter first, then page; since both come from memoized providers, the order does not affect
   * which instances the activity ends up holding.
   */
  private CheckReceiveDetailActivitySsc injectCheckReceiveDetailActivity(CheckReceiveDetailActivitySsc instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    CheckReceiveDetailActivityInjector.injectPage(instance, pagePojoProvider.get());
    return instance;

  }

  /**
   * Setters throw at once on null through checkNotNull; build throws IllegalStateException for a
   * missing AppComponent first, then for a missing SelectionView.
   */
  private static final class Builder implements CheckReceiveDetailSscComponent.Builder {
    private AppComponent appComponent;

    private SelectionView view;

    @Override
    public CheckReceiveDetailSscComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SelectionView.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckReceiveDetailComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent component) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder view(SelectionView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Caches nothing, as with the other AppComponent-backed providers here: every get() calls
   * AppComponent again and throws NullPointerException with the quoted message on null.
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
   * Used only as the presenter factory's third argument.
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

  /**
   * The presenter factory's fifth argument; the model never receives it.
   */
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
   * The presenter factory's sixth argument.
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
