/*
 * Builds the dependency graph for the pay/income list screens and injects it into
 * PayIncomeListFragment and PayIncomeListTabActivity. The Builder needs an AppComponent and a
 * PayIncomeView before build() succeeds. initialize wires six adapters that query the AppComponent
 * on each call, plus a fixed holder for the view. It also wires DoubleCheck wrappers that create
 * the model, the pay/income list, the presenter and the filter list once per component and cache
 * them. The fragment is given the presenter and the list; the tab activity is given the presenter
 * and the filters.
 */
package com.project.bmp_a_top.di;

import android.app.Application;

import com.project.bmp_a_top.di.providers.PayIncomeFilterListFactory;
import com.project.bmp_a_top.di.providers.PayIncomeListFactory;
import com.project.bmp_a_top.applyform.PayIncomeListFragment;
import com.project.bmp_a_top.applyform.PayIncomeListFragmentInjector;
import com.project.bmp_a_top.mvp.view.PayIncomeView;
import com.project.bmp_a_top.mvp.model.PayIncomeListModel;
import com.project.bmp_a_top.mvp.model.PayIncomeListModelFactory;
import com.project.bmp_a_top.mvp.presenter.PayIncomeListPresenter;
import com.project.bmp_a_top.mvp.presenter.PayIncomeListPresenterFactory;
import com.project.bmp_a_top.mvp.ui.activity.PayIncomeListTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.PayIncomeListTabActivityMembersInjector;
import com.project.bmp_a_top.network.pojo.PayIncomeListPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The cached objects live per component instance, so a fragment and an activity share them only
 * when one component injects both.
 */
public final class DaggerPayIncomeListComponent implements PayIncomeListComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<PayIncomeListModel> payIncomeListModelProvider;

  private Provider<PayIncomeView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Passed to the presenter factory and also injected into the fragment. Because it is cached,
   * both ends receive the same list object.
   */
  private Provider<List<PayIncomeListPojo>> payIncomeListPojosProvider;

  private Provider<PayIncomeListPresenter> presenterProvider;

  /**
   * Filter entries for the tab activity alone; the presenter factory is never given this provider.
   */
  private Provider<List<BL_FilterBasePojo>> filterPojosProvider;

  /**
   * Private, so instances come only from Builder.build() after both inputs are checked.
   */
  private DaggerPayIncomeListComponent(Builder builder) {
    initialize(builder);
  }

  public static PayIncomeListComponent.Builder builder() {
    return new Builder();
  }


  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // checkNotNull converts a null Application from the AppComponent into a NullPointerException
      // carrying this message.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

  }

  /**
   * Like its sibling adapters, it keeps only the AppComponent and calls it again on each get(),
   * caching nothing.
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

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Providers are assigned before any factory that captures them. Swapping that order would pass
   * null into PayIncomeListModelFactory or PayIncomeListPresenterFactory. Only providers are
   * created here.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Built on the first get() from the repository manager, Gson and Application, then reused for
    // this component.
    this.payIncomeListModelProvider = DoubleCheck.provider(PayIncomeListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.payIncomeListPojosProvider = DoubleCheck.provider(PayIncomeListFactory.getInstance());
    // Presenter inputs, in order: model, view, error handler, Application, image loader, app
    // manager, pay/income list. The presenter is created lazily and kept.
    this.presenterProvider = DoubleCheck.provider(PayIncomeListPresenterFactory.create((Provider) payIncomeListModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, payIncomeListPojosProvider));
    // Assigned last since nothing else in this method depends on it.
    this.filterPojosProvider = DoubleCheck.provider(PayIncomeFilterListFactory.getInstance());
  }

  @Override
  public void injectPayIncomeListFragment(PayIncomeListFragment fragment) {
    injectPayIncomeListFragment2(fragment);
  }

  @Override
  public void injectPayIncomeListTabActivity(PayIncomeListTabActivity activity) {
    injectPayIncomeListTabActivity2(activity);
  }

  private PayIncomeListFragment injectPayIncomeListFragment2(PayIncomeListFragment instance) {
    // The fragment and the tab activity both read presenterProvider, so when one component injects
    // both they hold a single shared presenter.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // The fragment receives the cached list, the same object this component's provider gives to
    // every other caller.
    PayIncomeListFragmentInjector.injectPayIncomeList(instance, payIncomeListPojosProvider.get());
    return instance;
  }

  private PayIncomeListTabActivity injectPayIncomeListTabActivity2(PayIncomeListTabActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Only the tab activity gets the filter list; the fragment never reads filterPojosProvider.
    PayIncomeListTabActivityMembersInjector.injectFilterList(instance, filterPojosProvider.get());
    return instance;
  }

  private static final class Builder implements PayIncomeListComponent.Builder {
    private PayIncomeView view;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    @Override
    public PayIncomeListComponent build() {
      // AppComponent is checked before the view. builder().payIncomeListView(v).build() fails
      // naming AppComponent, while builder().appComponent(c).build() fails naming PayIncomeView.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(PayIncomeView.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayIncomeListComponent(this);
    }

    @Override
    public Builder payIncomeListView(PayIncomeView view) {
      // A null view throws a NullPointerException here, leaving build() to detect only a setter
      // that was never called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
