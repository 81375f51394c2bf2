/*
 * Wires an InvoiceListActivity from AppComponent and an InvoiceSearchView. builder() collects both
 * inputs, build() checks them, the private constructor runs initialize() to chain the factories,
 * and inject() fills the activity's presenter, page object and filter list. App-wide objects reach
 * the model and presenter through small providers that read from AppComponent. The model factory,
 * the presenter factory and injectActivity all receive one cached page-object provider, so they
 * share a single InvoiceInfoPagePojo per component.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.contract.InvoiceSearchView;
import com.project.bmp_z_comm.di.pagepojo.BlFilterBaseListFactory;
import com.project.bmp_z_comm.di.pagepojo.InvoiceInfoPagePojoFactory;
import com.project.bmp_z_comm.mvp.model.InvoiceListModel;
import com.project.bmp_z_comm.mvp.model.InvoiceListModel_Factory;
import com.project.bmp_z_comm.mvp.presenter.InvoiceListPresenter;
import com.project.bmp_z_comm.mvp.presenter.InvoiceListPresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.InvoiceListActivity;
import com.project.bmp_z_comm.mvp.ui.activity.InvoiceListActivityInjector;
import com.project.bmp_z_comm.pojo.pagePojo.InvoiceInfoPagePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one InvoiceListActivity from AppComponent and the view given to the builder. Nothing is created
 * here; each instance is made on its first get() and then lives as long as this component.
 */
public final class InvoiceListComponentImpl implements InvoiceListComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * This cached provider is handed to the model factory, the presenter factory and injectActivity.
   * That is how all three get the same page object within one component.
   */
  private Provider<InvoiceInfoPagePojo> invoiceInfoPagePojoProvider;

  private Provider<InvoiceListModel> invoiceListModelProvider;

  private Provider<InvoiceSearchView> invoiceListViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<InvoiceListPresenter> invoiceListPresenterProvider;

  /**
   * Cached per component, but only injectActivity reads it. Neither the model nor the presenter
   * depends on it.
   */
  private Provider<List<BL_FilterBasePojo>> filterListProvider;

  /**
   * The constructor is private, so this is the only way in: set appComponent and view on the
   * returned builder, then call build().
   */
  public static InvoiceListComponent.Builder builder() {
    return new InvoiceListComponentBuilder();
  }

  /**
   * Order matters here, because each provider must be assigned before it is passed to a factory,
   * or that factory would capture null. For example, the presenter factory takes
   * invoiceListModelProvider and invoiceInfoPagePojoProvider, so both are set above it.
   */
  private void initialize(final InvoiceListComponentBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Once wrapped in DoubleCheck, every later get() returns the first instance, even across
    // threads.
    this.invoiceInfoPagePojoProvider =
        DoubleCheck.provider(InvoiceInfoPagePojoFactory.create());
    this.invoiceListModelProvider =
        DoubleCheck.provider(
            InvoiceListModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider, invoiceInfoPagePojoProvider));
    // Every get() returns the exact view object that was given to the builder.
    this.invoiceListViewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter depends on the model, the view, four AppComponent-backed providers and the
    // shared page object. It is cached, so the activity and any later inject call see one
    // presenter.
    this.invoiceListPresenterProvider =
        DoubleCheck.provider(
            InvoiceListPresenterFactory.create(
                (Provider) invoiceListModelProvider,
                invoiceListViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                invoiceInfoPagePojoProvider));
    // It can come last because no factory above uses it, and only injectActivity reads it.
    this.filterListProvider = DoubleCheck.provider(BlFilterBaseListFactory.create());
  }

  /**
   * The presenter is fetched first, and building it fills the page-object cache. The next get() on
   * that provider therefore hands the activity the same instance the presenter holds.
   */
  private InvoiceListActivity injectActivity(InvoiceListActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, invoiceListPresenterProvider.get());
    InvoiceListActivityInjector.injectPage(instance, invoiceInfoPagePojoProvider.get());
    InvoiceListActivityInjector.injectFilterList(instance, filterListProvider.get());
    return instance;
  }

  /**
   * A second call, even with another activity, receives the same cached presenter, page object and
   * filter list, because nothing here resets the caches.
   */
  @Override
  public void inject(InvoiceListActivity activity) {
    injectActivity(activity);
  }

  private InvoiceListComponentImpl(InvoiceListComponentBuilder builder) {

    initialize(builder);
  }

  /**
   * Each delegating provider asks AppComponent again on every get() and keeps nothing. A null answer throws
   * NullPointerException with the message below.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    /**
     * Despite its name, this field holds the whole AppComponent; get() calls appManager() on it.
     */
    private final AppComponent appManager;

    AppManagerProvider(AppComponent appComponent) {
      this.appManager = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appManager.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This and the providers below follow the same uncached pattern as AppManagerProvider. Each one
   * reads a different AppComponent accessor.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the two required inputs until build(). Each setter returns this so calls can chain, and
   * calling a setter again replaces the earlier value.
   */
  private static final class InvoiceListComponentBuilder implements InvoiceListComponent.Builder {
    private AppComponent appComponent;

    private InvoiceSearchView view;

    @Override
    public InvoiceListComponent build() {
      // A missing input is reported here as IllegalStateException. A null passed to a setter has
      // already failed with NullPointerException.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            InvoiceSearchView.class.getCanonicalName() + " must be set");
      }
      // Each build() makes a new component with its own caches. Two builds from one builder share
      // the view but not the presenter, model or page object.
      return new InvoiceListComponentImpl(this);
    }

    @Override
    public InvoiceListComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public InvoiceListComponentBuilder view(InvoiceSearchView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
