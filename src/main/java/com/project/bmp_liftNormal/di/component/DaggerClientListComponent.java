/*
 * Wires ClientListLfnActivity: the builder gathers the AppComponent and the client list view,
 * initialize links them into providers, and inject hands the presenter and a client list to the
 * activity. Application-wide services come from AppComponent through adapter classes that ask
 * again on every get(), while the model, presenter and client list sit behind DoubleCheck, so each
 * is made once per component instance. The presenter factory and the activity injector read the
 * same cached list, so the activity and the presenter work on one shared list object.
 */
package com.project.bmp_liftNormal.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_liftNormal.contract.ClientListView;
import com.project.bmp_liftNormal.di.module.ClientListFactory;
import com.project.bmp_liftNormal.mvp.model.ClientListModelFactory;
import com.project.bmp_liftNormal.mvp.model.ClientListModelLfn;
import com.project.bmp_liftNormal.mvp.presenter.ClientListPresenterLfn;
import com.project.bmp_liftNormal.mvp.presenter.ClientListPresenterLfnFactory;
import com.project.bmp_liftNormal.mvp.ui.activity.ClientListLfnActivity;
import com.project.bmp_liftNormal.mvp.ui.activity.ClientListLfnActivityInjector;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerClientListComponent implements ClientListComponent {
  /**
   * Cached: built once from the repository manager, Gson and application, then reused.
   */
  private Provider<ClientListModelLfn> clientListModelProvider;

  private Provider<ClientListView> viewProvider;

  /**
   * Cached, so every activity injected by this component instance receives the same presenter.
   */
  private Provider<ClientListPresenterLfn> presenterProvider;

  /**
   * Cached list shared by the presenter factory and the activity injector; a change made through
   * one reference is seen through the other.
   */
  private Provider<List<AL_ClientPojo>> clientListProvider;

  /**
   * The adapter fields from here on hold only the AppComponent and fetch a fresh value per get().
   */
  private ClientListApplicationProvider applicationProvider;

  private ClientListRepositoryManagerProvider repositoryManagerProvider;

  private ClientListGsonProvider gsonProvider;

  private ClientListImageLoaderProvider imageLoaderProvider;

  private ClientListRxErrorHandlerProvider rxErrorHandlerProvider;

  private ClientListAppManagerProvider appManagerProvider;

  /**
   * Callers must set appComponent and view on the returned builder before build(), or build()
   * throws IllegalStateException.
   */
  public static ClientListComponentBuilder builder() {
    return new DaggerClientListComponentBuilder();
  }

  /**
   * Fields are filled in dependency order: a factory stores the provider it is given, so a field
   * passed before its assignment would go in as null. The model needs the first three adapters;
   * the presenter needs everything above it plus the client list provider.
   */
  private void initialize(final DaggerClientListComponentBuilder builder) {
    this.repositoryManagerProvider = new ClientListRepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new ClientListGsonProvider(builder.appComponent);
    this.applicationProvider = new ClientListApplicationProvider(builder.appComponent);
    this.clientListModelProvider = DoubleCheck.provider(ClientListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the view handed to the builder so every get() returns that one instance; the builder
    // has already refused null.
    this.viewProvider = InstanceFactory.create(builder.clientListView);
    this.rxErrorHandlerProvider = new ClientListRxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ClientListImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new ClientListAppManagerProvider(builder.appComponent);
    // No inputs; DoubleCheck keeps the first list the factory creates.
    this.clientListProvider = DoubleCheck.provider(ClientListFactory.create());
    // Seven providers in the order the presenter factory's create expects, ending with the client
    // list; the model provider is passed as a raw Provider.
    this.presenterProvider = DoubleCheck.provider(ClientListPresenterLfnFactory.create(
        (Provider) clientListModelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        clientListProvider));
  }

  @Override
  public void inject(ClientListLfnActivity clientListLfnActivity) {
    injectClientListLfnActivity(clientListLfnActivity);
  }

  /**
   * Presenter first via the base-activity injector, then the client list via the activity's own
   * injector; both come from cached providers, so repeated injections give the same objects.
   */
  private ClientListLfnActivity injectClientListLfnActivity(ClientListLfnActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    ClientListLfnActivityInjector.injectClientList(instance, clientListProvider.get());
    return instance;
  }

  private DaggerClientListComponent(DaggerClientListComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Setters reject null immediately with NullPointerException and return this so calls can be
   * chained.
   */
  private static final class DaggerClientListComponentBuilder implements ClientListComponentBuilder {
    private AppComponent appComponent;

    private ClientListView clientListView;

    @Override
    public DaggerClientListComponentBuilder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public DaggerClientListComponentBuilder view(ClientListView clientListView) {
      this.clientListView = Preconditions.checkNotNull(clientListView);
      return this;
    }

    @Override
    public ClientListComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (clientListView == null) {
        throw new IllegalStateException(ClientListView.class.getCanonicalName() + " must be set");
      }
      return new DaggerClientListComponent(this);
    }
  }

  /**
   * Each get() calls application() again and converts a null result into a NullPointerException
   * with the given message.
   */
  private static class ClientListApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ClientListApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the repository manager.
   */
  private static class ClientListRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ClientListRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for Gson.
   */
  private static class ClientListGsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    ClientListGsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the image loader.
   */
  private static class ClientListImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ClientListImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the RxErrorHandler.
   */
  private static class ClientListRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ClientListRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the app manager.
   */
  private static class ClientListAppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    ClientListAppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
