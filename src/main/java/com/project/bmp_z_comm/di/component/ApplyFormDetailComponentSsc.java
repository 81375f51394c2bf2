/*
 * Implements ApplyFormDetailComponent with Dagger providers. A builder collects an AppComponent
 * and a BusyStateView, and the constructor runs initialize, which wires them into a model, a page
 * object and a presenter. Providers backed by AppComponent call through to it on every get. The
 * model, page and presenter providers are wrapped in DoubleCheck, so each object is created once
 * per component and then reused. inject takes the cached presenter and page from those providers
 * and stores them on the activity.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.contract.BusyStateView;
import com.project.bmp_z_comm.di.pagepojo.ApplyFormDetailPagePojoSscFactory;
import com.project.bmp_z_comm.mvp.model.ApplyFormDetailModelSsc;
import com.project.bmp_z_comm.mvp.model.ApplyFormDetailModelSsc_Factory;
import com.project.bmp_z_comm.mvp.presenter.ApplyFormDetailPresenterSsc;
import com.project.bmp_z_comm.mvp.presenter.ApplyFormDetailPresenterSscFactory;
import com.project.bmp_z_comm.mvp.ui.activity.ApplyFormDetailActivitySsc;
import com.project.bmp_z_comm.mvp.ui.activity.ApplyFormDetailActivitySscInjector;
import com.project.bmp_z_comm.pojo.pagePojo.ApplyFormDetailPagePojoSsc;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyFormDetailComponentSsc implements ApplyFormDetailComponent {
  /**
   * Wrapped in DoubleCheck, so the model is built from the repository manager at most once per
   * component instance.
   */
  private Provider<ApplyFormDetailModelSsc> applyFormDetailModelSscProvider;

  private Provider<com.project.bmp_z_comm.contract.BusyStateView> viewProvider;

  /**
   * This provider and the other AppComponent-backed providers keep no state of their own. Each get
   * asks the AppComponent again and turns a null result into a NullPointerException.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider applicationProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The presenter factory receives this same cached provider. If the presenter takes its page from
   * it, the presenter and the activity hold one shared page object.
   */
  private Provider<ApplyFormDetailPagePojoSsc> applyFormDetailPagePojoSscProvider;

  /**
   * Cached, so every inject call on one component hands out the same presenter.
   */
  private Provider<ApplyFormDetailPresenterSsc> applyFormDetailPresenterSscProvider;

  /**
   * Private so that a component can only come from the builder, whose build has already checked
   * both inputs.
   */
  private ApplyFormDetailComponentSsc(ApplyFormDetailComponentSscBuilder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh builder. Each component built from it gets its own cached model,
   * page and presenter.
   */
  public static ApplyFormDetailComponent.Builder builder() {
    return new ApplyFormDetailComponentSscBuilder();
  }

  /**
   * The suppression covers the raw Provider cast of the model provider that is passed to the
   * presenter factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplyFormDetailComponentSscBuilder builder) {
    // Assigned before the model provider because the model factory receives this field's value at
    // creation time. Moving the line below it would hand the factory null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applyFormDetailModelSscProvider =
        DoubleCheck.provider(ApplyFormDetailModelSsc_Factory.create(repositoryManagerProvider));
    // Always supplies the BusyStateView passed to view.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Its factory takes no inputs, so it only has to exist before the presenter provider is
    // created.
    this.applyFormDetailPagePojoSscProvider =
        DoubleCheck.provider(ApplyFormDetailPagePojoSscFactory.create());
    // Assigned last because it reads every other provider field at this point. Each of those must
    // already be set, or the factory receives null.
    this.applyFormDetailPresenterSscProvider =
        DoubleCheck.provider(
            ApplyFormDetailPresenterSscFactory.create(
                (Provider) applyFormDetailModelSscProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                applyFormDetailPagePojoSscProvider));
  }

  /**
   * The presenter is injected first, then the page. Both come from cached providers, so a second
   * activity injected by the same component gets the same two objects.
   */
  private ApplyFormDetailActivitySsc injectActivity(ApplyFormDetailActivitySsc instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, applyFormDetailPresenterSscProvider.get());
    ApplyFormDetailActivitySscInjector.injectPage(
        instance, applyFormDetailPagePojoSscProvider.get());
    return instance;
  }

  @Override
  public void inject(ApplyFormDetailActivitySsc activity) {
    injectActivity(activity);
  }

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
   * Collects the two required inputs. Each setter rejects null at once, and calling a setter again
   * replaces the earlier value.
   */
  private static final class ApplyFormDetailComponentSscBuilder
      implements ApplyFormDetailComponent.Builder {
    private AppComponent appComponent;

    private BusyStateView view;

    private ApplyFormDetailComponentSscBuilder() {}

    @Override
    public ApplyFormDetailComponentSscBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ApplyFormDetailComponentSscBuilder view(BusyStateView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ApplyFormDetailComponent build() {
      // A missing input is reported here as an IllegalStateException naming the type, rather than
      // surfacing later as a null inside the providers.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(BusyStateView.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed so that initialize can read both fields directly.
      return new ApplyFormDetailComponentSsc(this);
    }
  }
}
