/*
 * Builds the object graph for KpiActivity and injects it. Six small adapters read the repository
 * manager, Gson, Application, error handler, image loader and app manager from the AppComponent
 * given to the builder. These adapters feed memoized factories for the page pojo, the model and
 * the presenter. Builder.build checks both inputs, the private constructor runs initialize once,
 * and inject then gives the activity its presenter and page pojo. Because the pojo provider is
 * memoized, the activity and anything the presenter factory reads through that provider get the
 * same KpiPagePojo object.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_business.contract.ListRefreshView;
import com.project.bmp_business.di.module.KpiPageFactory;
import com.project.bmp_business.mvp.model.KpiModel;
import com.project.bmp_business.mvp.model.KpiModelFactory;
import com.project.bmp_business.mvp.presenter.KpiPresenter;
import com.project.bmp_business.mvp.presenter.KpiPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.KpiActivity;
import com.project.bmp_business.mvp.ui.activity.KpiActivityInjector;
import com.project.bmp_business.pojo.KpiPagePojo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class KpiComponent2 implements KpiComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck-wrapped, so the first get creates the pojo and every later get on this component
   * returns that same object.
   */
  private Provider<KpiPagePojo> kpiPagePojoProvider;

  private Provider<KpiModel> modelProvider;

  /**
   * Holds the ListRefreshView passed to Builder.view, and InstanceFactory returns that very object
   * on each get.
   */
  private Provider<ListRefreshView> kpiModule;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<KpiPresenter> presenterProvider;

  /**
   * The constructor is private, so this is the only way in. Call appComponent and view, then
   * build.
   */
  public static KpiComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call receives a field's current value. If
   * kpiPagePojoProvider were assigned after modelProvider, KpiModelFactory would receive null
   * instead of the pojo provider.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.activityComponent);
    this.gsonProvider = new GsonProvider(builder.activityComponent);
    this.applicationProvider = new ApplicationProvider(builder.activityComponent);
    this.kpiPagePojoProvider = DoubleCheck.provider(KpiPageFactory.getInstance());
    this.modelProvider = DoubleCheck.provider(KpiModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider, kpiPagePojoProvider));
    this.kpiModule = InstanceFactory.create(builder.view);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.activityComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.activityComponent);
    this.appManagerProvider = new AppManagerProvider(builder.activityComponent);
    // The raw Provider cast drops the KpiModel type argument before modelProvider is passed on.
    // DoubleCheck builds the presenter on the first get and reuses it afterwards.
    this.presenterProvider = DoubleCheck.provider(KpiPresenterFactory.create((Provider) modelProvider, kpiModule, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, kpiPagePojoProvider));
  }

  /**
   * The first call builds the presenter through the memoized chain. Injecting a second KpiActivity
   * with this same component gives it the same presenter and the same pojo.
   */
  private KpiActivity injectActivity(KpiActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    KpiActivityInjector.injectKpiPojo(instance, kpiPagePojoProvider.get());
    return instance;
  }

  @Override
  public void inject(KpiActivity activity) {
    injectActivity(activity);
  }

  private KpiComponent2(Builder builder) {

    initialize(builder);

  }

  /**
   * Nothing is cached here: each get asks the AppComponent again. A null answer throws
   * NullPointerException with the given message rather than being passed into the model or
   * presenter. The other adapters below follow the same pattern.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent activityComponent;

    RepositoryManagerProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(activityComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent activityComponent;

    GsonProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(activityComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent activityComponent;

    ApplicationProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(activityComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent activityComponent;

    ErrorHandlerProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(activityComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent activityComponent;

    ImageLoaderProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(activityComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent activityComponent;

    AppManagerProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(activityComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs. Setters return this so calls can be chained.
   */
  private static final class Builder implements KpiComponentBuilder {
    private AppComponent activityComponent;

    private ListRefreshView view;

    @Override
    public KpiComponent build() {
      // Both inputs are required. For example, calling build after only appComponent throws
      // IllegalStateException with the message "com.project.bmp_business.contract.ListRefreshView
      // must be set".
      if (activityComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ListRefreshView.class.getCanonicalName() + " must be set");
      }
      return new KpiComponent2(this);
    }

    @Override
    public Builder appComponent(AppComponent activityComponent) {
      // Null is rejected here with NullPointerException, before build. Calling the setter again
      // replaces the earlier value.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    @Override
    public Builder view(ListRefreshView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
