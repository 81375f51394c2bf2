/*
 * Assembles, for each BlueDeviceHatActivity, the objects behind its presenter. The Builder
 * collects an AppComponent and a HatBlueView, and initialize wraps AppComponent getters in small
 * Provider classes. It feeds those providers and the view into the model, page-pojo and presenter
 * factories. The model, page pojo and presenter providers are wrapped in DoubleCheck, so each is
 * built at most once per component instance, on its first get(). inject hands the activity that
 * presenter and that page pojo, so the activity shares one page pojo object with anything else
 * that reads the same provider. build must succeed before inject can run.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.contract.HatBlueView;
import com.project.bmp_z_comm.di.pagepojo.BlueDeviceHatPagePojoFactory;
import com.project.bmp_z_comm.mvp.model.BlueDeviceModelHat;
import com.project.bmp_z_comm.mvp.model.BlueDeviceModelHat_Factory;
import com.project.bmp_z_comm.mvp.presenter.BlueDevicePresenterHat;
import com.project.bmp_z_comm.mvp.presenter.BlueDevicePresenterHatFactory;
import com.project.bmp_z_comm.mvp.ui.activity.BlueDeviceHatActivity;
import com.project.bmp_z_comm.mvp.ui.activity.BlueDeviceHatActivityInjector;
import com.project.bmp_z_comm.pojo.pagePojo.BlueDeviceHatPagePojo;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("all")
public final class DaggerBlueDeviceHatComponent implements BlueDeviceHatComponent {
  /**
   * Supplies the IRepositoryManager that the model factory takes first.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Despite the missing Provider suffix, this is a Provider; it feeds Gson as the model factory's
   * second argument.
   */
  private GsonProvider gson;

  /**
   * Shared by two consumers: it is the third argument of the model factory and the fourth of the
   * presenter factory.
   */
  private ApplicationProvider application;

  /**
   * Holds the DoubleCheck wrapper, so the first get() builds one BlueDeviceModelHat and later
   * calls return that same object.
   */
  private Provider<BlueDeviceModelHat> blueDeviceModelProvider;

  /**
   * Backed by the view given to Builder.view; it is the presenter factory's second argument.
   */
  private Provider<HatBlueView> blueDeviceHatModuleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<BlueDeviceHatPagePojo> pagePojoProvider;

  private Provider<BlueDevicePresenterHat> presenterProvider;

  /**
   * Private: instances come only from Builder.build, after both inputs have passed the null
   * checks.
   */
  private DaggerBlueDeviceHatComponent(Builder builder) {

    initialize(builder);
  }

  public static BlueDeviceHatComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order because each factory call captures the field values current at
   * that moment; moving the presenter line above the lines it uses would hand it null providers
   * and fail later on get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    this.blueDeviceModelProvider =
        dagger.internal.DoubleCheck.provider(
            BlueDeviceModelHat_Factory.create(repositoryManagerProvider, gson, application));
    this.blueDeviceHatModuleProvider =
        dagger.internal.InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The page pojo factory takes no providers, and DoubleCheck keeps the single instance it
    // makes.
    this.pagePojoProvider =
            dagger.internal.DoubleCheck.provider(
                    BlueDeviceHatPagePojoFactory.create());


    // Arguments are positional: the fifth is the ImageLoader provider and the sixth the AppManager
    // provider. The raw cast skips generic checking of the model provider.
    this.presenterProvider =
            dagger.internal.DoubleCheck.provider(BlueDevicePresenterHatFactory.create(
                    (Provider) blueDeviceModelProvider, blueDeviceHatModuleProvider,
                    rxErrorHandlerProvider, application, imageLoaderProvider,
                    appManagerProvider,
                    pagePojoProvider));



  }

  /**
   * Must run after build; repeat calls on one component re-set the fields with the same memoized
   * presenter and page pojo.
   */
  @Override
  public void inject(BlueDeviceHatActivity arg0) {
    injectBlueDeviceHatActivity(arg0);

  }

  /**
   * The presenter goes in before the page; both providers are memoized, so swapping the two lines
   * would not change which objects the activity receives.
   */
  private BlueDeviceHatActivity injectBlueDeviceHatActivity(BlueDeviceHatActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    BlueDeviceHatActivityInjector.injectPage(instance, pagePojoProvider.get());
    return instance;

  }

  /**
   * Setters reject null at once through checkNotNull; build then throws IllegalStateException
   * naming whichever of AppComponent or HatBlueView was never set, checking AppComponent first.
   */
  private static final class Builder implements BlueDeviceHatComponent.Builder {
    private AppComponent appComponent;

    private HatBlueView view;

    @Override
    public BlueDeviceHatComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(HatBlueView.class.getCanonicalName() + " must be set");
      }
      return new DaggerBlueDeviceHatComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent component) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder view(HatBlueView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Like the five providers after it, this one caches nothing: every get() calls AppComponent
   * again and throws NullPointerException with the quoted message if that returns null.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only as the third argument of the presenter factory; the model does not take it.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the presenter, as its fifth factory argument.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
