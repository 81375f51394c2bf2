/*
 * Assembles the dependencies for the video handle list screen from an AppComponent and a HatView
 * that the builder receives. The constructor calls initialize once to create the providers. Six
 * wrappers forward app-wide lookups to the AppComponent and fail on null. The model, a List of
 * VideoTaskHandlerPojo and the presenter are each wrapped in DoubleCheck, so one component yields
 * one of each. inject gives a VideoHandleListActivity that presenter and that same list object.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.contract.HatView;
import com.project.bmp_z_comm.di.pagepojo.VideoTaskHandlerListFactory;
import com.project.bmp_z_comm.mvp.model.VideoHandleListModel;
import com.project.bmp_z_comm.mvp.model.VideoHandleListModel_Factory;
import com.project.bmp_z_comm.mvp.presenter.VideoHandleListPresenter;
import com.project.bmp_z_comm.mvp.presenter.VideoHandleListPresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.VideoHandleListActivity;
import com.project.bmp_z_comm.mvp.ui.activity.VideoHandleListActivityInjector;
import com.project.zz_applibrary.pojo.video.VideoTaskHandlerPojo;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * initialize sets every field during construction; inject only reads them.
 */
public final class VideoHandleListComponent2 implements VideoHandleListComponent {
  private ApplicationProvider applicationProvider;

  /**
   * Scoped: created on the first get() from the repository manager, Gson and application
   * providers, then reused.
   */
  private Provider<VideoHandleListModel> modelProvider;

  private Provider<HatView> viewProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Scoped list provider that both the presenter factory and the activity injector draw from.
   * Within one component, the activity's task list and any list the presenter gets from this
   * provider are the same List object, so a change made through one is seen through the other.
   */
  private Provider<List<VideoTaskHandlerPojo>> taskListProvider;

  private Provider<VideoHandleListPresenter> presenterProvider;

  /**
   * Chain appComponent(...) and view(...) on the returned builder before build(), or build()
   * throws.
   */
  public static VideoHandleListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that consume them. Reordering could pass a field
   * that is still null into a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(VideoHandleListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Holds the HatView from the builder; get() always returns that instance.
    this.viewProvider = dagger.internal.InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // VideoTaskHandlerListFactory.create() takes no inputs, so the list depends on neither the
    // AppComponent nor the view.
    this.taskListProvider =
        dagger.internal.DoubleCheck.provider(VideoTaskHandlerListFactory.create());
    // The presenter gets the scoped model and task-list providers, which are the same objects the
    // fields hold.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(VideoHandleListPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, taskListProvider));
  }

  /**
   * Injects the presenter first and then the list. Both come from scoped providers, so the order
   * only decides which one is created first, not which instances the activity receives.
   */
  private VideoHandleListActivity injectVideoHandleListActivity(VideoHandleListActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    VideoHandleListActivityInjector.injectTaskList(instance, taskListProvider.get());
    return instance;
  }

  @Override
  public void inject(VideoHandleListActivity activity) {
    injectVideoHandleListActivity(activity);
  }

  private VideoHandleListComponent2(Builder builder) {
    initialize(builder);
  }

  /**
   * Looks up the application on every get() instead of storing it. A null return throws
   * NullPointerException with the message shown, and the wrappers below do the same for their own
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
   * Both appComponent and view are required. Each setter returns the builder for chaining,
   * and each build() creates a separate component from the current fields.
   */
  private static final class Builder implements VideoHandleListComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private HatView view;

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // Null is rejected right away with NullPointerException, separate from the unset check in
      // build().
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(HatView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public VideoHandleListComponent build() {
      // Example: builder().view(v).build() with no appComponent throws
      // "com.jess.arms.di.component.AppComponent must be set".
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        // When appComponent is set but view is not, the message reads
        // "com.project.bmp_z_comm.contract.HatView must be set".
        throw new IllegalStateException(HatView.class.getCanonicalName() + " must be set");
      }
      // The new component has its own scoped model, task list and presenter, which are not shared
      // with components built earlier.
      return new VideoHandleListComponent2(this);
    }
  }
}
