/*
 * Wires the web-view screens, HelpActivity, WebTbsViewActivity and WebTbsViewFragment, to one
 * presenter per injector. The Builder must receive an AppComponent and an ApprovalBaseView before
 * build() constructs the injector. initialize() then sets app-level adapters, a cached model, the
 * view wrapper and a cached presenter. Each inject method only assigns that presenter. The first
 * screen injected causes its creation, and later screens reuse it.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.contract.ApprovalBaseView;
import com.project.bmp_business.check.fragment.WebTbsViewFragment;
import com.project.bmp_business.mvp.model.WebTbsViewModel;
import com.project.bmp_business.mvp.model.WebTbsViewModelFactory;
import com.project.bmp_business.mvp.presenter.WebTbsViewPresenter;
import com.project.bmp_business.mvp.presenter.WebTbsViewPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.HelpActivity;
import com.project.bmp_business.mvp.ui.activity.WebTbsViewActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The private constructor restricts creation to Builder.build(), so initialize() runs exactly once
 * per instance.
 */
public final class DaggerWebTbsViewInjector implements WebHelpComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * The model is cached, so the presenter factory and any later request see one model per
   * injector.
   */
  private Provider<WebTbsViewModel> webTbsViewModelProvider;

  /**
   * Returns the exact ApprovalBaseView given to the builder on every get().
   */
  private Provider<ApprovalBaseView> moduleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Created lazily on the first inject call and reused by the two activities and the fragment.
   */
  private Provider<WebTbsViewPresenter> presenterProvider;

  private DaggerWebTbsViewInjector(Builder builder) {
    initialize(builder);
  }

  public static WebHelpComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before use. The model needs three of them and the presenter needs
   * six, so reordering these lines could pass null into a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Built from the repository manager, gson and application providers, and DoubleCheck keeps one
    // instance per injector.
    this.webTbsViewModelProvider =
        DoubleCheck.provider(WebTbsViewModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.moduleProvider = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Six providers are passed in this fixed order, and the raw cast on the model provider
    // bypasses generic type checking for that argument.
    this.presenterProvider =
        DoubleCheck.provider(WebTbsViewPresenterFactory.create((Provider) webTbsViewModelProvider, moduleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Each public method forwards to a private helper whose name follows the target class rather
   * than the interface method.
   */
  @Override
  public void injectWebTbsView(WebTbsViewActivity webTbsViewActivity) {
    injectWebTbsViewActivity(webTbsViewActivity);
  }

  @Override
  public void inject(HelpActivity helpActivity) {
    injectHelpActivity(helpActivity);
  }

  /**
   * Fragments go through BaseFragment_MembersInjector and activities through BaseActivity_MembersInjector, with the same scoped presenter.
   */
  @Override
  public void injectFragment(WebTbsViewFragment webTbsViewFragment) {
    injectWebTbsViewFragment(webTbsViewFragment);
  }

  /**
   * Sets only the presenter. If a web activity or fragment was injected first, this receives that
   * same instance.
   */
  private HelpActivity injectHelpActivity(HelpActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * For example, injecting WebTbsViewActivity first makes presenterProvider.get() create the
   * presenter. A later HelpActivity injection gets the identical object.
   */
  private WebTbsViewActivity injectWebTbsViewActivity(WebTbsViewActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private WebTbsViewFragment injectWebTbsViewFragment(WebTbsViewFragment instance) {
    // Uses the fragment base injector, but the value is the same cached presenter the activities
    // receive.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Six nested adapters follow one shape: keep the AppComponent and call one accessor on every
   * get(), with no caching.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      // A null from appManager() becomes a NullPointerException carrying this message, raised
      // where the value is requested.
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
   * Both fields start null, and each setter checks its argument and returns the builder for
   * chaining.
   */
  private static final class Builder implements WebHelpComponent.Builder {
    private AppComponent appComponent;

    private ApprovalBaseView module;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with NullPointerException, so build() only catches a setter that was
      // never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ApprovalBaseView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public WebHelpComponent build() {
      // For example, calling only view(v) and then build() fails here with IllegalStateException
      // naming AppComponent.
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if(module == null) {
        throw new IllegalStateException(ApprovalBaseView.class.getCanonicalName() + " must be set");
      }
      // Each call gives a new injector with separate model and presenter caches.
      return new DaggerWebTbsViewInjector(this);
    }
  }
}
