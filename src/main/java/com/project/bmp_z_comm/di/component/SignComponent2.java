/*
 * Implements SignComponent with Dagger providers. The builder takes an AppComponent and a
 * CameraView. initialize builds the model from the repository manager, Gson and Application, then
 * builds the presenter from the model, the view, app-wide services and a page object. The model,
 * page and presenter are cached per component through DoubleCheck. Services from AppComponent are
 * fetched again on each get. inject pulls the cached presenter and page into a SignActivity.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.di.pagepojo.SignPageFactory;
import com.project.bmp_z_comm.mvp.model.SignModel;
import com.project.bmp_z_comm.mvp.model.SignModelFactory;
import com.project.bmp_z_comm.mvp.presenter.SignPresenter;
import com.project.bmp_z_comm.mvp.presenter.SignPresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.SignActivity;
import com.project.bmp_z_comm.mvp.ui.activity.SignActivityInjector;
import com.project.bmp_z_comm.pojo.pagePojo.SignPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignComponent2 implements SignComponent {
  /**
   * Cached, so the three AppComponent services are read into the model at most once per component.
   */
  private Provider<SignModel> signModelProvider;

  /**
   * Despite its name, this field holds the CameraView supplied to the builder, not a module.
   */
  private Provider<com.project.bmp_z_comm.contract.CameraView> activityModuleProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Each get calls gson() on the AppComponent again, and a null result is rejected with a
   * NullPointerException.
   */
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * The same cached provider feeds both the presenter factory and SignActivity, so any page object
   * both take is the same instance.
   */
  private Provider<SignPagePojo> signPagePojoProvider;

  /**
   * Cached, so repeated inject calls on one component share a single presenter.
   */
  private Provider<SignPresenter> signPresenterProvider;

  /**
   * Only reachable through SignComponent2Builder.build, which has already checked both inputs.
   */
  private SignComponent2(SignComponent2Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new builder each time. Separate components keep separate cached objects.
   */
  public static SignComponent.Builder builder() {
    return new SignComponent2Builder();
  }

  /**
   * Needed for the raw Provider cast on the model provider passed to SignPresenterFactory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SignComponent2Builder builder) {
    // The repository manager, Gson and Application providers must be assigned first, because the
    // model factory captures their current field values when it is created.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.signModelProvider = DoubleCheck.provider(SignModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Every request returns the CameraView given to view. build() guarantees it is non-null.
    this.activityModuleProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Takes no inputs, so its only ordering need is to precede the presenter provider.
    this.signPagePojoProvider =
        DoubleCheck.provider(SignPageFactory.create());
    // Created last because it captures the model, view, service and page providers. Any of them
    // left unassigned at this point would be passed as null.
    this.signPresenterProvider =
        DoubleCheck.provider(
            SignPresenterFactory.create(
                (Provider) signModelProvider,
                activityModuleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                signPagePojoProvider));
  }

  /**
   * The presenter is set through the base activity injector, then the page through
   * SignActivityInjector. Both come from the cached providers.
   */
  private SignActivity injectActivity(SignActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, signPresenterProvider.get());
    SignActivityInjector.injectPage(instance, signPagePojoProvider.get());
    return instance;
  }

  @Override
  public void inject(SignActivity activity) {
    injectActivity(activity);
  }

  /**
   * Each get calls appManager() anew. checkNotNull throws NullPointerException with the given
   * message if it returns null.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    RxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the AppComponent and CameraView until build. Both are read by initialize through the
   * builder reference.
   */
  private static final class SignComponent2Builder implements SignComponent.Builder {
    private AppComponent appComponent;

    private com.project.bmp_z_comm.contract.CameraView view;

    private SignComponent2Builder() {}

    @Override
    public SignComponent2Builder appComponent(AppComponent appComponent) {
      // A null argument fails here with NullPointerException, so an unset field can only mean the
      // setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SignComponent2Builder view(com.project.bmp_z_comm.contract.CameraView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SignComponent build() {
      // Either missing input stops construction with an IllegalStateException that names the
      // missing type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(com.project.bmp_z_comm.contract.CameraView.class.getCanonicalName() + " must be set");
      }
      // Constructing the component runs initialize, so every provider is wired before the caller
      // can call inject.
      return new SignComponent2(this);
    }
  }
}
