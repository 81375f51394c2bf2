/*
 * Wires the apply-form list screens: the Builder collects an AppComponent and an
 * InvoiceSelectView, the private constructor runs initialize() to chain providers, and each
 * inject() overload then writes the presenter and cached data into an activity or fragment.
 * Application-wide objects flow from the AppComponent through pass-through providers into the
 * model factory and the presenter factory. Model, presenter and the three data lists are wrapped
 * in DoubleCheck, so within one component instance every injected screen shares the same presenter
 * and the same list objects. Nothing is created at build time; the presenter is built on the first
 * inject() call.
 */
package com.project.bmp_a_top.di;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_a_top.mvp.view.InvoiceSelectView;
import com.project.bmp_a_top.di.providers.ApplyFormFilterListFactory;
import com.project.bmp_a_top.di.providers.ApplyFormListFactory;
import com.project.bmp_a_top.di.providers.RoleMenuListFactory;
import com.project.bmp_a_top.applyform.ApplyFormDataMembersInjector;
import com.project.bmp_a_top.applyform.ApplyFormListFragment;
import com.project.bmp_a_top.applyform.ApplyFormListFragment2;
import com.project.bmp_a_top.applyform.ApplyFormListFragmentMembersInjector;
import com.project.bmp_a_top.mvp.view.ApplyModel;
import com.project.bmp_a_top.mvp.model.ApplyFormListModelFactory;
import com.project.bmp_a_top.mvp.presenter.ApplyFormListPresenter;
import com.project.bmp_a_top.mvp.presenter.ApplyFormListPresenterFactory;
import com.project.bmp_a_top.mvp.ui.activity.ApplyFormChooseTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.ApplyFormChooseTabActivityInjector;
import com.project.bmp_a_top.mvp.ui.activity.ApplyFormListTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.ApplyFormListTabActivityInjector;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.pojo.AL_RoleMenuPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the apply-form list graph from one AppComponent instance and one InvoiceSelectView.
 * Create it through builder().
 */
@SuppressWarnings({
  "cast",
  "deprecation",
  "rawtypes",
  "unchecked"
})
public final class DaggerApplyFormListComponent implements ApplyFormListComponent {
  // Wrapped in DoubleCheck, so there is one model object per component instance, created on the
  // first get().
  private Provider<ApplyModel> modelProvider;

  // Returns the view passed to the Builder on every get().
  private Provider<InvoiceSelectView> viewProvider;

  // Pass-through providers: each get() reads the AppComponent instance again and caches nothing.
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  // Cached list read by both tab activities and by the presenter factory; within one component
  // they all receive the same list object, so a change made through one reference is visible
  // through the others.
  private Provider<List<BL_FilterBasePojo>> filterListProvider;

  // The same cached list goes to ApplyFormListFragment and ApplyFormListFragment2, and to the
  // presenter factory, so all of them see one list object.
  private Provider<List<AL_ApplyFormListBean>> applyFormListProvider;

  // Cached role-menu list; among the inject paths only the list tab activity reads it, besides the
  // presenter factory.
  private Provider<List<AL_RoleMenuPojo>> roleMenuListProvider;

  // Every inject path calls get() on this first, so the activities and fragments injected from one
  // component instance hold the same presenter.
  private Provider<ApplyFormListPresenter> presenterProvider;

  // The only entry point, since Builder and constructor are private; each call starts a fresh
  // Builder and therefore, once built, a separate graph with its own presenter and lists.
  public static ApplyFormListComponent.Builder builder() {
    return new Builder();
  }

  // Assignment order matters: each factory receives the current value of the fields passed to it.
  // The three pass-through providers must exist before the model provider, and every provider must
  // exist before the presenter provider, or a factory would be handed a null field.
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The raw Provider cast lets the factory result be stored as Provider<ApplyModel>; the
    // class-level SuppressWarnings covers it.
    this.modelProvider =
            DoubleCheck.provider(
            (Provider) ApplyFormListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.viewProvider = InstanceFactory.create(builder.view);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.filterListProvider =
            DoubleCheck.provider(ApplyFormFilterListFactory.getInstance());

    this.applyFormListProvider =
            DoubleCheck.provider(ApplyFormListFactory.getInstance());

    this.roleMenuListProvider =
            DoubleCheck.provider(RoleMenuListFactory.getInstance());

    // Created last because it consumes the nine providers assigned above; DoubleCheck delays
    // building the presenter until the first inject call.
    this.presenterProvider =
            DoubleCheck.provider(
            ApplyFormListPresenterFactory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, filterListProvider, applyFormListProvider, roleMenuListProvider));
  }

  @Override
  public void inject(ApplyFormListTabActivity activity) {
    injectListTabActivity(activity);
  }

  @Override
  public void inject(ApplyFormListFragment2 fragment) {
    injectSubFragment(fragment);
  }

  @Override
  public void inject(ApplyFormListFragment fragment) {
    injectFormFragment(fragment);
  }

  @Override
  public void inject(ApplyFormChooseTabActivity activity) {
    injectChooseTabActivity(activity);
  }

  // Sets the presenter first: the first call across any inject path creates it, and later calls
  // reuse it. Then hands over the shared apply-form list.
  private ApplyFormListFragment2 injectSubFragment(ApplyFormListFragment2 instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ApplyFormDataMembersInjector.injectDataList(instance, applyFormListProvider.get());
    return instance;
  }

  private ApplyFormListFragment injectFormFragment(ApplyFormListFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ApplyFormListFragmentMembersInjector.injectApplyFormList(instance, applyFormListProvider.get());
    return instance;
  }

  // Receives both the role menus and the filter list; the filter list is the same object
  // ApplyFormChooseTabActivity gets from this component.
  private ApplyFormListTabActivity injectListTabActivity(ApplyFormListTabActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ApplyFormListTabActivityInjector.injectRoleMenus(instance, roleMenuListProvider.get());
    ApplyFormListTabActivityInjector.injectFilters(instance, filterListProvider.get());
    return instance;
  }

  private ApplyFormChooseTabActivity injectChooseTabActivity(ApplyFormChooseTabActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ApplyFormChooseTabActivityInjector.injectFilters(instance, filterListProvider.get());
    return instance;
  }

  // Setters store their value and return this for chaining; calling one twice keeps the last
  // value. A null argument throws NullPointerException from checkNotNull at once, while a setter
  // that is never called is caught only in build().
  private static final class Builder implements ApplyFormListComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private InvoiceSelectView view;

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(InvoiceSelectView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ApplyFormListComponent build() {
      // Example: builder().view(v).build() without appComponent(...) stops here with an
      // IllegalStateException naming AppComponent, before any provider is made.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(InvoiceSelectView.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplyFormListComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null from repositoryManager() throws NullPointerException with this message instead of
      // reaching the model factory.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  // Shared by the model and presenter factories; a null application() fails with
  // NullPointerException when a factory first calls get(), not at build().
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

  // Only Builder.build() calls this, after checking that both inputs are non-null.
  private DaggerApplyFormListComponent(Builder builder) {
    initialize(builder);
  }
}
