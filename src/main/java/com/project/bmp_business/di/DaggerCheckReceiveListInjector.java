/*
 * Builds and holds the object graph for the check-receive list screen, which is a tab activity and
 * its list fragment. The Builder collects an AppComponent and a SwipeView, and build() checks both
 * before handing them to initialize(). initialize() wires app-level providers, a cached model, two
 * cached lists and a cached presenter. Each inject call then pulls from those providers. An
 * activity and fragment injected through one injector instance therefore share one presenter and
 * one apply-form list, while a second injector builds its own.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.contract.SwipeView;
import com.project.bmp_business.check.fragment.CheckReceiveListFragment;
import com.project.bmp_business.check.fragment.CheckReceiveListFragmentMembersInjector;
import com.project.bmp_business.di.module.ApplyFormListFactory2;
import com.project.bmp_business.di.module.BaseFilterListFactory;
import com.project.bmp_business.mvp.model.CheckReceiveListModel;
import com.project.bmp_business.mvp.model.CheckReceiveListModelFactory;
import com.project.bmp_business.mvp.presenter.CheckReceiveListPresenter;
import com.project.bmp_business.mvp.presenter.CheckReceiveListPresenter_Factory;
import com.project.bmp_business.mvp.ui.activity.CheckReceiveListTabActivity;
import com.project.bmp_business.mvp.ui.activity.CheckReceiveListTabActivityInjector;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Instances come only from builder().build(), and the private constructor runs initialize(), so
 * all eleven provider fields are assigned before any inject method can run.
 */
public final class DaggerCheckReceiveListInjector implements CheckReceiveListTabComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck wraps this, so the first get() builds the model and later calls on this injector
   * return that same object.
   */
  private Provider<CheckReceiveListModel> checkReceiveListModelProvider;

  /**
   * Holds the SwipeView passed to the builder, and its get() hands back that exact instance.
   */
  private Provider<SwipeView> moduleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached, so any get() on this provider within one injector returns the same filter list.
   */
  private Provider<List<BL_FilterBasePojo>> filterListProvider;

  private Provider<List<AL_ApplyFormListBean>> applyFormListProvider;

  /**
   * Acts as a singleton per injector: the first inject call creates the presenter and later calls
   * reuse it.
   */
  private Provider<CheckReceiveListPresenter> presenterProvider;

  private DaggerCheckReceiveListInjector(Builder builder) {
    initialize(builder);
  }

  public static CheckReceiveListTabComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider is assigned before it is passed into a factory, so moving a
   * line below its first use would hand a null field to that factory. The app-level wrappers keep
   * only the AppComponent reference and query it on every get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Needs the three providers above to be set already, and DoubleCheck makes the model a single
    // instance per injector.
    this.checkReceiveListModelProvider =
        DoubleCheck.provider(CheckReceiveListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // build() has already rejected a missing view, so a non-null instance is wrapped here.
    this.moduleProvider = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // getInstance() supplies the factory, and DoubleCheck caches the list it yields so repeated
    // get() calls return one list.
    this.filterListProvider =
        DoubleCheck.provider(BaseFilterListFactory.getInstance());
    this.applyFormListProvider = DoubleCheck.provider(ApplyFormListFactory2.getInstance());
    // The presenter factory takes eight providers in this positional order. The raw Provider cast
    // on the model provider is unchecked, so the compiler does not match its type against the
    // factory parameter.
    this.presenterProvider =
        DoubleCheck.provider(CheckReceiveListPresenter_Factory.create((Provider) checkReceiveListModelProvider, moduleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, filterListProvider, applyFormListProvider));
  }

  /**
   * Both public inject methods delegate to private helpers that set fields on the given instance
   * and return it. The returned value is not used here.
   */
  @Override
  public void inject(CheckReceiveListTabActivity activity) {
    injectCheckReceiveListTabActivity(activity);
  }

  @Override
  public void inject(CheckReceiveListFragment fragment) {
    injectCheckReceiveListFragment(fragment);
  }

  /**
   * For example, injecting the tab activity and then this fragment calls presenterProvider.get()
   * twice. The first call creates the presenter and the second returns it, so both views hold one
   * presenter.
   */
  private CheckReceiveListFragment injectCheckReceiveListFragment(
      CheckReceiveListFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Gets the cached apply-form list, the same object any other get() on this provider returns
    // within this injector.
    CheckReceiveListFragmentMembersInjector.injectApplyFormList(instance, applyFormListProvider.get());
    return instance;
  }

  private CheckReceiveListTabActivity injectCheckReceiveListTabActivity(
      CheckReceiveListTabActivity instance) {
    // Activities are passed through BaseActivity_MembersInjector and fragments through BaseFragment_MembersInjector. Both receive the same
    // scoped presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // The filter list comes from its own cached provider, separate from the apply-form list the
    // fragment receives.
    CheckReceiveListTabActivityInjector.injectFilterList(instance, filterListProvider.get());
    return instance;
  }

  /**
   * Each of the six nested providers adapts one AppComponent accessor to Provider and does no
   * caching of its own.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      // checkNotNull throws NullPointerException with this message if the AppComponent returns
      // null, so a missing app-level object fails at the moment it is requested.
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
   * Both fields stay null until their setters run, and build() is the only place that checks that
   * both were supplied.
   */
  private static final class Builder implements CheckReceiveListTabComponent.Builder {
    private AppComponent appComponent;

    private SwipeView module;

    @Override
    public Builder activityComponent(AppComponent appComponent) {
      // Passing null throws NullPointerException at once, before build() is reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SwipeView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public CheckReceiveListTabComponent build() {
      // For example, builder().view(v).build() without activityComponent throws
      // IllegalStateException with the message com.jess.arms.di.component.AppComponent must be
      // set.
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if(module == null) {
        throw new IllegalStateException(SwipeView.class.getCanonicalName() + " must be set");
      }
      // Each build() returns a fresh injector with its own cached model, lists and presenter.
      return new DaggerCheckReceiveListInjector(this);
    }
  }
}
