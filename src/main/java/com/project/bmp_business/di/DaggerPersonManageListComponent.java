/*
 * Implements PersonManageListComponent, which serves two injection targets: a list fragment and a
 * tab activity. The builder takes an AppComponent and a RefreshStateView, and build() checks both.
 * The constructor wires app-wide adapters plus memoized model, filter list, user work plan list
 * and presenter providers. Both targets are given the presenter from one memoized provider, so a
 * fragment and an activity injected through the same component share a single presenter. The
 * fragment additionally receives the work plan list, and the activity receives the filter list.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.project.bmp_business.contract.RefreshStateView;
import com.project.bmp_business.check.fragment.PersonManageListFragment;
import com.project.bmp_business.check.fragment.PersonManageListMembersInjector;
import com.project.bmp_business.di.module.FilterBaseListFactory;
import com.project.bmp_business.di.module.UserWorkPlanListFactory;
import com.project.bmp_business.mvp.model.PersonManageListModel;
import com.project.bmp_business.mvp.model.PersonManageListModelFactory;
import com.project.bmp_business.mvp.presenter.PersonManageListPresenter;
import com.project.bmp_business.mvp.presenter.PersonManageListPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.PersonManageListTabActivity;
import com.project.bmp_business.mvp.ui.activity.PersonManageListTabActivityInjector;
import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPersonManageListComponent implements PersonManageListComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * The model is memoized and built from the repository manager, Gson and the Application only.
   */
  private Provider<PersonManageListModel> personManageListModelProvider;

  private Provider<RefreshStateView> commProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Memoized filter list. Every get() returns the same List object, and both the presenter factory
   * and the tab activity draw from this provider.
   */
  private Provider<List<BL_FilterBasePojo>> filterPojosProvider;

  /**
   * Memoized work plan list. Every get() returns one List, drawn on by both the presenter factory
   * and the fragment.
   */
  private Provider<List<AL_UserWorkPlanPojo>> userWorkPlanPojosProvider;

  private Provider<PersonManageListPresenter> personManageListPresenterProvider;

  /**
   * The constructor is private, so components come only from Builder.build() after its null
   * checks.
   */
  private DaggerPersonManageListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh builder, so separate components keep separate memoized lists and
   * presenters.
   */
  public static PersonManageListComponent.PersonManageListComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Order matters: the model, filterPojosProvider and userWorkPlanPojosProvider are all assigned
   * before the presenter factory, which takes all three along with the view and the app-wide
   * adapters.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.personManageListModelProvider =
        DoubleCheck.provider(
            PersonManageListModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Returns the builder's view unchanged on every get(). It is the same view for both injection
    // targets.
    this.commProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Both lists are memoized separately. Their first get() calls create two distinct objects, and
    // later calls return those same objects.
    this.filterPojosProvider = DoubleCheck.provider(FilterBaseListFactory.getInstance());
    this.userWorkPlanPojosProvider = DoubleCheck.provider(UserWorkPlanListFactory.getInstance());
    // The presenter is memoized, so the fragment and the tab activity injected through this
    // component receive the same presenter instance.
    this.personManageListPresenterProvider =
        DoubleCheck.provider(
            PersonManageListPresenterFactory.create(
                (Provider) personManageListModelProvider,
                commProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                filterPojosProvider,
                userWorkPlanPojosProvider));
  }

  /**
   * Gives the fragment the shared presenter and the memoized work plan list. The filter list is
   * not written to the fragment.
   */
  private PersonManageListFragment injectPersonManageListFragment(PersonManageListFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, personManageListPresenterProvider.get());
    PersonManageListMembersInjector.injectDataList(instance, userWorkPlanPojosProvider.get());
    return instance;
  }

  /**
   * Gives the tab activity the shared presenter and the memoized filter list. The work plan list
   * is not written to the activity.
   */
  private PersonManageListTabActivity injectPersonManageListTabActivity2(
      PersonManageListTabActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, personManageListPresenterProvider.get());
    PersonManageListTabActivityInjector.injectFilterList(instance, filterPojosProvider.get());
    return instance;
  }

  @Override
  public void injectPersonManageView(PersonManageListFragment fragment) {
    injectPersonManageListFragment(fragment);
  }

  @Override
  public void inject(PersonManageListTabActivity activity) {
    injectPersonManageListTabActivity2(activity);
  }

  /**
   * Each adapter below holds the AppComponent and re-asks it on every get(), without caching.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent activityComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null from the AppComponent fails here as a NullPointerException with this message.
      return Preconditions.checkNotNull(activityComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent activityComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(activityComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The model and presenter factories both receive this Application adapter.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent activityComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(activityComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The error handler, image loader and app manager adapters feed only the presenter factory.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent activityComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(activityComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent activityComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(activityComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent activityComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(activityComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Stores the AppComponent and the view. Each setter rejects null immediately, and a repeated
   * call replaces the earlier value.
   */
  private static final class Builder implements PersonManageListComponent.PersonManageListComponentBuilder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private RefreshStateView view;

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(RefreshStateView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PersonManageListComponent build() {
      // Unset inputs are caught here, AppComponent first. For example, build() on a builder given
      // only a view throws IllegalStateException naming AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(RefreshStateView.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonManageListComponent(this);
    }
  }
}
