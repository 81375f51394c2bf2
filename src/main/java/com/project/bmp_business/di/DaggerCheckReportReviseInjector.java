/*
 * Wires the check-report revise screen: a tab activity and a revise fragment that share one
 * presenter per injector. The Builder takes an AppComponent and an ApprovalRecordView, and build()
 * refuses to proceed unless both are present. initialize() then creates app-level adapters, a
 * cached model, a cached report-filter list, a cached report list and a cached presenter, in
 * dependency order. Later calls to inject or injectFragment only read from these providers. The
 * activity receives the filter list and the fragment receives the report list.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.contract.ApprovalRecordView;
import com.project.bmp_business.check.fragment.CheckReportListMembersInjector;
import com.project.bmp_business.check.fragment.CheckReportReviseFragment;
import com.project.bmp_business.di.module.CheckReportListFactory;
import com.project.bmp_business.di.module.ReportFilterListFactory;
import com.project.bmp_business.mvp.model.CheckReportReviseModel;
import com.project.bmp_business.mvp.model.CheckReportReviseModelFactory;
import com.project.bmp_business.mvp.presenter.CheckReportRevisePresenter;
import com.project.bmp_business.mvp.presenter.CheckReportRevisePresenterFactory;
import com.project.bmp_business.mvp.ui.activity.CheckReportReviseTabActivity;
import com.project.bmp_business.mvp.ui.activity.CheckReportReviseTabActivityInjector;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The constructor is private and is reached only through Builder.build(), which guarantees
 * appComponent and module are non-null when initialize() reads them.
 */
public final class DaggerCheckReportReviseInjector implements CheckReportReviseTabComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Double-checked caching means the model is built on first request and reused for the life of
   * this injector.
   */
  private Provider<CheckReportReviseModel> checkReportReviseModelProvider;

  /**
   * Wraps the ApprovalRecordView from the builder, and get() returns that same object every time.
   */
  private Provider<ApprovalRecordView> moduleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached list that feeds the activity's filter field and is also handed to the presenter factory
   * as a provider.
   */
  private Provider<List<BL_FilterBasePojo>> filterListProvider;

  /**
   * Cached list that the fragment receives, and any other get() within this injector sees the same
   * list.
   */
  private Provider<List<AL_CheckReportListPojo>> checkReportListProvider;

  /**
   * Holds one presenter per injector, created by whichever inject method runs first.
   */
  private Provider<CheckReportRevisePresenter> presenterProvider;

  private DaggerCheckReportReviseInjector(Builder builder) {
    initialize(builder);
  }

  public static CheckReportReviseTabComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies. The model needs repositoryManager, gson and
   * application, and the presenter needs all eight providers before it, so reordering could pass a
   * null field into a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Only the three app-level providers above feed the model, and DoubleCheck limits it to one
    // instance per injector.
    this.checkReportReviseModelProvider =
        DoubleCheck.provider(CheckReportReviseModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.moduleProvider = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The report variant of the filter-list factory is cached here, so the activity gets one list
    // no matter how often it is injected.
    this.filterListProvider =
        DoubleCheck.provider(ReportFilterListFactory.getInstance());
    this.checkReportListProvider = DoubleCheck.provider(CheckReportListFactory.getInstance());
    // Eight providers are passed positionally, and swapping two of the same generic type would
    // still compile. The raw cast on the model provider skips the compile-time type check for that
    // argument.
    this.presenterProvider =
        DoubleCheck.provider(CheckReportRevisePresenterFactory.create((Provider) checkReportReviseModelProvider, moduleProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, filterListProvider, checkReportListProvider));
  }

  /**
   * Delegates to a private helper, and the name differs from inject() only because the component
   * interface declares it this way.
   */
  @Override
  public void injectFragment(CheckReportReviseFragment checkReportReviseFragment) {
    injectCheckReportReviseFragment(checkReportReviseFragment);
  }

  @Override
  public void inject(CheckReportReviseTabActivity checkReportReviseTabActivity) {
    injectCheckReportReviseTabActivity(checkReportReviseTabActivity);
  }

  /**
   * Sets the presenter first and then the report list. Both come from cached providers, so a
   * second fragment injected through this injector gets the same two objects.
   */
  private CheckReportReviseFragment injectCheckReportReviseFragment(
      CheckReportReviseFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Fills the fragment's report list from the cached provider rather than from the presenter.
    CheckReportListMembersInjector.injectReportList(instance, checkReportListProvider.get());
    return instance;
  }

  /**
   * For example, if the activity is injected before the fragment, this call creates the presenter
   * and injectCheckReportReviseFragment later receives that instance.
   */
  private CheckReportReviseTabActivity injectCheckReportReviseTabActivity(
      CheckReportReviseTabActivity instance) {
    // Activities go through BaseActivity_MembersInjector and fragments through BaseFragment_MembersInjector. Both get the same scoped presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Fills the activity's filter list with the report-filter list, which is distinct from the
    // report list the fragment gets.
    CheckReportReviseTabActivityInjector.injectFilterList(instance, filterListProvider.get());
    return instance;
  }

  /**
   * The six nested providers share one pattern: store the AppComponent and forward each get() to a
   * single accessor without caching.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      // If appManager() returns null, this throws NullPointerException carrying the message, so
      // the failure surfaces where the value is requested.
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
   * Collects the two required inputs, and each setter returns the builder so calls can be chained
   * in any order before build().
   */
  private static final class Builder implements CheckReportReviseTabComponent.Builder {
    private AppComponent appComponent;

    private ApprovalRecordView module;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately with NullPointerException, so build() only has to detect a setter
      // that was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ApprovalRecordView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public CheckReportReviseTabComponent build() {
      // For example, calling only appComponent(c) and then build() passes this check and fails on
      // the next one, reporting ApprovalRecordView must be set.
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if(module == null) {
        throw new IllegalStateException(ApprovalRecordView.class.getCanonicalName() + " must be set");
      }
      // Each call produces a separate injector, and cached objects are not shared between two
      // built injectors.
      return new DaggerCheckReportReviseInjector(this);
    }
  }
}
