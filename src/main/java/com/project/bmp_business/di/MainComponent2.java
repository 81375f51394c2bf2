/*
 * Builds the object graph for MainActivity and injects it. Six adapters read shared services from
 * the supplied AppComponent and feed a memoized MainModel, which is built from the repository
 * manager, Gson and Application only. A memoized MainPresenter then combines that model with the
 * PublishCredentialView, the services and a filter list. A memoized List of BL_FilterBasePojo
 * comes from ActivityFilterListFactory and is handed both to the presenter factory and to the
 * activity, so both sides reach the same list object. Builder.build validates both inputs and the
 * private constructor runs initialize once.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_business.contract.PublishCredentialView;
import com.project.bmp_business.di.module.ActivityFilterListFactory;
import com.project.bmp_business.mvp.model.MainModel;
import com.project.bmp_business.mvp.model.MainModelFactory;
import com.project.bmp_business.mvp.presenter.MainPresenter;
import com.project.bmp_business.mvp.presenter.MainPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.MainActivity;
import com.project.bmp_business.mvp.ui.activity.MainActivityInjector;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainComponent2 implements MainComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<MainModel> modelProvider;

  private Provider<PublishCredentialView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Memoized, so the presenter factory and MainActivity's injected field get the same list
   * instance.
   */
  private Provider<List<BL_FilterBasePojo>> filterPojosProvider;

  private Provider<MainPresenter> presenterProvider;

  /**
   * The constructor is private, so every instance comes from here after appComponent and view are
   * set.
   */
  public static MainComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures a field's current value, so every provider must be assigned before
   * the factory that takes it. The filter list is assigned just before the presenter; assigning it
   * afterwards would pass null to MainPresenterFactory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.activityComponent);
    this.gsonProvider = new GsonProvider(builder.activityComponent);
    this.applicationProvider = new ApplicationProvider(builder.activityComponent);
    this.modelProvider = DoubleCheck.provider(MainModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.activityComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.activityComponent);
    this.appManagerProvider = new AppManagerProvider(builder.activityComponent);
    this.filterPojosProvider = DoubleCheck.provider(ActivityFilterListFactory.getInstance());
    // The raw Provider cast drops the MainModel type argument before modelProvider is passed on.
    // The presenter is created on the first get and reused after that.
    this.presenterProvider = DoubleCheck.provider(MainPresenterFactory.create((Provider) modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, filterPojosProvider));
  }

  /**
   * The presenter goes in first, then the filter list. A second MainActivity injected from this
   * same component receives the same presenter and the same list.
   */
  private MainActivity injectActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MainActivityInjector.injectFilterList(instance, filterPojosProvider.get());
    return instance;
  }

  @Override
  public void inject(MainActivity activity) {
    injectActivity(activity);
  }

  private MainComponent2(Builder builder) {

    initialize(builder);

  }

  /**
   * Asks the AppComponent on every get, with no caching. A null result becomes a
   * NullPointerException carrying the message below, and the other adapters in this class behave
   * the same way.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent activityComponent;

    RepositoryManagerProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public IRepositoryManager get() {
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

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent activityComponent;

    ErrorHandlerProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(activityComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent activityComponent;

    ImageLoaderProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(activityComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent activityComponent;

    AppManagerProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(activityComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements MainComponent.Builder {
    private AppComponent activityComponent;

    private PublishCredentialView view;

    @Override
    public MainComponent build() {
      // For example, build after only view(...) throws IllegalStateException with
      // "com.jess.arms.di.component.AppComponent must be set". A missing view is reported in the
      // same way with its own class name.
      if (activityComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(PublishCredentialView.class.getCanonicalName() + " must be set");
      }
      return new MainComponent2(this);
    }

    @Override
    public Builder appComponent(AppComponent activityComponent) {
      // Null fails at once with NullPointerException, so build can only ever see a non-null value
      // or an unset one.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    @Override
    public Builder view(PublishCredentialView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
