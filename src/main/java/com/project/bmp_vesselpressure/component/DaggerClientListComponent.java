/*
 * Implements ClientListComponent by wiring providers for the client list screen. ComponentBuilder
 * collects the AppComponent and the ClientListView and refuses to build unless both are set.
 * initialize creates the providers in dependency order, and inject then puts the presenter and the
 * client list into the activity. The model, the list and the presenter are each wrapped in
 * DoubleCheck, so one component instance hands out a single object of each. This means the
 * presenter and the activity receive the same List instance.
 */
package com.project.bmp_vesselpressure.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_vesselpressure.mvp.view.ClientListView;
import com.project.bmp_vesselpressure.module.ClientListFactory;
import com.project.bmp_vesselpressure.mvp.model.ClientListModelVps;
import com.project.bmp_vesselpressure.mvp.model.ClientListModelVpsFactory;
import com.project.bmp_vesselpressure.mvp.presenter.ClientListPresenterVps;
import com.project.bmp_vesselpressure.mvp.presenter.ClientListPresenterVpsFactory;
import com.project.bmp_vesselpressure.mvp.ui.activity.ClientListVpsActivity;
import com.project.bmp_vesselpressure.mvp.ui.activity.ClientListVpsActivityInjector;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerClientListComponent implements ClientListComponent {
  /**
   * Always returns the exact view object given to the builder.
   */
  private Provider<ClientListView> clientListViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider applicationProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private Provider<ClientListModelVps> clientListModelProvider;

  /**
   * Scoped to this component, so every get() returns the one list made by ClientListFactory.
   */
  private Provider<List<AL_ClientYlrqPojo>> clientListProvider;

  private Provider<ClientListPresenterVps> clientListPresenterProvider;

  /**
   * Only ComponentBuilder.build calls this, after both inputs have been checked for null.
   */
  private DaggerClientListComponent(ComponentBuilder builder) {
    initialize(builder);
  }

  public static ClientListComponent.Builder builder() {
    return new ComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ComponentBuilder builder) {
    // These providers store the AppComponent and call into it on every get(), so nothing is
    // fetched from it until a dependent object is created.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    // The model is created once per component from the repository manager, Gson and the
    // Application.
    this.clientListModelProvider = DoubleCheck.provider(ClientListModelVpsFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.clientListViewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.component);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
    this.appManagerProvider = new AppManagerProvider(builder.component);
    // Created before the presenter provider because the presenter factory takes it as an argument.
    this.clientListProvider = DoubleCheck.provider(ClientListFactory.create());
    // The presenter receives the same scoped list provider that inject uses, so it and the
    // activity work on one shared list.
    this.clientListPresenterProvider = DoubleCheck.provider(ClientListPresenterVpsFactory.create((Provider) clientListModelProvider, clientListViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, clientListProvider));
  }

  private ClientListVpsActivity injectClientListVpsActivity(ClientListVpsActivity instance) {
    // Calling get() here builds the presenter on first use, which in turn builds the model and the
    // list.
    BaseActivity_MembersInjector.injectMPresenter(instance, clientListPresenterProvider.get());
    // The activity's reportList is filled from the same scoped provider, so it is the list the
    // presenter already holds.
    ClientListVpsActivityInjector.injectReportList(instance, clientListProvider.get());
    return instance;
  }

  @Override
  public void inject(ClientListVpsActivity activity) {
    injectClientListVpsActivity(activity);
  }

  /**
   * Holds the two inputs until build. Each setter rejects null at once through
   * Preconditions.checkNotNull.
   */
  private static final class ComponentBuilder implements ClientListComponent.Builder {
    private AppComponent component;

    private ClientListView view;

    @Override
    public ComponentBuilder appComponent(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ComponentBuilder view(ClientListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ClientListComponent build() {
      // A missing setter call fails here with the interface's canonical name in the message,
      // before any provider is created.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ClientListView.class.getCanonicalName() + " must be set");
      }
      return new DaggerClientListComponent(this);
    }
  }

  /**
   * Fetches the AppManager from the AppComponent on each get() without caching. A null result
   * raises an exception with the given message.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fetches the image loader from the AppComponent each time, with the same null check.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the RxErrorHandler from the AppComponent, with the same null check.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    RxErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Application, which both the model and the presenter factories receive.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the repository manager, which only the model factory receives.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the shared Gson, which only the model factory receives.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
