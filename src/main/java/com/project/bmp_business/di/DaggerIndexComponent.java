/*
 * Implements IndexComponent for IndexActivity with the smallest graph of these components: a model
 * built from the repository manager, Gson and application, and a presenter built from that model,
 * the BaseListView and the app-wide error handler, application, image loader and app manager.
 * Wrapper providers fetch each app-wide service from the AppComponent when asked. Injection sets
 * only the presenter, and no other fields are filled.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.contract.BaseListView;
import com.project.bmp_business.mvp.model.IndexModel;
import com.project.bmp_business.mvp.model.IndexModelFactory;
import com.project.bmp_business.mvp.presenter.IndexPresenter;
import com.project.bmp_business.mvp.presenter.IndexPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.IndexActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerIndexComponent implements IndexComponent {
  /**
   * Wrapped in DoubleCheck in initialize, so the first get() builds the model and later calls
   * return it.
   */
  private Provider<IndexModel> modelProvider;

  private Provider<IndexPresenter> presenterProvider;

  /**
   * Returns the BaseListView passed to the builder, unchanged, on each get().
   */
  private Provider<BaseListView> moduleInstanceProvider;

  /**
   * Reached only from Builder.build(), after its null checks.
   */
  private DaggerIndexComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Gives a new Builder per call, and each one must be filled separately.
   */
  public static IndexComponent.IndexComponentBuilder builder() {
    return new Builder();
  }

  /**
   * modelProvider and every wrapper must be assigned before the presenter factory call, because
   * that call captures the fields' current values; assigning one later would leave the factory
   * holding null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.activityComponent);
    this.gsonProvider = new GsonProvider(builder.activityComponent);
    this.applicationProvider = new ApplicationProvider(builder.activityComponent);
    this.modelProvider =
        DoubleCheck.provider(
            IndexModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.moduleInstanceProvider = InstanceFactory.create(builder.moduleInstance);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.activityComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.activityComponent);
    this.appManagerProvider = new AppManagerProvider(builder.activityComponent);
    // The positional arguments must follow the parameter order of IndexPresenterFactory.create,
    // and unlike the feedback components no extra page data provider is passed.
    this.presenterProvider =
        DoubleCheck.provider(
            IndexPresenterFactory.create(
                (Provider) modelProvider,
                moduleInstanceProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The first get() creates the presenter, and injecting again through the same component reuses
   * it.
   */
  private IndexActivity injectIndexActivity(IndexActivity instance) {
    // hands the presenter to the base activity
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  @Override
  public void inject(IndexActivity activity) {
    injectIndexActivity(activity);
  }

  private static final class Builder implements IndexComponent.IndexComponentBuilder {
    private AppComponent activityComponent;

    private BaseListView moduleInstance;

    @Override
    public IndexComponent build() {
      // Checks the AppComponent before the view, so that input is named first when both are
      // absent.
      if (activityComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (moduleInstance == null) {
        throw new IllegalStateException(BaseListView.class.getCanonicalName() + " must be set");
      }
      return new DaggerIndexComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Fails at once with NullPointerException on null, and a repeat call replaces the stored
      // AppComponent.
      activityComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(BaseListView moduleInstance) {
      // The same null rule applies to the view.
      this.moduleInstance = Preconditions.checkNotNull(moduleInstance);
      return this;
    }
  }

  /**
   * No caching: each get() calls repositoryManager() again, and a null result throws
   * NullPointerException with this message. The five wrappers that follow repeat the pattern for
   * gson(), application(), rxErrorHandler(), imageLoader() and appManager().
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent activityComponent;

    RepositoryManagerProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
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

  /**
   * Used twice in initialize, by the model factory and by the presenter factory.
   */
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

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent activityComponent;

    RxErrorHandlerProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(activityComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the presenter factory uses this, because the model does not take an image loader.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final AppComponent activityComponent;

    ImageLoaderProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(activityComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent activityComponent;

    AppManagerProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(activityComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
