/*
 * Wires the client list screen together: a Builder collects an AppComponent and a
 * DeviceReceiveView, initialize() turns them into a graph of providers, and inject() hands a
 * presenter and a list of AL_ClientLgdPojo to a ClientListLfsActivity. Shared services are read
 * from the AppComponent through small adapter providers whenever they are asked for. The model,
 * the list and the presenter are wrapped in DoubleCheck, so each is built at most once per
 * component instance and then reused. None of those three exists until inject() first calls get().
 */
package com.project.bmp_liftSite.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_liftSite.data.ClientListApi;
import com.project.bmp_liftSite.data.DeviceReceiveView;
import com.project.bmp_liftSite.di.pojo.ClientLgdListFactory;
import com.project.bmp_liftSite.mvp.model.ClientListModelFactory;
import com.project.bmp_liftSite.mvp.presenter.ClientListPresenterFactory;
import com.project.bmp_liftSite.mvp.presenter.ClientListPresenterLfs;
import com.project.bmp_liftSite.mvp.ui.activity.ClientListLfsActivity;
import com.project.bmp_liftSite.mvp.ui.activity.ClientListLfsActivityInjector;
import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerClientListComponent implements ClientListComponent {
  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * DoubleCheck-wrapped, so the presenter factory and injectClientListLfsActivity both receive the
   * one list this component builds.
   */
  private Provider<List<AL_ClientLgdPojo>> clientLgdPojos;

  private Provider<ClientListApi> clientListModel;

  private Provider<ClientListPresenterLfs> clientListPresenter;

  /**
   * Wraps the view given to the builder and returns that same object on every get().
   */
  private Provider<DeviceReceiveView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private GsonProvider gsonProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Reachable only through Builder.build(), which has already checked that both inputs are set.
   */
  private DaggerClientListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh, empty Builder, so state is never shared between two builds.
   */
  public static ClientListComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The adapters must be assigned before the factory calls below, because those calls capture
    // the field values; a field still null at that point would be stored as null and fail only on
    // first use.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Caching the model means every presenter lookup within this component reuses a single model.
    this.clientListModel =
        DoubleCheck.provider((Provider)
            ClientListModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Built on the first get() and kept for the component's lifetime; the presenter and the
    // activity share this instance.
    this.clientLgdPojos = DoubleCheck.provider(ClientLgdListFactory.getInstance());
    // Assigned last because it needs all seven providers above. The arguments must stay in the
    // order the factory's create() declares.
    this.clientListPresenter =
        DoubleCheck.provider(
            ClientListPresenterFactory.create(
                clientListModel,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                clientLgdPojos));
  }

  @Override
  public void inject(ClientListLfsActivity activity) {
    injectClientListLfsActivity(activity);
  }

  private ClientListLfsActivity injectClientListLfsActivity(ClientListLfsActivity instance) {
    // The presenter comes from its DoubleCheck provider, so the first call here is when it is
    // actually built.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, clientListPresenter.get());
    ClientListLfsActivityInjector.injectClientList(instance, clientLgdPojos.get());
    return instance;
  }

  private static final class Builder implements ClientListComponent.Builder {
    private AppComponent appComponent;

    private DeviceReceiveView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails at once with NullPointerException. Calling the method again replaces
      // the stored value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(DeviceReceiveView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ClientListComponent build() {
      // Calling build() without both setters throws IllegalStateException naming the missing type.
      // For example, omitting view() gives DeviceReceiveView's canonical name followed by " must
      // be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(DeviceReceiveView.class.getCanonicalName() + " must be set");
      }
      return new DaggerClientListComponent(this);
    }
  }

  /**
   * Keeps no cache: each get() asks the AppComponent again, and any caching depends on what the
   * AppComponent returns.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      // A null from the AppComponent becomes a NullPointerException carrying this message, instead
      // of a null reaching the presenter.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as the other adapters: it forwards to application() on every get() and rejects
   * null.
   */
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

  /**
   * Used only as an input to the model factory.
   */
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
   * Passed directly to the presenter factory; it is not used by the model.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only as an input to the model factory.
   */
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

  /**
   * Forwards to imageLoader() on each get(); the presenter factory is its only consumer.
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
}
