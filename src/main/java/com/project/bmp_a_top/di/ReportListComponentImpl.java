/*
 * Implements ReportListComponent. builder() collects the AppComponent and the CheckReportView,
 * build() rejects a missing input, and the private constructor wires every provider once in
 * initialize(). AppComponent services are read again on each get(). The model, the presenter and
 * three lists are wrapped in DoubleCheck, so each is built once per component instance and shared
 * by every activity and fragment that instance injects. Each inject method sets the shared
 * presenter first and then the lists its target needs.
 */
package com.project.bmp_a_top.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_a_top.mvp.view.CheckReportView;
import com.project.bmp_a_top.di.providers.CharSequenceListFactory;
import com.project.bmp_a_top.di.providers.CheckReportFilterListFactory;
import com.project.bmp_a_top.di.providers.CheckReportListFactory;
import com.project.bmp_a_top.applyform.ReportChooseFragment;
import com.project.bmp_a_top.applyform.ReportChooseFragmentMembersInjector;
import com.project.bmp_a_top.applyform.ReportItemListMembersInjector;
import com.project.bmp_a_top.applyform.ReportListFragment;
import com.project.bmp_a_top.mvp.view.CheckReportApi;
import com.project.bmp_a_top.mvp.model.ReportListModelFactory;
import com.project.bmp_a_top.mvp.presenter.ReportListPresenter;
import com.project.bmp_a_top.mvp.presenter.ReportListPresenterFactory;
import com.project.bmp_a_top.mvp.ui.activity.ReportChooseTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.ReportChooseTabActivityMembersInjector;
import com.project.bmp_a_top.mvp.ui.activity.ReportListTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.ReportListTabActivityMembersInjector;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The provider fields are assigned only in initialize(), which runs from the private constructor,
 * so they are complete before build() returns any instance.
 */
public final class ReportListComponentImpl implements ReportListComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private Provider<CheckReportApi> reportListModelProvider;

  private Provider<CheckReportView> reportListViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider applicationProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The filter list is handed to both tab activities and to the presenter factory. Because it is
   * cached, all of them share one list object within a component.
   */
  private Provider<List<BL_FilterBasePojo>> filterListProvider;

  private Provider<List<AL_CheckReportListPojo>> checkReportListProvider;

  private Provider<List<CharSequence>> charSequenceListProvider;

  /**
   * DoubleCheck builds the presenter on its first get() and returns that same object on every
   * later call, including calls from other threads.
   */
  private Provider<ReportListPresenter> presenterProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * The constructor is private, so instances come only from Builder.build(), which has already
   * checked that both inputs are set.
   */
  private ReportListComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Every call returns a new Builder. Each component built from it has its own cached model,
   * presenter and lists.
   */
  public static ReportListComponent.Builder builder() {
    return new Builder();
  }

  // Scoped bindings are wrapped in DoubleCheck so each is created once per component.
  private void initialize(final Builder builder) {
    // The model factory takes these three fields as they are when it is created, so they must be
    // assigned first or it would hold nulls.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.reportListModelProvider = DoubleCheck.provider((Provider) ReportListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // This wraps the view that the builder already checked for null, so the presenter factory can
    // take it as a Provider.
    this.reportListViewProvider = InstanceFactory.create(builder.reportListView);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The three list factories take no inputs. Caching each one means the presenter factory and
    // the members injectors below receive the same list instance.
    this.filterListProvider = DoubleCheck.provider(CheckReportFilterListFactory.getInstance());
    this.checkReportListProvider = DoubleCheck.provider(CheckReportListFactory.getInstance());
    this.charSequenceListProvider = DoubleCheck.provider(CharSequenceListFactory.getInstance());
    // This is assigned last because all nine provider fields passed here must already be set;
    // moving it higher would hand the factory a null provider.
    this.presenterProvider =
        DoubleCheck.provider(
            ReportListPresenterFactory.create(
                reportListModelProvider,
                reportListViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                filterListProvider,
                checkReportListProvider,
                charSequenceListProvider));
  }

  /**
   * Each public inject method delegates to a private helper. The helper's return value is ignored
   * because injection changes the target in place.
   */
  @Override
  public void injectReportListTabActivity(ReportListTabActivity activity) {
    injectReportListTabMembers(activity);
  }

  @Override
  public void injectReportFragment(ReportChooseFragment fragment) {
    injectReportFragmentMembers(fragment);
  }

  @Override
  public void injectCheckReportFragment(ReportListFragment fragment) {
    injectCheckReportFragmentMembers(fragment);
  }

  @Override
  public void injectReportChooseTabActivity(ReportChooseTabActivity activity) {
    injectReportChooseTabMembers(activity);
  }

  /**
   * The presenter is set through the base fragment injector and the pojo list after it. Within one
   * component, this pojo list is the same object that ReportListFragment receives as its item
   * list.
   */
  private ReportChooseFragment injectReportFragmentMembers(ReportChooseFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ReportChooseFragmentMembersInjector.injectPojoList(instance, checkReportListProvider.get());
    return instance;
  }

  /**
   * Besides the presenter, this activity receives the cached filter list and the CharSequence list
   * as its operation names. ReportListTabActivity gets the same filter list but no names.
   */
  private ReportChooseTabActivity injectReportChooseTabMembers(ReportChooseTabActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ReportChooseTabActivityMembersInjector.injectFilterList(instance, filterListProvider.get());
    ReportChooseTabActivityMembersInjector.injectOperationNames(instance, charSequenceListProvider.get());
    return instance;
  }

  private ReportListFragment injectCheckReportFragmentMembers(ReportListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ReportItemListMembersInjector.injectItemList(instance, checkReportListProvider.get());
    return instance;
  }

  private ReportListTabActivity injectReportListTabMembers(ReportListTabActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ReportListTabActivityMembersInjector.injectFilterList(instance, filterListProvider.get());
    return instance;
  }

  /**
   * Setters can be called in any order and more than once, and the last value wins. Both setters
   * must be called before build().
   */
  private static final class Builder implements ReportListComponent.Builder {
    private AppComponent appComponent;

    private CheckReportView reportListView;

    @Override
    public ReportListComponent build() {
      // The setters reject null, so a null field here means the setter was never called. For
      // example, builder().reportListView(v).build() throws an IllegalStateException that names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
            + " must be set");
      }
      if (reportListView == null) {
        throw new IllegalStateException(CheckReportView.class.getCanonicalName()
            + " must be set");
      }
      return new ReportListComponentImpl(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws a NullPointerException immediately on null, so a bad value fails at
      // this call rather than later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder reportListView(CheckReportView reportListView) {
      this.reportListView = Preconditions.checkNotNull(reportListView);
      return this;
    }
  }

  /**
   * Nothing is cached here: each get() calls application() on the AppComponent again. A null
   * result becomes a NullPointerException carrying the given message instead of being passed on.
   */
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

  /**
   * This uses the same per-call lookup and null check as ApplicationProvider, forwarding
   * appManager().
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This forwards gson() from AppComponent on every get(), failing on null.
   */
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

  /**
   * This forwards imageLoader() from AppComponent on every get(), failing on null.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This forwards rxErrorHandler() from AppComponent on every get(), failing on null.
   */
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

  /**
   * This forwards repositoryManager() on every get(). The model factory reads it through the
   * cached model provider, so it is consulted only when the model is first built.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
