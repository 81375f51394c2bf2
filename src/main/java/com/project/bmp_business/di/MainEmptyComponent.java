/*
 * Implements CheckAssignFragmentComponent by building one graph that injects a presenter into two
 * fragment types, MainEmptyFragment and MainEmptyFragmentSecond. Six adapters read shared services
 * from the supplied AppComponent. A memoized MainEmptyModel is built from the repository manager,
 * Gson and Application, and a memoized MainEmptyPresenter is built from that model, the
 * ProgressBaseView and the remaining services. Builder.build requires both inputs, the private
 * constructor runs initialize, and each inject overload sets only the presenter field. Because the
 * presenter is memoized, both fragments injected from one component instance hold the same
 * presenter.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_business.check.fragment.MainEmptyFragment;
import com.project.bmp_business.check.fragment.MainEmptyFragmentSecond;
import com.project.bmp_business.contract.ProgressBaseView;
import com.project.bmp_business.mvp.model.MainEmptyModel;
import com.project.bmp_business.mvp.model.MainEmptyModelFactory;
import com.project.bmp_business.mvp.presenter.MainEmptyPresenter;
import com.project.bmp_business.mvp.presenter.MainEmptyPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainEmptyComponent implements CheckAssignFragmentComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<MainEmptyModel> modelProvider;

  /**
   * Wraps the ProgressBaseView given to Builder.view and returns that same object on every get.
   */
  private Provider<ProgressBaseView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * DoubleCheck-wrapped: the first get creates the presenter and every later get on this component
   * returns it.
   */
  private Provider<MainEmptyPresenter> presenterProvider;

  /**
   * The private constructor makes this the only entry point, and its Builder returns a
   * CheckAssignFragmentComponent.
   */
  public static CheckAssignFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are passed by their current field values, so each must be assigned before the
   * factory that needs it. Moving modelProvider below presenterProvider, for instance, would give
   * the presenter factory null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.activityComponent);
    this.gsonProvider = new GsonProvider(builder.activityComponent);
    this.applicationProvider = new ApplicationProvider(builder.activityComponent);
    this.modelProvider = DoubleCheck.provider(MainEmptyModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.activityComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.activityComponent);
    this.appManagerProvider = new AppManagerProvider(builder.activityComponent);
    // Unlike the activity components, no page pojo or list is passed here; the raw cast only drops
    // MainEmptyModel from the provider's type.
    this.presenterProvider = DoubleCheck.provider(MainEmptyPresenter_Factory.create((Provider) modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  /**
   * Uses the base fragment injector, so only the inherited presenter field is set.
   */
  private MainEmptyFragment injectMainEmptyFragment(MainEmptyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Gets the same presenter instance as MainEmptyFragment when both are injected from this one
   * component.
   */
  private MainEmptyFragmentSecond injectMainEmptyFragmentSecond(MainEmptyFragmentSecond instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MainEmptyFragment fragment) {
    injectMainEmptyFragment(fragment);
  }

  @Override
  public void inject(MainEmptyFragmentSecond fragment) {
    injectMainEmptyFragmentSecond(fragment);
  }

  private MainEmptyComponent(Builder builder) {

    initialize(builder);

  }

  /**
   * Each get calls the AppComponent again without caching, and a null return throws
   * NullPointerException with this message. The other adapters below work the same way.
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

  /**
   * Holds the two required inputs until build. Setters return this for chaining.
   */
  private static final class Builder implements CheckAssignFragmentComponent.Builder {
    private AppComponent activityComponent;

    private ProgressBaseView view;

    @Override
    public CheckAssignFragmentComponent build() {
      // For example, build with no view throws IllegalStateException with
      // "com.project.bmp_business.contract.ProgressBaseView must be set".
      if (activityComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ProgressBaseView.class.getCanonicalName() + " must be set");
      }
      return new MainEmptyComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent activityComponent) {
      // A null argument throws NullPointerException here rather than at build. A second call
      // overwrites the first.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    @Override
    public Builder view(ProgressBaseView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
