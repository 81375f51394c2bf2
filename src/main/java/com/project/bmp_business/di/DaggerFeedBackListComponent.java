/*
 * Implements FeedBackListComponent for the feedback list screen. Wrapper providers read app-wide
 * services from the AppComponent on demand, and initialize combines them into a cached model, a
 * cached presenter and two cached lists, one of feedback items and one of filter entries. Once the
 * builder has the AppComponent and the LoadMoreView and build() has run, inject hands a
 * FeedBackListActivity the presenter, the feedback list and the filter list, in that order.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.contract.LoadMoreView;
import com.project.bmp_business.di.module.FeedBackFilterListFactory;
import com.project.bmp_business.di.module.FeedBackListFactory;
import com.project.bmp_business.mvp.model.FeedBackListModel;
import com.project.bmp_business.mvp.model.FeedBackListModelFactory;
import com.project.bmp_business.mvp.presenter.FeedBackListPresenter;
import com.project.bmp_business.mvp.presenter.FeedBackListPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.FeedBackListActivity;
import com.project.bmp_business.mvp.ui.activity.FeedBackListActivityInjector;
import com.project.zz_applibrary.pojo.AL_FeedBackPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFeedBackListComponent implements FeedBackListComponent {
  /**
   * Built from the repository manager, Gson and application wrappers and cached with DoubleCheck,
   * so one model serves the whole component.
   */
  private Provider<FeedBackListModel> modelProvider;

  private Provider<FeedBackListPresenter> presenterProvider;

  /**
   * Read only by the activity injector, because the presenter factory does not receive it.
   */
  private Provider<List<BL_FilterBasePojo>> filterListProvider;

  /**
   * Holds the LoadMoreView given to the builder and hands back that same object on each get().
   */
  private Provider<LoadMoreView> moduleInstanceProvider;

  /**
   * Only Builder.build() calls this, after both builder inputs have been checked.
   */
  private DaggerFeedBackListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder on every call.
   */
  public static FeedBackListComponent.FeedBackListComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the provider fields' values at the moment it is called, so
   * feedBacksProvider has to be assigned before presenterProvider; filterListProvider can come
   * last because no factory here takes it.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.activityComponent);
    this.gsonProvider = new GsonProvider(builder.activityComponent);
    this.applicationProvider = new ApplicationProvider(builder.activityComponent);
    this.modelProvider =
        DoubleCheck.provider(
            FeedBackListModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.moduleInstanceProvider = InstanceFactory.create(builder.moduleInstance);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.activityComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.activityComponent);
    this.appManagerProvider = new AppManagerProvider(builder.activityComponent);
    // Every get() on this cached provider, whether from the presenter factory or the activity
    // injector, returns the same list object.
    this.feedBacksProvider =
        DoubleCheck.provider(FeedBackListFactory.getInstance());
    // The argument order must match FeedBackListPresenterFactory.create, with the list provider
    // going last.
    this.presenterProvider =
        DoubleCheck.provider(
            FeedBackListPresenterFactory.create(
                (Provider) modelProvider,
                moduleInstanceProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                feedBacksProvider));
    // Cached like the others, so repeated inject calls on this component hand over the same filter
    // list.
    this.filterListProvider =
        DoubleCheck.provider(FeedBackFilterListFactory.getInstance());
  }

  /**
   * The presenter goes first, then the two lists; the first presenterProvider.get() constructs the
   * presenter, and later calls on this component reuse it.
   */
  private FeedBackListActivity injectFeedBackListActivity(FeedBackListActivity instance) {
    // hands the presenter to the base activity
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    FeedBackListActivityInjector.injectFeedBackList(instance, feedBacksProvider.get());
    // The filter list comes from its own provider, separate from the feedback list.
    FeedBackListActivityInjector.injectFilterList(instance, filterListProvider.get());
    return instance;
  }

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<List<AL_FeedBackPojo>> feedBacksProvider;

  @Override
  public void inject(FeedBackListActivity activity) {
    injectFeedBackListActivity(activity);
  }

  private static final class Builder implements FeedBackListComponent.FeedBackListComponentBuilder {
    private AppComponent activityComponent;

    private LoadMoreView moduleInstance;

    @Override
    public FeedBackListComponent build() {
      // The AppComponent check runs first, so with neither input set the exception names
      // AppComponent.
      if (activityComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (moduleInstance == null) {
        throw new IllegalStateException(LoadMoreView.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedBackListComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here with NullPointerException, and calling the method again
      // overwrites the earlier value.
      activityComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(LoadMoreView moduleInstance) {
      this.moduleInstance = Preconditions.checkNotNull(moduleInstance);
      return this;
    }
  }

  /**
   * Asks the AppComponent on every get() and caches nothing, and a null answer becomes a
   * NullPointerException with the message shown. The Gson, Application, RxErrorHandler,
   * ImageLoader and AppManager wrappers below work the same way.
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
   * Passed to both the model factory and the presenter factory.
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
   * Supplies the ImageLoader from imageLoader(), the same call the feedback detail component makes for its cache
   * provider.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final AppComponent activityComponent;

    ImageLoaderProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      // As in the other wrappers, a null from imageLoader() throws NullPointerException here
      // instead of being returned to the caller.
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
