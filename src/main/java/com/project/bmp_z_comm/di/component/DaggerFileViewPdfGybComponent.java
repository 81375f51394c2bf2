/*
 * Wires the Gyb PDF viewer screen. One component instance turns an AppComponent and a
 * CheckBackUpView into a FileViewPdfGybPresenter and a FilePdfGybPagePojo, and inject places both
 * into FileViewPdfGybActivity. All providers are linked once, in initialize, when the component is
 * constructed. The model, page pojo and presenter providers keep their first result, so any number
 * of inject calls on one component share one presenter and one page pojo. The AppComponent
 * adapters do not cache and ask AppComponent again on each get. Building goes through Builder,
 * whose build stops unless both inputs were given.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.contract.CheckBackUpView;
import com.project.bmp_z_comm.di.pagepojo.FilePdfGybPagePojoFactory;
import com.project.bmp_z_comm.mvp.model.FileViewPdfGybModel;
import com.project.bmp_z_comm.mvp.model.FileViewPdfGybModel_Factory;
import com.project.bmp_z_comm.mvp.presenter.FileViewPdfGybPresenter;
import com.project.bmp_z_comm.mvp.presenter.FileViewPdfGybPresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewPdfGybActivity;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewPdfGybActivityInjector;
import com.project.bmp_z_comm.pojo.pagePojo.FilePdfGybPagePojo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter of FileViewPdfGybActivity from an AppComponent and a CheckBackUpView.
 */
@SuppressWarnings("all")
public final class DaggerFileViewPdfGybComponent implements FileViewPdfGybComponent {
  /**
   * Reads the repository manager from AppComponent on each get; the model factory is its only user
   * here.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached per component, so the presenter always works with a single model instance.
   */
  private Provider<FileViewPdfGybModel> fileViewPdfGybModelProvider;

  /**
   * Holds the exact CheckBackUpView given to the builder, returned unchanged by each get.
   */
  private Provider<CheckBackUpView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Passed both to the presenter factory and to the activity injector; caching makes them share
   * one page pojo.
   */
  private Provider<FilePdfGybPagePojo> filePdfGybPagePojoProvider;

  private Provider<FileViewPdfGybPresenter> fileViewPdfGybPresenterProvider;

  /**
   * Reachable only through Builder.build, after both inputs have passed the null checks.
   */
  private DaggerFileViewPdfGybComponent(Builder builder) {
    initialize(builder);
  }

  public static FileViewPdfGybComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each line may only use provider fields assigned above it, so reordering can hand a null
   * provider to a factory. Nothing cached is created here; creation waits for the first get.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The first get builds the model from the repository manager, Gson and Application; later gets
    // return the same model, and the first build is guarded across threads.
    this.fileViewPdfGybModelProvider =
        DoubleCheck.provider(
            FileViewPdfGybModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.filePdfGybPagePojoProvider = DoubleCheck.provider(FilePdfGybPagePojoFactory.create());
    this.fileViewPdfGybPresenterProvider =
        DoubleCheck.provider(
            FileViewPdfGybPresenterFactory.create(
                (Provider) fileViewPdfGybModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                filePdfGybPagePojoProvider));
  }

  @Override
  public void inject(FileViewPdfGybActivity instance) {
    injectFileViewPdfGybActivity(instance);
  }

  /**
   * Sets the presenter through the base activity's injector first, then the page pojo through
   * injectPage. Both come from caching providers, so a second inject on this component hands over
   * the same objects.
   */
  private FileViewPdfGybActivity injectFileViewPdfGybActivity(FileViewPdfGybActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, fileViewPdfGybPresenterProvider.get());
    FileViewPdfGybActivityInjector.injectPage(instance, filePdfGybPagePojoProvider.get());
    return instance;
  }

  private static final class Builder implements FileViewPdfGybComponent.Builder {
    private AppComponent appComponent;

    private CheckBackUpView view;

    @Override
    public Builder view(CheckBackUpView view) {
      // Rejects null at once with NullPointerException instead of deferring the failure to build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FileViewPdfGybComponent build() {
      // Guards against a setter never called; the message carries the missing type's canonical
      // class name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(CheckBackUpView.class.getCanonicalName() + " must be set");
      }
      return new DaggerFileViewPdfGybComponent(this);
    }
  }

  /**
   * Each adapter of this kind forwards get to one AppComponent accessor. A null from that accessor
   * becomes a NullPointerException at the first get that needs the object.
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
