package com.project.bmp_factoryCar.di.component;

import android.app.Application;

import com.google.gson.e_2;
import com.jess.arms.a.a.a_2;
import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.jess.arms.c.j;
import com.project.bmp_factoryCar.contract.ReceiveView;
import com.project.bmp_factoryCar.di.module.ClientListFactory;
import com.project.bmp_factoryCar.mvp.model.ClientListModelFc;
import com.project.bmp_factoryCar.mvp.model.ClientListModelFactory;
import com.project.bmp_factoryCar.mvp.presenter.ClientListPresenterFc;
import com.project.bmp_factoryCar.mvp.presenter.ClientListPresenterFc_Factory;
import com.project.bmp_factoryCar.mvp.ui.activity.ClientListFcActivity;
import com.project.bmp_factoryCar.mvp.ui.activity.ClientListFcActivity_MembersInjector;
import com.project.zz_applibrary.db.entity.client.AL_ClientFcPojo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires ClientListFcActivity. The view comes from the builder and shared services from
 * appComponent. The model, client list and presenter are each cached once per instance of this
 * class.
 */
public final class DaggerClientListComponent implements ClientListComponent {
  private Provider<ReceiveView> viewProvider;

  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<ClientListModelFc> clientListModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private Provider<List<AL_ClientFcPojo>> clientListProvider;

  private Provider<ClientListPresenterFc> clientListPresenterFcProvider;

  public static ClientListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before it is passed to a factory; that is the only ordering
   * rule. Nothing is constructed here, because DoubleCheck creates each value on its first get().
   */
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    this.clientListModelProvider = DoubleCheck.provider(ClientListModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

    this.viewProvider = InstanceFactory.create(builder.view);

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    // The list is cached, so the presenter's factory and the activity's clientList field get the
    // same List. Adding or removing entries on one side shows on the other.
    this.clientListProvider = DoubleCheck.provider(ClientListFactory.create());
    this.clientListPresenterFcProvider = DoubleCheck.provider(ClientListPresenterFc_Factory.create(clientListModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, repositoryManagerProvider, imageLoaderProvider, clientListProvider));
  }

  private ClientListFcActivity injectClientListFcActivity(ClientListFcActivity instance) {
    // The first get() builds the presenter. Later inject calls on this component reuse it rather
    // than making a new one.
    com.jess.arms.base.c_2.a(instance, clientListPresenterFcProvider.get());
    // This is the same List instance the presenter's factory was given.
    ClientListFcActivity_MembersInjector.injectClientList(instance, clientListProvider.get());
    return instance;
  }

  @Override
  public void inject(ClientListFcActivity activity) {
    injectClientListFcActivity(activity);
  }

  private DaggerClientListComponent(Builder builder) {

    initialize(builder);
  }

  private static final class Builder implements ClientListComponent.Builder {
    private ReceiveView view;

    private a_2 appComponent;

    private Builder() {
    }

    @Override
    public ClientListComponent build() {
      // Both inputs are required. A setter left uncalled fails here with IllegalStateException
      // instead of failing later during injection.
      if (appComponent == null) {
        throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ReceiveView.class.getCanonicalName() + " must be set");
      }
      return new DaggerClientListComponent(this);
    }

    @Override
    public Builder appComponent(a_2 appComponent) {
      // Null is rejected at once with NullPointerException. Calling a setter again replaces the
      // earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ReceiveView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * These providers do not cache. Every get() calls appComponent again and throws
   * NullPointerException if it returns null.
   */
  private static class AppManagerProvider implements Provider<j> {
    private final a_2 appComponent;

    AppManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public j get() {
      return Preconditions.checkNotNull(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<e_2> {
    private final a_2 appComponent;

    GsonProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public e_2 get() {
      return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final a_2 appComponent;

    ApplicationProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a_2 appComponent;

    RxErrorHandlerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<c_2> {
    private final a_2 appComponent;

    RepositoryManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public c_2 get() {
      return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<d_2> {
    private final a_2 appComponent;

    ImageLoaderProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public d_2 get() {
      return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
