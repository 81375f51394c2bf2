/*
 * Implements UserThirdAccountListComponent with Dagger providers. A builder collects an
 * AppComponent and an EditView. initialize creates a model from the repository manager, Gson and
 * Application, a cached list of LaUserThirdAccountPojo, and a presenter fed by the model, the
 * view, app-wide services and that list. The model, list and presenter are cached per component
 * through DoubleCheck, while AppComponent services are fetched again on each get. inject places
 * the cached presenter and list into a UserThirdAccountListActivity.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.contract.EditView;
import com.project.bmp_z_comm.di.pagepojo.LaUserThirdAccountListFactory;
import com.project.bmp_z_comm.mvp.model.UserThirdAccountListModel;
import com.project.bmp_z_comm.mvp.model.UserThirdAccountListModelFactory;
import com.project.bmp_z_comm.mvp.presenter.UserThirdAccountListPresenter;
import com.project.bmp_z_comm.mvp.presenter.UserThirdAccountListPresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.UserThirdAccountListActivity;
import com.project.bmp_z_comm.mvp.ui.activity.UserThirdAccountListActivityInjector;
import com.project.zz_applibrary.pojo.LaUserThirdAccountPojo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserThirdAccountListComponent2 implements UserThirdAccountListComponent {
  /**
   * Cached through DoubleCheck, so the model is created once per component from the three
   * AppComponent-backed providers.
   */
  private Provider<UserThirdAccountListModel> userThirdAccountListModelProvider;

  private Provider<com.project.bmp_z_comm.contract.EditView> viewProvider;

  /**
   * Holds only the AppComponent. Each get re-reads repositoryManager() and throws
   * NullPointerException if it is null.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached, so the activity receives one list object from this provider. The presenter factory is
   * given the same provider, so if the presenter takes the list from it, changes made through
   * either reference are visible to the other.
   */
  private Provider<List<LaUserThirdAccountPojo>> pojoListProvider;

  /**
   * Cached, so all inject calls on one component share this presenter.
   */
  private Provider<UserThirdAccountListPresenter> userThirdAccountListPresenterProvider;

  /**
   * Private because construction goes through the builder, whose build rejects missing inputs
   * first.
   */
  private UserThirdAccountListComponent2(UserThirdAccountListComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Every call starts a new builder. Lists, models and presenters are not shared between
   * separately built components.
   */
  public static UserThirdAccountListComponent.Builder builder() {
    return new UserThirdAccountListComponentBuilder();
  }

  /**
   * Covers the unchecked raw Provider cast applied to the model provider below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final UserThirdAccountListComponentBuilder builder) {
    // Assigned before the model provider, which captures this field's value when it is created.
    // Left null at that moment, the model factory would receive null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model factory receives providers rather than resolved services, so the AppComponent
    // lookups are left to the model factory.
    this.userThirdAccountListModelProvider =
        DoubleCheck.provider(
            UserThirdAccountListModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Returns the EditView given to view on every request.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // LaUserThirdAccountListFactory takes no inputs. It must still be assigned before the
    // presenter provider that captures it.
    this.pojoListProvider =
        DoubleCheck.provider(LaUserThirdAccountListFactory.create());
    // Assigned last because it captures every provider field above. All of them must already be
    // set.
    this.userThirdAccountListPresenterProvider =
        DoubleCheck.provider(
            UserThirdAccountListPresenterFactory.create(
                (Provider) userThirdAccountListModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                pojoListProvider));
  }

  /**
   * The presenter is injected first, then the account list through
   * UserThirdAccountListActivityInjector.
   */
  private UserThirdAccountListActivity injectActivity(UserThirdAccountListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userThirdAccountListPresenterProvider.get());
    // Because the list provider is cached, a second activity injected by this component gets the
    // same list.
    UserThirdAccountListActivityInjector.injectAccountList(instance, pojoListProvider.get());
    return instance;
  }

  @Override
  public void inject(UserThirdAccountListActivity activity) {
    injectActivity(activity);
  }

  /**
   * Bridges the app manager from AppComponent. A null return becomes a NullPointerException with
   * the given message.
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
   * Calls gson() on the AppComponent on every get and keeps no Gson of its own.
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
   * Builder for this component. Setters fail fast on null, and build checks that both have been
   * called.
   */
  private static final class UserThirdAccountListComponentBuilder
      implements UserThirdAccountListComponent.Builder {
    private AppComponent appComponent;

    private EditView view;

    private UserThirdAccountListComponentBuilder() {}

    @Override
    public UserThirdAccountListComponentBuilder appComponent(AppComponent appComponent) {
      // Replaces any earlier AppComponent. Null is rejected immediately with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UserThirdAccountListComponentBuilder view(EditView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public UserThirdAccountListComponent build() {
      // With both inputs unset, only the AppComponent is reported, since it is checked first.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(EditView.class.getCanonicalName() + " must be set");
      }
      // Construction runs initialize, so inject can be used as soon as this returns.
      return new UserThirdAccountListComponent2(this);
    }
  }
}
