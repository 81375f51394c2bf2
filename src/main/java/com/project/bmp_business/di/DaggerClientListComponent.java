/*
 * Builds the object graph for ClientListActivity and injects it. A builder collects the app
 * component and a LoadingStateView, and the private constructor turns them into providers in
 * initialize. Small nested providers forward each request to the app component. The model, the
 * presenter and the client list are cached once per component instance, and injection hands the
 * activity its presenter and that cached list. Because the constructor runs initialize, every
 * provider exists before any inject call.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_business.di.module.ClientListFactory;
import com.project.bmp_business.mvp.model.ClientListModel;
import com.project.bmp_business.mvp.model.ClientListModelFactory;
import com.project.bmp_business.mvp.presenter.ClientListPresenter;
import com.project.bmp_business.mvp.presenter.ClientListPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.ClientListActivity;
import com.project.bmp_business.mvp.ui.activity.ClientListActivityInjector;
import com.project.bmp_business.contract.LoadingStateView;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerClientListComponent implements ClientListComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Wrapped in DoubleCheck, so there is one ClientListModel per component instance.
   */
  private Provider<ClientListModel> clientListModelProvider;

  /**
   * Despite its name, this only returns the LoadingStateView bound in the builder.
   */
  private Provider<LoadingStateView> clientListRepositoryProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProviderB;

  /**
   * One shared cache: the presenter factory and the activity injector both draw from this
   * provider, so any list they obtain is the same instance.
   */
  private Provider<List<AL_ClientBasePojo>> clientListDataProvider;

  private Provider<ClientListPresenter> clientListPresenterProvider;

  /**
   * Entry point: callers chain appComponent(...) and view(...) in either order, then call build().
   */
  public static ClientListComponent.ClientListComponentBuilder builder() {
    return new DaggerClientListComponentBuilder();
  }

  /**
   * Order matters here. Each provider is built from fields assigned earlier in this method, so the
   * presenter, which takes seven providers, must come last. Moving it up would hand null fields to
   * its factory.
   */
  private void initialize(final DaggerClientListComponentBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck creates the model on the first get() and reuses it after that.
    this.clientListModelProvider =
        DoubleCheck.provider(
            ClientListModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.clientListRepositoryProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProviderB = new AppManagerProvider(builder.appComponent);
    // ClientListFactory.getInstance() supplies the list, and wrapping it here makes that list a
    // single per-component object.
    this.clientListDataProvider = DoubleCheck.provider(ClientListFactory.getInstance());
    this.clientListPresenterProvider =
        DoubleCheck.provider(
            ClientListPresenterFactory.create(
                (Provider) clientListModelProvider,
                clientListRepositoryProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProviderB,
                clientListDataProvider));
  }

  /**
   * Both values come from DoubleCheck providers, so injecting a second activity with the same
   * component gives it the very same presenter and list.
   */
  private ClientListActivity injectClientListActivityMembers(ClientListActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, clientListPresenterProvider.get());
    ClientListActivityInjector.injectClientList(instance, clientListDataProvider.get());
    return instance;
  }

  @Override
  public void injectClientListActivity(ClientListActivity activity) {
    injectClientListActivityMembers(activity);
  }

  /**
   * The constructor is private, so instances come only from build(), which has already checked
   * both inputs.
   */
  private DaggerClientListComponent(DaggerClientListComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Forwards to appComponent.appManager() on every get() without caching, and throws
   * NullPointerException with the given message if that returns null. The other nested providers
   * below follow the same pattern, each for its own app-component method.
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
   * Collects the two required inputs. The setters reject null with NullPointerException, and a
   * second call to a setter replaces the earlier value.
   */
  private static final class DaggerClientListComponentBuilder
      implements ClientListComponent.ClientListComponentBuilder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private LoadingStateView view;

    /**
     * Throws IllegalStateException naming whichever input is still unset, checking AppComponent
     * first. Each successful call makes a new component with its own caches, e.g. two build()
     * calls give two separate presenters.
     */
    @Override
    public ClientListComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            LoadingStateView.class.getCanonicalName() + " must be set");
      }
      return new DaggerClientListComponent(this);
    }

    @Override
    public DaggerClientListComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DaggerClientListComponentBuilder view(LoadingStateView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
