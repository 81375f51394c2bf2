/*
 * Wires the apply-reform list screens: the Builder takes an AppComponent through
 * activityComponent() and an ApplyReformSelectView, the private constructor runs initialize(), and
 * the two inject() overloads write the presenter and cached data into the tab activity and the
 * list fragment. AppComponent objects pass through uncached providers into the model and presenter
 * factories. Model, presenter, filter list, ApplyReformNumPojo and reform list are wrapped in
 * DoubleCheck, so within one component instance the activity, the fragment and the presenter share
 * the same presenter and data objects, all created lazily on first get().
 */
package com.project.bmp_a_top.di;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_a_top.mvp.view.ApplyReformSelectView;
import com.project.bmp_a_top.di.providers.ApplyReformFilterListFactory;
import com.project.bmp_a_top.di.providers.ApplyReformListFactory;
import com.project.bmp_a_top.di.providers.ApplyReformNumFactory;
import com.project.bmp_a_top.applyform.ApplyReformListFragment;
import com.project.bmp_a_top.applyform.ApplyReformListFragment_MembersInjector;
import com.project.bmp_a_top.mvp.view.ApplyReformModel;
import com.project.bmp_a_top.mvp.model.ApplyReformListModelFactory;
import com.project.bmp_a_top.mvp.presenter.ApplyReformListPresenter;
import com.project.bmp_a_top.mvp.presenter.ApplyReformListPresenter_Factory;
import com.project.bmp_a_top.mvp.ui.activity.ApplyReformListTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.ApplyReformListTabActivityMembersInjector;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformListApplyPojo;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformNumPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the apply-reform list graph from one AppComponent instance and one
 * ApplyReformSelectView. Create it through builder().
 */
@SuppressWarnings({
  "cast",
  "deprecation",
  "rawtypes",
  "unchecked"
})
public final class DaggerApplyReformListComponent implements ApplyReformListComponent {
  // One model per component instance, created on the first get().
  private Provider<ApplyReformModel> modelProvider;

  // Returns the view given to the Builder on each get().
  private Provider<ApplyReformSelectView> viewProvider;

  // Pass-through providers: each get() reads the AppComponent instance again and caches nothing.
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  // Cached filter list read by the presenter factory and the tab activity; both get one list
  // object.
  private Provider<List<BL_FilterBasePojo>> filterListProvider;

  // A single cached ApplyReformNumPojo rather than a list; the tab activity and the presenter
  // factory share it, so changes through either reference are visible to the other.
  private Provider<ApplyReformNumPojo> reformNumProvider;

  // Cached reform list shared by the list fragment and the presenter factory.
  private Provider<List<ApplyReformListApplyPojo>> reformListProvider;

  // Both inject paths call get() here, so the activity and the fragment injected from one
  // component hold the same presenter.
  private Provider<ApplyReformListPresenter> presenterProvider;

  // Each call starts a separate graph; two built components would hold two different presenters
  // and data objects.
  public static ApplyReformListComponent.Builder builder() {
    return new Builder();
  }

  // Each factory gets the field values current at the moment it is created. Pass-through providers
  // therefore come before the model provider, and all providers before the presenter provider;
  // moving the presenter assignment earlier would pass null fields to its factory.
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The raw cast stores the factory result as Provider<ApplyReformModel>.
    this.modelProvider =
            DoubleCheck.provider(
            (Provider) ApplyReformListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.viewProvider = InstanceFactory.create(builder.view);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.filterListProvider =
            DoubleCheck.provider(ApplyReformFilterListFactory.getInstance());

    this.reformNumProvider =
            DoubleCheck.provider(ApplyReformNumFactory.getInstance());

    this.reformListProvider =
            DoubleCheck.provider(ApplyReformListFactory.getInstance());

    // The last step, because it consumes all nine providers assigned above.
    this.presenterProvider =
            DoubleCheck.provider(
            ApplyReformListPresenter_Factory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, filterListProvider, reformNumProvider, reformListProvider));
  }

  @Override
  public void inject(ApplyReformListTabActivity activity) {
    injectListTabActivity(activity);
  }

  @Override
  public void inject(ApplyReformListFragment fragment) {
    injectFormFragment(fragment);
  }

  // The fragment's list is the same cached object that the presenter factory's provider returns.
  private ApplyReformListFragment injectFormFragment(ApplyReformListFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ApplyReformListFragment_MembersInjector.injectApplyList(instance, reformListProvider.get());
    return instance;
  }

  // Injects the presenter, then the shared filter list and the shared ApplyReformNumPojo.
  private ApplyReformListTabActivity injectListTabActivity(ApplyReformListTabActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ApplyReformListTabActivityMembersInjector.injectFilterList(instance, filterListProvider.get());
    ApplyReformListTabActivityMembersInjector.injectNumPojo(instance, reformNumProvider.get());
    return instance;
  }

  // activityComponent() and view() must both be called. A null argument fails at once with
  // NullPointerException; a skipped call fails in build().
  private static final class Builder implements ApplyReformListComponent.Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private ApplyReformSelectView view;

    @Override
    public Builder activityComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ApplyReformSelectView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ApplyReformListComponent build() {
      // Example: builder().activityComponent(app).build() with no view passes this check, reaches
      // the second one and throws an IllegalStateException naming ApplyReformSelectView.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ApplyReformSelectView.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplyReformListComponent(this);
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

  // Used by both the model and presenter factories; a null application() surfaces as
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

  // Reached only from Builder.build(), after both inputs were checked.
  private DaggerApplyReformListComponent(Builder builder) {
    initialize(builder);
  }
}
