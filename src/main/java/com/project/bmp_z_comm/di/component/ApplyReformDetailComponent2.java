/*
 * Wires the apply-reform detail screen from an AppComponent and a RefreshView that the builder
 * collects. The constructor runs initialize once to build a graph of providers. Six small wrappers
 * forward requests for app-wide objects to the AppComponent and reject null answers. The model,
 * the page pojo and the presenter are each wrapped in DoubleCheck, so one component hands out at
 * most one of each. inject then puts that presenter and page pojo into an
 * ApplyReformDetailActivity, and it can be called any number of times after build.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.contract.RefreshView;
import com.project.bmp_z_comm.di.pagepojo.ApplyReformDetailPagePojoFactory;
import com.project.bmp_z_comm.mvp.model.ApplyReformDetailModel;
import com.project.bmp_z_comm.mvp.model.ApplyReformDetailModel_Factory;
import com.project.bmp_z_comm.mvp.presenter.ApplyReformDetailPresenter;
import com.project.bmp_z_comm.mvp.presenter.ApplyReformDetailPresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.ApplyReformDetailActivity;
import com.project.bmp_z_comm.mvp.ui.activity.ApplyReformDetailActivityInjector;
import com.project.bmp_z_comm.pojo.pagePojo.ApplyReformDetailPagePojo;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one provider per dependency. initialize sets every field during construction and nothing
 * reassigns them later, so every inject call reads the same graph.
 */
public final class ApplyReformDetailComponent2 implements ApplyReformDetailComponent {
  private ApplicationProvider applicationProvider;

  /**
   * Scoped: the first get() builds the model from the repository manager, Gson and application
   * providers, and later calls return that same object.
   */
  private Provider<ApplyReformDetailModel> modelProvider;

  private Provider<RefreshView> viewProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Scoped so the presenter factory and the activity injector draw from one provider; without the
   * DoubleCheck wrapper, each get() would ask ApplyReformDetailPagePojoFactory again.
   */
  private Provider<ApplyReformDetailPagePojo> pagePojoProvider;

  private Provider<ApplyReformDetailPresenter> presenterProvider;

  /**
   * Callers chain appComponent(...) and view(...) on the returned builder and then call build();
   * skipping either setter makes build() throw.
   */
  public static ApplyReformDetailComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before any factory that takes it is created, because the
   * factory is handed the field's current value and a field not yet set would be passed as null.
   * Nothing is built here; DoubleCheck defers each creation until the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(ApplyReformDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the view passed to the builder, so every get() returns that one object.
    this.viewProvider = dagger.internal.InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.pagePojoProvider =
        dagger.internal.DoubleCheck.provider(ApplyReformDetailPagePojoFactory.create());
    // The presenter is given the same scoped model and page pojo providers held in the fields, so
    // anything it obtains from them is the instance the activity receives.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(ApplyReformDetailPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, pagePojoProvider));
  }

  /**
   * The first injection creates the presenter through presenterProvider.get(). The page pojo comes
   * from the same scoped provider, so a second activity injected by this component receives the
   * identical presenter and page object.
   */
  private ApplyReformDetailActivity injectApplyReformDetailActivity(ApplyReformDetailActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ApplyReformDetailActivityInjector.injectPage(instance, pagePojoProvider.get());
    return instance;
  }

  @Override
  public void inject(ApplyReformDetailActivity activity) {
    injectApplyReformDetailActivity(activity);
  }

  private ApplyReformDetailComponent2(Builder builder) {
    initialize(builder);
  }

  /**
   * Forwards each get() to the AppComponent without caching, so the result is whatever
   * appComponent.application() returns at that moment; a null return throws NullPointerException
   * with the message shown. The five wrappers below follow the same pattern for their own
   * accessor.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two inputs the graph needs. The setters reject null at once with
   * NullPointerException, while a setter that was never called is caught in build() with
   * IllegalStateException. Each build() makes a fresh component from the current fields.
   */
  private static final class Builder implements ApplyReformDetailComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private RefreshView view;

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(RefreshView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ApplyReformDetailComponent build() {
      // Example: builder().view(v).build() without appComponent throws with the message
      // "com.jess.arms.di.component.AppComponent must be set".
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      // This is checked after appComponent, so when both are missing the message names
      // AppComponent.
      if (view == null) {
        throw new IllegalStateException(RefreshView.class.getCanonicalName() + " must be set");
      }
      // Each component made here has its own scoped model, page pojo and presenter.
      return new ApplyReformDetailComponent2(this);
    }
  }
}
