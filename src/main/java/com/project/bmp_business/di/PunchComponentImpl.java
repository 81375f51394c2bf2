/*
 * Assembles the punch screen's dependencies from the app component and a PunchView supplied to the
 * builder. In initialize, providers are linked in dependency order. The model, presenter and page
 * object are each made once per component instance, on first request. The interface method
 * injectPunchActivity delegates to injectPunchActivity2, which sets the cached presenter and page
 * object on the activity. Because of this, the presenter and the activity share one page object.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_business.contract.PunchView;
import com.project.bmp_business.di.module.PunchPageFactory;
import com.project.bmp_business.mvp.model.PunchModel;
import com.project.bmp_business.mvp.model.PunchModelFactory;
import com.project.bmp_business.mvp.presenter.PunchPresenter;
import com.project.bmp_business.mvp.presenter.PunchPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.PunchActivity;
import com.project.bmp_business.mvp.ui.activity.PunchActivityInjector;
import com.project.bmp_business.pojo.PunchPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PunchComponentImpl implements PunchComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<PunchModel> modelProvider;

  /**
   * Holds the PunchView passed to the builder's view(); every get() returns it unchanged.
   */
  private Provider<PunchView> dataManagerProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The presenter factory and PunchActivityInjector share this provider, so within one component
   * both get the one page object.
   */
  private Provider<PunchPagePojo> pagePojoProvider;

  private Provider<PunchPresenter> presenterProvider;

  /**
   * Only provider wiring happens here. The first real lookups happen when injectPunchActivity
   * first asks for the presenter.
   */
  private PunchComponentImpl(PunchComponentBuilderImpl builder) {
    initialize(builder);
  }

  /**
   * Both appComponent() and view() are required before build(); leaving either out throws
   * IllegalStateException.
   */
  public static PunchComponentBuilder builder() {
    return new PunchComponentBuilderImpl();
  }

  /**
   * Each provider must be assigned before a factory call reads it; a factory that captures a null
   * field would fail only when its get() runs. The model depends on the first three providers, and
   * the presenter comes last.
   */
  private void initialize(final PunchComponentBuilderImpl builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Thanks to DoubleCheck, repeated presenter builds within this component would reuse one
    // model.
    this.modelProvider = DoubleCheck.provider(PunchModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The null case was already rejected in build(), so InstanceFactory always receives the view
    // here.
    this.dataManagerProvider = InstanceFactory.create(builder.dataManager);
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The page object is created on first get() and cached for this component instance.
    this.pagePojoProvider = DoubleCheck.provider(PunchPageFactory.getInstance());
    // The raw (Provider) cast skips the generic check on the model argument only. On the first
    // get(), the presenter is built together with the model and the page object it depends on.
    this.presenterProvider =
        DoubleCheck.provider(
            PunchPresenterFactory.create(
                (Provider) modelProvider,
                dataManagerProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                pagePojoProvider));
  }

  private PunchActivity injectPunchActivity2(PunchActivity instance) {
    // Fetching the presenter first means a null from any app component accessor throws before the
    // page object is set.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // This is the same page object the presenter was given.
    PunchActivityInjector.injectPunchPojo(instance, pagePojoProvider.get());
    return instance;
  }

  @Override
  public void injectPunchActivity(PunchActivity punchActivity) {
    injectPunchActivity2(punchActivity);
  }

  /**
   * The view() setter stores its argument under the field name dataManager. Null is rejected at
   * once with NullPointerException.
   */
  private static final class PunchComponentBuilderImpl implements PunchComponentBuilder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private PunchView dataManager;

    @Override
    public PunchComponent build() {
      // Both inputs are checked here, in this order, so the component is never built
      // half-configured.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (dataManager == null) {
        throw new IllegalStateException(PunchView.class.getCanonicalName() + " must be set");
      }
      return new PunchComponentImpl(this);
    }

    @Override
    public PunchComponentBuilderImpl appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PunchComponentBuilderImpl view(PunchView view) {
      this.dataManager = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Re-reads appComponent.repositoryManager() on every get(), so a null from it throws when requested, not when
   * the component is built.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The model factory is the only consumer. Each get() forwards to appComponent.gson() and throws
   * on null.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by both the model and the presenter factories; it fetches the application anew on each
   * call.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the presenter factory reads this. Nothing is cached between calls.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the presenter factory reads this; each get() forwards to the app component.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the presenter factory reads this. A null from appManager() throws when the presenter is
   * first built.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
