/*
 * Implements ToolListChooseComponent with Dagger providers. A builder takes an AppComponent and a
 * ReformView. initialize wires a model fed by the repository manager, Gson and Application, a page
 * object, and a presenter that receives all of these plus app-wide services. The model, page and
 * presenter are cached per component through DoubleCheck, while AppComponent services are looked
 * up on each get. inject writes the cached presenter and page into a ToolListChooseActivity.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.contract.ReformView;
import com.project.bmp_z_comm.di.pagepojo.ToolListChoosePageFactory;
import com.project.bmp_z_comm.mvp.model.ToolListChooseModel;
import com.project.bmp_z_comm.mvp.model.ToolListChooseModelFactory;
import com.project.bmp_z_comm.mvp.presenter.ToolListChoosePresenter;
import com.project.bmp_z_comm.mvp.presenter.ToolListChoosePresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.ToolListChooseActivity;
import com.project.bmp_z_comm.mvp.ui.activity.ToolListChooseActivityInjector;
import com.project.bmp_z_comm.pojo.pagePojo.ToolListChoosePagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ToolListChooseComponent2 implements ToolListChooseComponent {
  /**
   * Cached, so the model and the AppComponent services captured in it are resolved at most once
   * per component.
   */
  private Provider<ToolListChooseModel> toolListChooseModelProvider;

  private Provider<com.project.bmp_z_comm.contract.ReformView> viewProvider;

  /**
   * Like the other AppComponent-backed providers here, it caches nothing. Every get calls the
   * AppComponent again and rejects null.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * This one cached provider goes to both the presenter factory and the activity's injectPagePojo.
   * Any page object both take is therefore one shared instance.
   */
  private Provider<ToolListChoosePagePojo> toolListChoosePagePojoProvider;

  /**
   * Cached, so every activity injected by this component receives the same presenter.
   */
  private Provider<ToolListChoosePresenter> toolListChoosePresenterProvider;

  /**
   * Callers obtain components only through ToolListChooseComponentBuilder.build, which validates
   * both inputs before calling this.
   */
  private ToolListChooseComponent2(ToolListChooseComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Each call yields an independent builder. Each component it builds has its own cached model,
   * page and presenter.
   */
  public static ToolListChooseComponent.Builder builder() {
    return new ToolListChooseComponentBuilder();
  }

  /**
   * Suppresses the unchecked warning from the raw Provider cast used when passing the model
   * provider on.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ToolListChooseComponentBuilder builder) {
    // These three providers must exist before the model provider because the model factory takes
    // their field values at creation. Reordering would pass null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model factory only holds the three providers here. When the services are actually read
    // depends on the factory and on when the model is first requested.
    this.toolListChooseModelProvider =
        DoubleCheck.provider(
            ToolListChooseModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Always hands out the ReformView given to view, never a copy or a new object.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Has no inputs, so its position only matters relative to the presenter provider below.
    this.toolListChoosePagePojoProvider =
        DoubleCheck.provider(ToolListChoosePageFactory.create());
    // Built last so that every provider it captures is already assigned.
    this.toolListChoosePresenterProvider =
        DoubleCheck.provider(
            ToolListChoosePresenterFactory.create(
                (Provider) toolListChooseModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                toolListChoosePagePojoProvider));
  }

  /**
   * The presenter is injected before the page object. Neither provider creates anything new after
   * its first get.
   */
  private ToolListChooseActivity injectActivity(ToolListChooseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, toolListChoosePresenterProvider.get());
    // Uses the page setter named injectPagePojo here, where the other activities use injectPage.
    ToolListChooseActivityInjector.injectPagePojo(instance, toolListChoosePagePojoProvider.get());
    return instance;
  }

  @Override
  public void inject(ToolListChooseActivity activity) {
    injectActivity(activity);
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    RxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * get calls gson() on the AppComponent every time rather than holding a Gson of its own.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Stores the inputs until build. Setters reject null immediately, and a second call to a setter
   * overwrites the first value.
   */
  private static final class ToolListChooseComponentBuilder implements ToolListChooseComponent.Builder {
    private AppComponent appComponent;

    private ReformView view;

    private ToolListChooseComponentBuilder() {}

    @Override
    public ToolListChooseComponentBuilder appComponent(AppComponent appComponent) {
      // Passing null throws NullPointerException here, before the value reaches any provider.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ToolListChooseComponentBuilder view(ReformView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ToolListChooseComponent build() {
      // Checks run in order, so with both inputs missing only the AppComponent is reported.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ReformView.class.getCanonicalName() + " must be set");
      }
      // The constructor calls initialize, so the returned component is fully wired.
      return new ToolListChooseComponent2(this);
    }
  }
}
