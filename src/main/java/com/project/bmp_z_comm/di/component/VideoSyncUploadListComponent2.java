/*
 * Assembles the video sync upload list screen's dependencies from an AppComponent and a StateView
 * that the builder supplies. The constructor calls initialize once. It creates six wrappers that
 * forward app-wide lookups to the AppComponent and reject null, and it wraps the model, a List of
 * VideoTaskFilePojo and the presenter in DoubleCheck so each is created at most once per
 * component. inject sets the activity's presenter and then its task files from those scoped
 * providers, so the activity and the presenter's provider share one list.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.contract.StateView;
import com.project.bmp_z_comm.di.pagepojo.VideoTaskFileListFactory;
import com.project.bmp_z_comm.mvp.model.VideoSyncUploadListModel;
import com.project.bmp_z_comm.mvp.model.VideoSyncUploadListModel_Factory;
import com.project.bmp_z_comm.mvp.presenter.VideoSyncUploadListPresenter;
import com.project.bmp_z_comm.mvp.presenter.VideoSyncUploadListPresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.VideoSyncUploadListActivity;
import com.project.bmp_z_comm.mvp.ui.activity.VideoSyncUploadListActivityInjector;
import com.project.zz_applibrary.pojo.video.VideoTaskFilePojo;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every provider field is assigned once in initialize during construction, and inject reads them
 * on each call.
 */
public final class VideoSyncUploadListComponent2 implements VideoSyncUploadListComponent {
  private ApplicationProvider applicationProvider;

  /**
   * Scoped: the model is built on the first get() from the repository manager, Gson and
   * application providers, and later calls return it again.
   */
  private Provider<VideoSyncUploadListModel> modelProvider;

  private Provider<StateView> viewProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Scoped provider of the task-file list, shared by the presenter factory and the activity
   * injector. Within one component, any list the presenter obtains from it and the activity's task
   * files are the same List object.
   */
  private Provider<List<VideoTaskFilePojo>> taskListProvider;

  private Provider<VideoSyncUploadListPresenter> presenterProvider;

  /**
   * The returned builder needs appComponent(...) and view(...) before build().
   */
  public static VideoSyncUploadListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before it is passed to a factory. Creating a factory earlier would
   * hand it a field that is still null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        dagger.internal.DoubleCheck.provider(VideoSyncUploadListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the StateView from the builder, so get() returns that instance every time.
    this.viewProvider = dagger.internal.InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // VideoTaskFileListFactory.create() takes no arguments, so the list is independent of the
    // AppComponent and the view.
    this.taskListProvider =
        dagger.internal.DoubleCheck.provider(VideoTaskFileListFactory.create());
    // The presenter is built from the scoped model and task-list providers held in the fields
    // above.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(VideoSyncUploadListPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, taskListProvider));
  }

  /**
   * The first call creates the presenter; the task files then come from the same scoped provider.
   * A second activity injected by this component receives the identical presenter and list.
   */
  private VideoSyncUploadListActivity injectVideoSyncUploadListActivity(VideoSyncUploadListActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    VideoSyncUploadListActivityInjector.injectTaskFiles(instance, taskListProvider.get());
    return instance;
  }

  @Override
  public void inject(VideoSyncUploadListActivity activity) {
    injectVideoSyncUploadListActivity(activity);
  }

  private VideoSyncUploadListComponent2(Builder builder) {
    initialize(builder);
  }

  /**
   * Delegates every get() to the AppComponent without caching, and throws NullPointerException
   * with the message shown on a null result. The five wrappers below apply the same rule to their
   * own accessor.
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
   * appComponent and view are both mandatory. build() may be called again, and each call
   * builds a new component from whatever the fields hold then.
   */
  private static final class Builder implements VideoSyncUploadListComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private StateView view;

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // A null argument fails here with NullPointerException, before build() is ever reached.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(StateView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public VideoSyncUploadListComponent build() {
      // Example: calling only view(v) and then build() throws
      // "com.jess.arms.di.component.AppComponent must be set".
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        // With appComponent set but no view, the message is
        // "com.project.bmp_z_comm.contract.StateView must be set".
        throw new IllegalStateException(StateView.class.getCanonicalName() + " must be set");
      }
      // Each new component holds its own scoped model, task-file list and presenter.
      return new VideoSyncUploadListComponent2(this);
    }
  }
}
