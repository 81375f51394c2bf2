/*
 * Builds the object graph for the check-task screens. The Builder takes an AppComponent and a
 * CheckPlanSelectView, and build() checks both before initialize creates every provider once. The
 * inject overloads then hand one CheckTaskListPresenter to two fragments and two tab activities,
 * together with the shared plan list or filter list. The model, presenter, filter list and plan
 * list sit behind DoubleCheck, so one component instance creates each of them at most once and
 * every injected screen shares it. The nested provider classes fetch app-wide services from the
 * AppComponent on every request and reject null results.
 */
package com.project.bmp_a_top.di;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_a_top.di.providers.CheckPlanFilterListFactory;
import com.project.bmp_a_top.di.providers.CheckPlanListFactory;
import com.project.bmp_a_top.applyform.CheckPlanFragment_MembersInjector;
import com.project.bmp_a_top.applyform.CheckTaskListFragment;
import com.project.bmp_a_top.applyform.CheckTaskListFragment2;
import com.project.bmp_a_top.applyform.CheckTaskListFragment_MembersInjector;
import com.project.bmp_a_top.mvp.view.CheckPlanSelectView;
import com.project.bmp_a_top.mvp.model.CheckTaskListModelFactory;
import com.project.bmp_a_top.mvp.view.CheckTaskModel;
import com.project.bmp_a_top.mvp.presenter.CheckTaskListPresenter;
import com.project.bmp_a_top.mvp.presenter.CheckTaskListPresenter_Factory;
import com.project.bmp_a_top.mvp.ui.activity.CheckTaskChooseTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.CheckTaskChooseTabActivityMembersInjector;
import com.project.bmp_a_top.mvp.ui.activity.CheckTaskListTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.CheckTaskListTabActivityMembersInjector;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only providers, plus the helper types that feed them. Every field is assigned once in
 * initialize during construction, so the inject overloads can be called any number of times and
 * keep drawing on the same cached objects.
 */
public final class DaggerCheckTaskListComponent implements CheckTaskListComponent {
    /**
     * The repository manager, Gson and Application providers below are passed to the model
     * factory. The Application provider also goes to the presenter factory.
     */
    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    /**
     * The only consumer of the cached model in this component is the presenter factory, so the
     * model comes into being together with the first presenter.
     */
    private Provider<CheckTaskModel> checkTaskListModelProvider;

    /**
     * Wraps the exact view object given to the Builder. get() returns that same object each time
     * and never a copy or a new one.
     */
    private Provider<CheckPlanSelectView> checkTaskListViewProvider;

    /**
     * The error handler, image loader and app manager providers are uncached lookups passed only
     * to the presenter factory.
     */
    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * A single filter list per component. The presenter and both tab activities receive the same
     * List object, so a change made through one reference is visible through the others.
     */
    private Provider<List<BL_FilterBasePojo>> filterListProvider;

    /**
     * Cached so that the presenter and CheckTaskListFragment or CheckTaskListFragment2 receive the
     * very same List object, and a change made by one side is seen by the other. Without
     * DoubleCheck each would get its own list.
     */
    private Provider<List<AL_CheckPlanPojo>> checkPlanListProvider;

    /**
     * The cached presenter. Whichever inject call runs first creates it, and all four targets then
     * receive that same instance.
     */
    private Provider<CheckTaskListPresenter> checkTaskListPresenterProvider;

    /**
     * Each public inject overload only delegates to its private helper and drops the instance that
     * the helper returns.
     */
    @Override
    public void inject(CheckTaskListFragment checkTaskListFragment) {
        injectCheckTaskListFragment(checkTaskListFragment);
    }

    @Override
    public void inject(CheckTaskListFragment2 checkTaskListFragment2) {
        injectCheckTaskListFragment2(checkTaskListFragment2);
    }

    @Override
    public void inject(CheckTaskListTabActivity checkTaskListTabActivity) {
        injectCheckTaskListTabActivity(checkTaskListTabActivity);
    }

    @Override
    public void inject(CheckTaskChooseTabActivity checkTaskChooseTabActivity) {
        injectCheckTaskChooseTabActivity(checkTaskChooseTabActivity);
    }

    /**
     * Private: instances come only from Builder.build(), which has already checked that
     * appComponent and view are non-null.
     */
    private DaggerCheckTaskListComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a fresh Builder. The caller must set appComponent and view on it before
     * calling build().
     */
    public static CheckTaskListComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. A provider field is read as a plain value when it is passed to a
     * factory, so it must already be assigned. The presenter factory is therefore created last,
     * once the model, view, service, filter and plan providers above it exist.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // The model is built only when the presenter is first requested. The repository manager,
        // Gson and Application are read from the app component at that moment, not during
        // initialize.
        this.checkTaskListModelProvider =
                DoubleCheck.provider(
                        (Provider) CheckTaskListModelFactory.create(
                                repositoryManagerProvider,
                                gsonProvider,
                                applicationProvider));

        // builder.view cannot be null at this point, because build() rejects a missing view before
        // construction.
        this.checkTaskListViewProvider = InstanceFactory.create(builder.view);

        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(builder.appComponent);

        this.imageLoaderProvider =
                new ImageLoaderProvider(builder.appComponent);

        this.appManagerProvider =
                new AppManagerProvider(builder.appComponent);

        // getInstance supplies an uncached factory. DoubleCheck turns it into one list per
        // component, shared by the presenter and the two activities.
        this.filterListProvider = DoubleCheck.provider(CheckPlanFilterListFactory.getInstance());

        this.checkPlanListProvider = DoubleCheck.provider(CheckPlanListFactory.getInstance());

        // The presenter factory receives providers rather than values, and DoubleCheck keeps the
        // first presenter it makes. Nothing here is constructed until this provider is first read.
        this.checkTaskListPresenterProvider =
                DoubleCheck.provider(
                        CheckTaskListPresenter_Factory.create(
                                checkTaskListModelProvider,
                                checkTaskListViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                filterListProvider,
                                checkPlanListProvider));
    }

    /**
     * Sets the presenter first, which creates it on the first call, then sets the plan list. That
     * list is the same cached object that checkPlanListProvider yields for the presenter.
     */
    private CheckTaskListFragment injectCheckTaskListFragment(
            CheckTaskListFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, checkTaskListPresenterProvider.get());
        CheckTaskListFragment_MembersInjector.injectCheckPlanList(instance, checkPlanListProvider.get());
        return instance;
    }

    /**
     * Gives this activity the shared presenter and the cached filter list. The plan list is not
     * injected here.
     */
    private CheckTaskChooseTabActivity injectCheckTaskChooseTabActivity(
            CheckTaskChooseTabActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, checkTaskListPresenterProvider.get());
        CheckTaskChooseTabActivityMembersInjector.injectFilterList(instance, filterListProvider.get());
        return instance;
    }

    /**
     * Same wiring as CheckTaskListFragment: the shared presenter and the same plan list instance.
     */
    private CheckTaskListFragment2 injectCheckTaskListFragment2(
            CheckTaskListFragment2 instance) {
        // Reading the presenter provider here returns the instance already created if another
        // target was injected earlier.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, checkTaskListPresenterProvider.get());
        CheckPlanFragment_MembersInjector.injectPlanList(instance, checkPlanListProvider.get());
        return instance;
    }

    /**
     * Injects the same two members as CheckTaskChooseTabActivity, so both tab activities and the
     * presenter hold one filter list.
     */
    private CheckTaskListTabActivity injectCheckTaskListTabActivity(
            CheckTaskListTabActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, checkTaskListPresenterProvider.get());
        CheckTaskListTabActivityMembersInjector.injectFilterList(instance, filterListProvider.get());
        return instance;
    }

    /**
     * A builder for {@link CheckTaskListComponent}.
     *
     */
    private static final class Builder implements CheckTaskListComponent.Builder {
        /**
         * Both fields stay null until their setters run, and build() refuses to proceed while
         * either one is still null.
         */
        private com.jess.arms.di.component.AppComponent appComponent;
        private CheckPlanSelectView view;

        private Builder() {
        }

        @Override
        public CheckTaskListComponent build() {
            // Fails fast with an IllegalStateException naming the missing type. For example,
            // calling build() after only view(...) reports the AppComponent class name.
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(CheckPlanSelectView.class.getCanonicalName() + " must be set");
            }
            // The Builder passes itself to the constructor. initialize copies the AppComponent
            // into the providers and the view into InstanceFactory, so the Builder is not read
            // afterwards.
            return new DaggerCheckTaskListComponent(this);
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // checkNotNull throws NullPointerException at once, so a null is caught at this setter
            // rather than later in build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(CheckPlanSelectView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Asks the app component for the handler on every get and keeps no copy. A null result throws
     * NullPointerException with the message below, so the presenter never receives null.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern: each get forwards to appComponent.appManager() and turns a null result into a
     * NullPointerException.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(
                    appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves both the model factory and the presenter factory with the Application taken from the
     * app component.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the model factory. Each get forwards to appComponent.repositoryManager() and
     * throws if that returns null.
     */
    private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Each get returns whatever Gson the app component holds at that moment, and throws on null.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards each get to appComponent.imageLoader(), with the same null check as the other
     * providers.
     */
    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(
                    appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
