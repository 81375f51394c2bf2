/*
 * Wires two file viewer screens, the video activity and the Tbs activity, through one component.
 * An AppComponent and a ReformResultView become a FileViewSinPresenter and a LaFilePojo, and
 * injectVideo and injectTbs put them into their activity in the same way. initialize links every
 * provider once, at construction. The model, file pojo and presenter providers keep their first
 * result, so everything injected from one component instance, including both activity kinds,
 * shares a single presenter and a single LaFilePojo. The AppComponent adapters look their value up
 * again on each get. Construction goes through Builder, and build fails unless both inputs are
 * set.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.contract.ReformResultView;
import com.project.bmp_z_comm.di.pagepojo.LaFileFactory;
import com.project.bmp_z_comm.mvp.model.FileViewSinModel;
import com.project.bmp_z_comm.mvp.model.FileViewSinModel_Factory;
import com.project.bmp_z_comm.mvp.presenter.FileViewSinPresenter;
import com.project.bmp_z_comm.mvp.presenter.FileViewSinPresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewVideoActivity;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewVideoActivityInjector;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewTbsActivity;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewTbsActivityInjector;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter of FileViewVideoActivity and FileViewTbsActivity from an AppComponent and a ReformResultView.
 */
@SuppressWarnings("all")
public final class DaggerFileViewSinComponent implements FileViewVideoTbsComponent {
  /**
   * Looks up the repository manager from AppComponent on every get, for the model factory.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached, so one component's presenter always holds the same FileViewSinModel.
   */
  private Provider<FileViewSinModel> fileViewSinModelProvider;

  /**
   * Wraps the ReformResultView given to the builder; each get returns that same object.
   */
  private Provider<ReformResultView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Given to the presenter factory and to both activity injectors; caching keeps them all on one
   * LaFilePojo.
   */
  private Provider<LaFilePojo> laFilePojoProvider;

  private Provider<FileViewSinPresenter> fileViewSinPresenterProvider;

  /**
   * Only Builder.build calls this, after checking that both inputs are present.
   */
  private DaggerFileViewSinComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the builder typed as FileViewVideoTbsComponent.Builder, the interface this class
   * implements.
   */
  public static FileViewVideoTbsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * A provider field must be assigned before a later line hands it to a factory, so this order
   * cannot be shuffled freely. The cached objects are only created on their first get, not here.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The first get builds the model from the repository manager, Gson and Application; every
    // later get returns it, and the first build is guarded across threads.
    this.fileViewSinModelProvider =
        DoubleCheck.provider(
            FileViewSinModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.laFilePojoProvider = DoubleCheck.provider(LaFileFactory.create());
    this.fileViewSinPresenterProvider =
        DoubleCheck.provider(
            FileViewSinPresenterFactory.create(
                (Provider) fileViewSinModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                laFilePojoProvider));
  }

  @Override
  public void injectVideo(FileViewVideoActivity instance) {
    injectFileViewVideoActivity(instance);
  }

  /**
   * Injects the presenter via the base activity's injector, then the file pojo via the video
   * activity's injector, both from caching providers.
   */
  private FileViewVideoActivity injectFileViewVideoActivity(FileViewVideoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, fileViewSinPresenterProvider.get());
    FileViewVideoActivityInjector.injectFilePojo(instance, laFilePojoProvider.get());
    return instance;
  }

  @Override
  public void injectTbs(FileViewTbsActivity instance) {
    injectFileViewTbsActivity(instance);
  }

  /**
   * Injects in the same order as the video path and draws from the same cached providers. A Tbs
   * activity and a video activity injected by one component therefore receive identical presenter
   * and pojo objects.
   */
  private FileViewTbsActivity injectFileViewTbsActivity(FileViewTbsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, fileViewSinPresenterProvider.get());
    FileViewTbsActivityInjector.injectFilePojo(instance, laFilePojoProvider.get());
    return instance;
  }

  private static final class Builder implements FileViewVideoTbsComponent.Builder {
    private AppComponent appComponent;

    private ReformResultView view;

    @Override
    public Builder view(ReformResultView view) {
      // A null view fails here with NullPointerException rather than at build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FileViewVideoTbsComponent build() {
      // Reports a setter that was never called, naming the missing type by its canonical class
      // name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ReformResultView.class.getCanonicalName() + " must be set");
      }
      return new DaggerFileViewSinComponent(this);
    }
  }

  /**
   * Each adapter of this kind forwards get to one AppComponent accessor. If the accessor returns
   * null, that get throws NullPointerException.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
