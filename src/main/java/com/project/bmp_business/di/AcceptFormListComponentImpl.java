/*
 * Builds the object graph for the accept-form list screens. The builder collects the app component
 * and a LoadingView, and initialize then wires the providers. The model, presenter and two lists
 * are each created once per component instance, on first request, and reused afterwards. Providers
 * for framework services forward to the app component on every call. The three inject methods hand
 * the cached presenter and lists to an activity, a fragment or a tab activity, so screens injected
 * through one component instance share those objects.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_business.contract.LoadingView;
import com.project.bmp_business.check.fragment.AcceptFormListFragment;
import com.project.bmp_business.check.fragment.AcceptListMembersInjector;
import com.project.bmp_business.di.module.AcceptFormFilterListFactory;
import com.project.bmp_business.di.module.AcceptFormListFactory;
import com.project.bmp_business.mvp.model.AcceptFormListModel;
import com.project.bmp_business.mvp.model.AcceptFormListModelFactory;
import com.project.bmp_business.mvp.presenter.AcceptFormListPresenter;
import com.project.bmp_business.mvp.presenter.AcceptFormListPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.AcceptFormListActivity;
import com.project.bmp_business.mvp.ui.activity.AcceptFormListActivityInjector;
import com.project.bmp_business.mvp.ui.activity.AcceptFormListTabActivity;
import com.project.bmp_business.mvp.ui.activity.AcceptFormListTabActivityInjector;
import com.project.zz_applibrary.network.bean.AL_AcceptFormListBean;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AcceptFormListComponentImpl implements AcceptFormListComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<AcceptFormListModel> modelProvider;

  /**
   * Returns the LoadingView given to the builder's view(); InstanceFactory holds that one object,
   * so every get() yields it unchanged.
   */
  private Provider<LoadingView> dataManagerProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The same provider is given to the presenter factory and to the activity and fragment
   * injectors, so within one component they all receive the one cached list.
   */
  private Provider<List<AL_AcceptFormListBean>> itemsProvider;

  private Provider<AcceptFormListPresenter> presenterProvider;

  /**
   * Cached apart from itemsProvider. Only the two activity injectors read it; the presenter
   * factory is not given it.
   */
  private Provider<List<BL_FilterBasePojo>> filterItemsProvider;

  private AcceptFormListComponentImpl(AcceptFormListComponentBuilderImpl builder) {
    // No model, presenter or list is created here; the DoubleCheck wrappers defer that until their
    // first get(), normally during an inject call.
    initialize(builder);
  }

  /**
   * This is the only way to reach the private builder. Both appComponent() and view() must be
   * called before build(), or build() throws IllegalStateException.
   */
  public static AcceptFormListComponentBuilder builder() {
    return new AcceptFormListComponentBuilderImpl();
  }

  /**
   * Order matters here. Each provider must be assigned before it is passed to a factory below;
   * otherwise that factory captures null and fails only later, when get() reaches it. The three
   * appComponent-backed providers come first because the model factory needs them. The presenter
   * comes last because it consumes every other provider except filterItemsProvider.
   */
  private void initialize(final AcceptFormListComponentBuilderImpl builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps the first model built, so every later presenter request within this
    // component reuses it instead of calling the factory again.
    this.modelProvider = DoubleCheck.provider(AcceptFormListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // builder.dataManager cannot be null here because build() refuses to construct the component
    // without it.
    this.dataManagerProvider = InstanceFactory.create(builder.dataManager);
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // DoubleCheck caches the list per component instance, so every request within one component
    // reuses the first list created.
    this.itemsProvider = DoubleCheck.provider(AcceptFormListFactory.getInstance());
    // The raw (Provider) cast switches off the compile-time generic check for the model argument
    // only. The first get() builds the presenter, pulling the model, view and framework services
    // at that moment; later inject calls on this component reuse the same presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            AcceptFormListPresenterFactory.create(
                (Provider) modelProvider,
                dataManagerProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                itemsProvider));
    this.filterItemsProvider = DoubleCheck.provider(AcceptFormFilterListFactory.getInstance());
  }

  private AcceptFormListActivity injectAcceptFormListActivity(AcceptFormListActivity instance) {
    // The presenter is fetched first. Its creation, and any NullPointerException from an app
    // component accessor returning null, therefore happens before either list is injected.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // This is the same list instance the presenter factory receives through itemsProvider.
    AcceptFormListActivityInjector.injectAcceptFormList(instance, itemsProvider.get());
    AcceptFormListActivityInjector.injectFilterList(instance, filterItemsProvider.get());
    return instance;
  }

  private AcceptFormListFragment injectAcceptFormListFragment(AcceptFormListFragment instance) {
    // The fragment gets the same presenter as any activity injected by this component instance.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    AcceptListMembersInjector.injectAcceptList(instance, itemsProvider.get());
    return instance;
  }

  private AcceptFormListTabActivity injectAcceptFormListTabActivity(AcceptFormListTabActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // The tab activity receives the presenter and the filter list, but not the items list.
    AcceptFormListTabActivityInjector.injectFilterList(instance, filterItemsProvider.get());
    return instance;
  }

  @Override
  public void inject(AcceptFormListActivity acceptFormListActivity) {
    injectAcceptFormListActivity(acceptFormListActivity);
  }

  @Override
  public void inject(AcceptFormListFragment acceptFormListFragment) {
    injectAcceptFormListFragment(acceptFormListFragment);
  }

  @Override
  public void inject(AcceptFormListTabActivity acceptFormListTabActivity) {
    injectAcceptFormListTabActivity(acceptFormListTabActivity);
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once with NullPointerException,
   * and a repeated call replaces the earlier value.
   */
  private static final class AcceptFormListComponentBuilderImpl implements AcceptFormListComponentBuilder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private LoadingView dataManager;

    @Override
    public AcceptFormListComponent build() {
      // Missing inputs are reported here, so a component never exists without both values.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (dataManager == null) {
        throw new IllegalStateException(LoadingView.class.getCanonicalName() + " must be set");
      }
      return new AcceptFormListComponentImpl(this);
    }

    @Override
    public AcceptFormListComponentBuilderImpl appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AcceptFormListComponentBuilderImpl view(LoadingView dataManager) {
      this.dataManager = Preconditions.checkNotNull(dataManager);
      return this;
    }
  }

  /**
   * Checks the result on every call, so a null from appComponent.repositoryManager() throws NullPointerException
   * where it is first used, not at build time.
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
   * Forwards to appComponent.gson() on each call, with no caching. Only the model factory receives
   * this provider.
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
   * Passed to both the model and the presenter factories; each get() asks the app component again.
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
   * Read only by the presenter factory. Each get() asks the app component again.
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
   * Used only by the presenter factory; nothing is stored between calls.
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
   * Used only by the presenter factory; the app manager is fetched anew on every get().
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
