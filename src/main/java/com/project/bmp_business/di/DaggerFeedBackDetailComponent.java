/*
 * Implements FeedBackDetailComponent by wiring the feedback detail screen's model, presenter and
 * page pojo from app-wide services. Small nested providers read the repository manager, Gson,
 * application, error handler, image loader and app manager from the AppComponent each time they
 * are asked, and initialize chains them into cached factories for the model and presenter. A
 * caller gets a builder, supplies the AppComponent and the ApplyFormSubmitView, calls build(),
 * then passes a FeedBackDetailActivity to inject, which hands it the presenter and the pojo.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.contract.ApplyFormSubmitView;
import com.project.bmp_business.di.module.FeedBackDetailPageFactory;
import com.project.bmp_business.mvp.model.FeedBackDetailModel;
import com.project.bmp_business.mvp.model.FeedBackDetailModelFactory;
import com.project.bmp_business.mvp.presenter.FeedBackDetailPresenter;
import com.project.bmp_business.mvp.presenter.FeedBackDetailPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.FeedBackDetailActivity;
import com.project.bmp_business.mvp.ui.activity.FeedBackDetailActivityInjector;
import com.project.bmp_business.pojo.FeedBackDetailPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the feedback detail graph from the object given to appComponent and the view given to
 * view(). The model, presenter and page pojo are each created at most once per component
 * instance.
 */
public final class DaggerFeedBackDetailComponent implements FeedBackDetailComponent {
  /**
   * Fed by the repository manager, Gson and application wrappers, and read only by the presenter
   * factory.
   */
  private Provider<FeedBackDetailModel> modelProvider;

  private Provider<FeedBackDetailPresenter> presenterProvider;

  /**
   * Returns the exact view object given to the builder on every get().
   */
  private Provider<ApplyFormSubmitView> moduleInstanceProvider;

  /**
   * Private, so every instance comes through Builder.build(), which has already rejected a missing
   * AppComponent or view.
   */
  private DaggerFeedBackDetailComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder, and nothing is shared between builders.
   */
  public static FeedBackDetailComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory call copies the provider fields as they stand at that moment, so a
   * provider must be assigned before the factory that takes it; moving the presenter block above
   * pojoProvider would pass the presenter factory null.
   */
  private void initialize(final Builder builder) {
    // These wrappers only store the AppComponent, and nothing is fetched from it until a get()
    // call.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.activityComponent);
    this.gsonProvider = new GsonProvider(builder.activityComponent);
    this.applicationProvider = new ApplicationProvider(builder.activityComponent);
    this.modelProvider =
        DoubleCheck.provider(
            FeedBackDetailModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.moduleInstanceProvider = InstanceFactory.create(builder.moduleInstance);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.activityComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.activityComponent);
    this.appManagerProvider = new AppManagerProvider(builder.activityComponent);
    // Assigned before presenterProvider because the presenter factory receives this provider.
    this.pojoProvider =
        DoubleCheck.provider(FeedBackDetailPageFactory.getInstance());
    // The arguments are positional and must line up with the parameter order of
    // FeedBackDetailPresenterFactory.create; the model provider is passed through a raw Provider
    // cast.
    this.presenterProvider =
        DoubleCheck.provider(
            FeedBackDetailPresenterFactory.create(
                (Provider) modelProvider,
                moduleInstanceProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                pojoProvider));
  }

  /**
   * The first presenterProvider.get() creates the presenter; later inject calls on this same
   * component get that instance back, while a new component builds a new one.
   */
  private FeedBackDetailActivity injectFeedBackDetailActivity(FeedBackDetailActivity instance) {
    // hands the presenter to the base activity
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Runs after the presenter is set, and the pojo handed over is the same object that every
    // other pojoProvider.get() on this component returns.
    FeedBackDetailActivityInjector.injectFeedBackDetail(instance, pojoProvider.get());
    return instance;
  }

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<FeedBackDetailPagePojo> pojoProvider;

  @Override
  public void inject(FeedBackDetailActivity activity) {
    injectFeedBackDetailActivity(activity);
  }

  /**
   * Both appComponent and view must be called before build(); otherwise build() throws
   * IllegalStateException naming the missing type.
   */
  private static final class Builder implements FeedBackDetailComponent.Builder {
    private AppComponent activityComponent;

    private ApplyFormSubmitView moduleInstance;

    @Override
    public FeedBackDetailComponent build() {
      // The AppComponent is checked before the view, so when both are missing the message names
      // AppComponent.
      if (activityComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (moduleInstance == null) {
        throw new IllegalStateException(ApplyFormSubmitView.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedBackDetailComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException at once on null, so the failure shows at this
      // call rather than in build(); calling again replaces the stored value.
      activityComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ApplyFormSubmitView moduleInstance) {
      this.moduleInstance = Preconditions.checkNotNull(moduleInstance);
      return this;
    }
  }

  /**
   * Calls repositoryManager() on every get() without caching, and a null result throws
   * NullPointerException carrying the message below. The other five wrappers follow the same
   * pattern for their own AppComponent method.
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
   * Shared by the model factory and the presenter factory, so both read application() through this
   * one wrapper.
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
