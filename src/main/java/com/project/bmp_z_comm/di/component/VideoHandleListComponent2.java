package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.e_2;
import com.jess.arms.c.j;
import com.project.bmp_z_comm.contract.HatView;
import com.project.bmp_z_comm.di.pagepojo.VideoTaskHandlerListFactory;
import com.project.bmp_z_comm.mvp.model.VideoHandleListModel;
import com.project.bmp_z_comm.mvp.model.VideoHandleListModelFactory;
import com.project.bmp_z_comm.mvp.presenter.VideoHandleListPresenter;
import com.project.bmp_z_comm.mvp.presenter.VideoHandleListPresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.VideoHandleListActivity;
import com.project.bmp_z_comm.mvp.ui.activity.VideoHandleListActivityInjector;
import com.project.zz_applibrary.pojo.video.VideoTaskHandlerPojo;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the video handler list screen, with a HatView as its view. App-wide dependencies come from
 * the app component, and the handler list provider belongs to this component.
 */
public final class VideoHandleListComponent2 implements VideoHandleListComponent {
  private ApplicationProvider applicationProvider;

  private Provider<VideoHandleListModel> modelProvider;

  private Provider<HatView> viewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<List<VideoTaskHandlerPojo>> taskListProvider;

  private Provider<VideoHandleListPresenter> presenterProvider;

  public static VideoHandleListComponent.VideoHandleListComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Each provider field is handed by value to the factories below, so it has to be assigned before
   * the factory that takes it. The presenter takes seven providers, including the task list, and
   * is therefore created last.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        dagger.internal.a_2.b(VideoHandleListModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = dagger.internal.c_2.a(builder.viewModule);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    // The same task list provider goes to the presenter factory and to the activity's handler
    // injection.
    this.taskListProvider =
        dagger.internal.a_2.b(VideoTaskHandlerListFactory.create());
    this.presenterProvider =
        dagger.internal.a_2.b(VideoHandleListPresenterFactory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, repositoryManagerProvider, imageLoaderProvider, taskListProvider));
  }

  /**
   * The presenter goes into the activity first, then the handler list. The returned instance is
   * ignored by inject().
   */
  private VideoHandleListActivity injectVideoHandleListActivity(VideoHandleListActivity instance) {
    com.jess.arms.base.c_2.a(instance, presenterProvider.get());
    VideoHandleListActivityInjector.injectHandlers(instance, taskListProvider.get());
    return instance;
  }

  @Override
  public void inject(VideoHandleListActivity activity) {
    injectVideoHandleListActivity(activity);
  }

  /**
   * Reachable only through builder().build(), after both required inputs have passed the null
   * checks there.
   */
  private VideoHandleListComponent2(Builder builder) {
    initialize(builder);
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Looks up the application from the app component on each call and caches nothing. The sibling
     * providers below do the same for their own types.
     */
    @Override
    public Application get() {
      return dagger.internal.d_2.b(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<com.jess.arms.b.e.c_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    RepositoryManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.e.c_2 get() {
      return dagger.internal.d_2.b(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.c.d_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.d_2 get() {
      return dagger.internal.d_2.b(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<j> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public j get() {
      return dagger.internal.d_2.b(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<e_2> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public e_2 get() {
      return dagger.internal.d_2.b(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.d_2.b(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setAppComponent and setView are required. Each setter returns the builder for chaining,
   * and each build() creates a separate component from the current fields.
   */
  private static final class Builder implements VideoHandleListComponent.VideoHandleListComponentBuilder {
    private com.jess.arms.a.a.a_2 appComponent;

    private HatView viewModule;

    @Override
    public Builder setAppComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = dagger.internal.d_2.a(appComponent);
      return this;
    }

    @Override
    public Builder setView(HatView viewModule) {
      this.viewModule = dagger.internal.d_2.a(viewModule);
      return this;
    }

    @Override
    public VideoHandleListComponent build() {
      // Fails at build time with the missing type's name, not later during injection.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(HatView.class.getCanonicalName() + " must be set");
      }
      return new VideoHandleListComponent2(this);
    }
  }
}
