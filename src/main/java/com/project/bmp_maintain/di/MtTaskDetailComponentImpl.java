/*
 * Builds the object graph for MtTaskDetailActivity by hand. A builder collects the AppComponent
 * and the view, initialize wraps each needed binding in a Provider, and inject pulls the presenter
 * and the detail holder from those providers into the activity. App-wide values (repository
 * manager, Gson, application, error handler, image loader, app manager) are read from AppComponent
 * on every get. The model, presenter and MaintainDetailHolder are wrapped in DoubleCheck, so each
 * component instance creates them at most once. Builder, constructor and inject must run in that
 * order, because inject uses providers that only initialize assigns.
 */
package com.project.bmp_maintain.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_maintain.contract.MaintainTaskAddView;
import com.project.bmp_maintain.di.provider.MaintainDetailHolderFactory;
import com.project.bmp_maintain.mvp.model.MtTaskDetailModel;
import com.project.bmp_maintain.mvp.model.MtTaskDetailModelFactory;
import com.project.bmp_maintain.mvp.presenter.MtTaskDetailPresenter;
import com.project.bmp_maintain.mvp.presenter.MtTaskDetailPresenterFactory;
import com.project.bmp_maintain.mvp.ui.activity.MtTaskDetailActivity;
import com.project.bmp_maintain.mvp.ui.activity.MtTaskDetailActivityInjector;
import com.project.bmp_maintain.pojo.state.MaintainDetailHolder;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MtTaskDetailComponentImpl implements MtTaskDetailComponent {
  /**
   * Wraps the view handed to the builder; InstanceFactory returns that same object on every get.
   */
  private Provider<MaintainTaskAddView> viewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Scoped through DoubleCheck, so one MtTaskDetailModel serves this whole component instance.
   */
  private Provider<MtTaskDetailModel> modelProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Scoped per component instance; the presenter factory and the activity field draw from this one
   * provider, so both see the same holder.
   */
  private Provider<MaintainDetailHolder> detailHolderProvider;

  /**
   * Scoped, so repeated inject calls on one component hand out the same presenter.
   */
  private Provider<MtTaskDetailPresenter> presenterProvider;

  /**
   * Private, so instances come only from MtTaskDetailComponentBuilder.build, which has already
   * checked that both inputs are non-null.
   */
  private MtTaskDetailComponentImpl(MtTaskDetailComponentBuilder builder) {

    initialize(builder);

  }

  /**
   * Returns a fresh builder on each call. Set activityComponent and maintainTaskAddView on it
   * before calling build.
   */
  public static Builder builder() {
    return new MtTaskDetailComponentBuilder();
  }

  /**
   * Assignment order matters because each factory captures provider fields as arguments. The
   * repository, Gson and application providers must exist before the model provider, and every
   * input must exist before the presenter provider; otherwise null would be captured.
   */
  private void initialize(final MtTaskDetailComponentBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.activityComponent);
    this.gsonProvider = new GsonProvider(builder.activityComponent);
    this.applicationProvider = new ApplicationProvider(builder.activityComponent);
    this.modelProvider = DoubleCheck.provider(MtTaskDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.maintainTaskAddView);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.activityComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.activityComponent);
    this.appManagerProvider = new AppManagerProvider(builder.activityComponent);
    // getInstance takes no arguments, so the holder needs nothing from AppComponent or the view.
    this.detailHolderProvider = DoubleCheck.provider(MaintainDetailHolderFactory.getInstance());
    // Nothing is constructed here; DoubleCheck defers creating the presenter until the first get,
    // which happens in injectDetailActivity.
    this.presenterProvider = DoubleCheck.provider(MtTaskDetailPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, detailHolderProvider));
  }

  /**
   * Injects the BaseActivity presenter field first, then the activity's own holder field. Both
   * come from scoped providers, so injecting the same activity again leaves the same objects in
   * place.
   */
  private MtTaskDetailActivity injectDetailActivity(MtTaskDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MtTaskDetailActivityInjector.injectField(instance, detailHolderProvider.get());
    return instance;
  }

  @Override
  public void inject(MtTaskDetailActivity detailActivity) {
    injectDetailActivity(detailActivity);
  }

  /**
   * Collects the two inputs. Each setter rejects null at once through checkNotNull, so build's
   * checks only catch a setter that was never called.
   */
  private static final class MtTaskDetailComponentBuilder implements MtTaskDetailComponent.Builder {
    private AppComponent activityComponent;

    private MaintainTaskAddView maintainTaskAddView;

    @Override
    public MtTaskDetailComponent build() {
      // For example, a builder given only the view fails here with an IllegalStateException naming
      // AppComponent, before anything is wired.
      if (activityComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (maintainTaskAddView == null) {
        throw new IllegalStateException(MaintainTaskAddView.class.getCanonicalName() + " must be set");
      }
      return new MtTaskDetailComponentImpl(this);
    }

    @Override
    public MtTaskDetailComponentBuilder activityComponent(AppComponent component) {
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public MtTaskDetailComponentBuilder maintainTaskAddView(MaintainTaskAddView maintainTaskAddView) {
      this.maintainTaskAddView = Preconditions.checkNotNull(maintainTaskAddView);
      return this;
    }
  }

  // Providers that expose the bindings of the app-wide component.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent activityComponent;

    RepositoryManagerProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Queries AppComponent anew on each get and throws instead of passing a null repository
      // manager into the model factory.
      return Preconditions.checkNotNull(activityComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent activityComponent;

    GsonProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(activityComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent activityComponent;

    ApplicationProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Application get() {
      // The model factory and the presenter factory both receive this one provider object.
      return Preconditions.checkNotNull(activityComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent activityComponent;

    RxErrorHandlerProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Nothing here caches a value. Whether the same error handler comes back each time depends
      // on AppComponent.
      return Preconditions.checkNotNull(activityComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent activityComponent;

    ImageLoaderProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public ImageLoader get() {
      // The image loader goes only to the presenter factory; the model never receives it.
      return Preconditions.checkNotNull(activityComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent activityComponent;

    AppManagerProvider(AppComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(activityComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
