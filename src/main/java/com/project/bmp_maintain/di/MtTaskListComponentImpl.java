/*
 * Wires the maintenance task-list screen by hand. The builder collects AppComponent and the list
 * view, initialize wraps every binding in a Provider, and two inject methods fill the tab activity
 * and the list fragment. App-wide values are read from AppComponent on each get. The model,
 * presenter, filter list and task list are DoubleCheck-scoped, so one component instance hands the
 * activity and the fragment the same presenter and the same lists. Builder, constructor and an
 * inject call must run in that order.
 */
package com.project.bmp_maintain.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_maintain.contract.MaintainTaskListView;
import com.project.bmp_maintain.di.provider.FilterListFactory;
import com.project.bmp_maintain.di.provider.MtTaskListFactory;
import com.project.bmp_maintain.ui.tasklist.MtTaskListFragment;
import com.project.bmp_maintain.ui.tasklist.TaskListFragmentInjector;
import com.project.bmp_maintain.mvp.model.MtTaskListModel;
import com.project.bmp_maintain.mvp.model.MtTaskListModelFactory;
import com.project.bmp_maintain.mvp.presenter.MtTaskListPresenter;
import com.project.bmp_maintain.mvp.presenter.MtTaskListPresenterFactory;
import com.project.bmp_maintain.mvp.ui.activity.MtTaskListTabActivity;
import com.project.bmp_maintain.mvp.ui.activity.MtTaskListTabActivityInjector;
import com.project.bmp_maintain.pojo.MtTaskListPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MtTaskListComponentImpl implements MtTaskListComponent {
  /**
   * Every get returns the view object bound at build time, and that is what the presenter factory
   * receives.
   */
  private Provider<MaintainTaskListView> viewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck-scoped, so one MtTaskListModel exists per component instance.
   */
  private Provider<MtTaskListModel> modelProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * One filter list per component. Any filter list the presenter obtains from this provider is the
   * very object injected into the tab activity.
   */
  private Provider<List<BL_FilterBasePojo>> filterListProvider;

  /**
   * One task list per component. Any task list the presenter obtains from this provider is the
   * very object injected into the fragment.
   */
  private Provider<List<MtTaskListPojo>> taskListProvider;

  /**
   * Scoped, so the activity and the fragment injected by this component receive one shared
   * presenter.
   */
  private Provider<MtTaskListPresenter> presenterProvider;

  /**
   * Private, so only MtTaskListComponentBuilder.build creates instances, after it has checked both
   * inputs.
   */
  private MtTaskListComponentImpl(MtTaskListComponentBuilder builder) {

    initialize(builder);

  }

  /**
   * Returns a fresh builder; activityComponent and maintainTaskListView must both be set before
   * build.
   */
  public static Builder builder() {
    return new MtTaskListComponentBuilder();
  }

  /**
   * Providers are assigned before any factory that takes them, because each create call captures
   * the field's current value. Moving the presenter line up would hand it null providers.
   */
  private void initialize(final MtTaskListComponentBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.activityComponent);
    this.gsonProvider = new GsonProvider(builder.activityComponent);
    this.applicationProvider = new ApplicationProvider(builder.activityComponent);
    this.modelProvider = DoubleCheck.provider(MtTaskListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.maintainTaskListView);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.activityComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.activityComponent);
    this.appManagerProvider = new AppManagerProvider(builder.activityComponent);
    // getInstance takes no inputs, so neither list depends on AppComponent or the view.
    this.filterListProvider = DoubleCheck.provider(FilterListFactory.getInstance());
    this.taskListProvider = DoubleCheck.provider(MtTaskListFactory.getInstance());
    // DoubleCheck defers creating the presenter to the first get, in whichever inject method runs
    // first.
    this.presenterProvider = DoubleCheck.provider(MtTaskListPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, filterListProvider, taskListProvider));
  }

  /**
   * Sets the BaseFragment presenter field, then the fragment's task list. The fragment path never
   * touches the filter list.
   */
  private MtTaskListFragment injectTabFragment(MtTaskListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    TaskListFragmentInjector.injectTaskList(instance, taskListProvider.get());
    return instance;
  }

  /**
   * Mirrors injectTabFragment but hands the activity the filter list instead of the task list. The
   * presenter is the same object the fragment receives.
   */
  private MtTaskListTabActivity injectTabActivity(MtTaskListTabActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MtTaskListTabActivityInjector.injectField(instance, filterListProvider.get());
    return instance;
  }

  @Override
  public void inject(MtTaskListTabActivity tabActivity) {
    injectTabActivity(tabActivity);
  }

  @Override
  public void inject(MtTaskListFragment fragment) {
    injectTabFragment(fragment);
  }

  /**
   * Holds the inputs until build. A builder is used for one build, and each setter returns the
   * builder itself for chaining.
   */
  private static final class MtTaskListComponentBuilder implements MtTaskListComponent.Builder {
    private AppComponent activityComponent;

    private MaintainTaskListView maintainTaskListView;

    @Override
    public MtTaskListComponent build() {
      if (activityComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // For example, a builder given AppComponent but no list view stops here with an
      // IllegalStateException naming MaintainTaskListView.
      if (maintainTaskListView == null) {
        throw new IllegalStateException(MaintainTaskListView.class.getCanonicalName() + " must be set");
      }
      return new MtTaskListComponentImpl(this);
    }

    @Override
    public MtTaskListComponentBuilder activityComponent(AppComponent component) {
      // checkNotNull rejects null at the call, so build's own null checks only catch a setter that
      // was never called.
      this.activityComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public MtTaskListComponentBuilder maintainTaskListView(MaintainTaskListView maintainTaskListView) {
      this.maintainTaskListView = Preconditions.checkNotNull(maintainTaskListView);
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
      // Reads AppComponent on every get rather than caching, and throws a NullPointerException
      // with this message if the result is null.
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
      // The model factory and the presenter factory both share this one provider object.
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
      // The image loader reaches only the presenter factory; the model factory is not given it.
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
