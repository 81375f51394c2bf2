/*
 * Supplies one shared presenter to the user-related screens: login, profile edit, password edit,
 * QR code and the personal fragment. The Builder requires an AppComponent and an UpdateView, and
 * build() validates both before initialize() runs. initialize() wraps app-level accessors in
 * providers and caches a model and a presenter. Each of the five public inject methods forwards to
 * a private helper that sets only the presenter field. Every screen injected through one injector
 * therefore holds the same presenter and UpdateView.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.contract.UpdateView;
import com.project.bmp_business.check.fragment.MineFragment;
import com.project.bmp_business.mvp.model.UserModel;
import com.project.bmp_business.mvp.model.UserModelFactory;
import com.project.bmp_business.mvp.presenter.UserPresenter;
import com.project.bmp_business.mvp.presenter.UserPresenter_Factory;
import com.project.bmp_business.mvp.ui.activity.LoginActivity;
import com.project.bmp_business.mvp.ui.activity.UserInfoEditActivity;
import com.project.bmp_business.mvp.ui.activity.UserPasswordEditActivity;
import com.project.bmp_business.mvp.ui.activity.UserQrcodeActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Created only through builder().build(), so initialize() always sees a non-null appComponent and
 * module.
 */
public final class DaggerUserInjector implements UserComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached with DoubleCheck: the model is built once on first demand and reused within this
   * injector.
   */
  private Provider<UserModel> userModelProvider;

  /**
   * Wraps the UpdateView from the builder, and all five screens end up with a presenter built
   * around this one view.
   */
  private Provider<UpdateView> moduleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Holds the one presenter that all five injection targets receive from a given injector.
   */
  private Provider<UserPresenter> presenterProvider;

  private DaggerUserInjector(Builder builder) {
    initialize(builder);
  }

  public static UserComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields must be set in this order because the model factory uses the first three providers and
   * the presenter factory uses six. Moving a line below its first use would pass null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model receives the repository manager, gson and application providers, and caching keeps
    // it to one instance per injector.
    this.userModelProvider =
        DoubleCheck.provider(UserModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.moduleProvider = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Six providers are passed in this order. The raw cast on the model provider is unchecked, so
    // the compiler does not verify the model type against the factory parameter.
    this.presenterProvider =
        DoubleCheck.provider(UserPresenter_Factory.create((Provider) userModelProvider, moduleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Five public entry points each forward to one private helper, and the helper names differ from
   * the interface method names.
   */
  @Override
  public void injectPersonalFragment(MineFragment mineFragment) {
    injectUserFragment(mineFragment);
  }

  @Override
  public void injectLogin(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void injectUserInfoEdit(UserInfoEditActivity userInfoEditActivity) {
    injectUserInfoEditActivity(userInfoEditActivity);
  }

  @Override
  public void injectUserQrcode(UserQrcodeActivity userQrcodeActivity) {
    injectUserQrcodeActivity(userQrcodeActivity);
  }

  @Override
  public void injectUserPasswordEdit(UserPasswordEditActivity userPasswordEditActivity) {
    injectUserPasswordEditActivity(userPasswordEditActivity);
  }

  /**
   * Sets only the presenter, and no other fields are injected into this activity.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * For example, injecting LoginActivity and then MineFragment triggers two get() calls. The first
   * creates the presenter and the second returns it, so both share state.
   */
  private MineFragment injectUserFragment(MineFragment instance) {
    // Fragments go through BaseFragment_MembersInjector and the activities through BaseActivity_MembersInjector. Both receive the scoped
    // presenter, created here if this is its first request.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Same pattern as login: only the presenter is set, and it is the cached instance if another
   * screen was injected first.
   */
  private UserInfoEditActivity injectUserInfoEditActivity(UserInfoEditActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Receives the shared presenter as well, so state changed through the password screen is visible
   * to any other screen that holds this presenter.
   */
  private UserPasswordEditActivity injectUserPasswordEditActivity(
      UserPasswordEditActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Also receives only the shared presenter, and no QR-specific dependency is injected here.
   */
  private UserQrcodeActivity injectUserQrcodeActivity(UserQrcodeActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * The six nested classes each forward get() to one AppComponent accessor and do not cache the
   * result.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      // Throws NullPointerException with this message when the accessor returns null, so the error
      // appears at the point of request.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      // Same null check as above, applied to the image loader accessor.
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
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

  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the two inputs until build(), and each setter returns the builder for chaining.
   */
  private static final class Builder implements UserComponent.Builder {
    private AppComponent appComponent;

    private UpdateView module;

    @Override
    public Builder activityComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here, before build() runs.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(UpdateView module) {
      // The view is validated the same way, so the null checks in build() only catch setters that
      // were never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public UserComponent build() {
      // For example, builder().view(v).build() without activityComponent throws
      // IllegalStateException reading com.jess.arms.di.component.AppComponent must be set.
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if(module == null) {
        throw new IllegalStateException(UpdateView.class.getCanonicalName() + " must be set");
      }
      // Every call yields an independent injector with its own model and presenter caches.
      return new DaggerUserInjector(this);
    }
  }
}
