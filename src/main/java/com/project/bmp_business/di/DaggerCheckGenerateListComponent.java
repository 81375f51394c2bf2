/*
 * Builds the object graph for the check-generation list screens from an AppComponent and a
 * LoadingView2, then injects a presenter and a check-plan list into the list activity and its
 * fragment, and the presenter alone into the tab activity. The Builder collects both inputs and
 * rejects null or missing ones, and only then does the private constructor run initialize to wire
 * the providers. The model, presenter and list providers are memoized, so every inject call on one
 * component instance receives the same presenter and the same list object. The nested provider
 * classes adapt AppComponent accessors into Provider objects and fail fast when an accessor
 * returns null.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_business.di.module.CheckPlanListFactory;
import com.project.bmp_business.mvp.model.CheckGenerateListModel;
import com.project.bmp_business.mvp.model.CheckGenerateListModelFactory;
import com.project.bmp_business.mvp.presenter.CheckGenerateListPresenter;
import com.project.bmp_business.mvp.presenter.CheckGenerateListPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.CheckGenerateListActivity;
import com.project.bmp_business.mvp.ui.activity.CheckGenerateListActivityInjector;
import com.project.bmp_business.mvp.ui.activity.CheckGenerateListTabActivity;
import com.project.bmp_business.contract.LoadingView2;
import com.project.bmp_business.check.fragment.CheckGenerateListFragment;
import com.project.bmp_business.check.fragment.CheckGenerateListMembersInjector;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCheckGenerateListComponent implements CheckGenerateComponent {
    /**
     * Memoized with DoubleCheck, so the model is built from the repository manager, Gson and
     * Application at most once per component instance, on the first get().
     */
    private Provider<CheckGenerateListModel> checkGenerateListModelProvider;

    private Provider<LoadingView2> moduleInstance;

    /**
     * Memoized on top of CheckPlanListFactory, so the presenter factory and the member injectors
     * draw one list object per component rather than one per call.
     */
    private Provider<List<AL_CheckPlanPojo>> checkPlanListProvider;

    private Provider<CheckGenerateListPresenter> presenterProvider;

    /**
     * Only reachable through Builder.build(), which has already checked that both builder fields
     * are non-null before initialize reads them.
     */
    private DaggerCheckGenerateListComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a fresh Builder, and components built from separate builders share no
     * presenter or list.
     */
    public static CheckGenerateComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The order matters: the model, view and list providers must be assigned before
     * presenterProvider, because the presenter factory captures those provider objects as they are
     * at that moment, and a field still null would be passed in as null.
     */
    private void initialize(final Builder builder) {
        this.checkGenerateListModelProvider = DoubleCheck.provider(CheckGenerateListModelFactory.create(new RepositoryManagerProvider(builder.appComponent), new GsonProvider(builder.appComponent), new ApplicationProvider(builder.appComponent)));
        // Wraps the view handed to view. build() has already refused a missing
        // value, so this never holds null.
        this.moduleInstance = InstanceFactory.create(builder.view);
        this.checkPlanListProvider = DoubleCheck.provider(CheckPlanListFactory.getInstance());
        // DoubleCheck makes the presenter a per-component singleton, so the activity, fragment and
        // tab activity injected by this component get the same instance. The four adapters created
        // here are new objects but all delegate to the same appComponent.
        this.presenterProvider = DoubleCheck.provider(
                CheckGenerateListPresenterFactory.create(
                    (Provider) checkGenerateListModelProvider,
                    moduleInstance,
                    new ErrorHandlerProvider(builder.appComponent),
                    new ApplicationProvider(builder.appComponent),
                    new ImageLoaderProvider(builder.appComponent),
                    new AppManagerProvider(builder.appComponent),
                    checkPlanListProvider));
    }

    /**
     * Sets the presenter before the check-plan list; both come from memoized providers, so the
     * activity holds the same list object as any other consumer of checkPlanListProvider.
     */
    private CheckGenerateListActivity injectActivityMembers(CheckGenerateListActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        CheckGenerateListActivityInjector.injectCheckPlanList(instance, checkPlanListProvider.get());
        return instance;
    }

    /**
     * Mirrors the activity injection, so a fragment and an activity injected by one component
     * share one presenter and one list.
     */
    private CheckGenerateListFragment injectFragmentMembers(CheckGenerateListFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        CheckGenerateListMembersInjector.injectPojoList(instance, checkPlanListProvider.get());
        return instance;
    }

    /**
     * The tab activity receives only the presenter; no list is injected into it here.
     */
    private CheckGenerateListTabActivity injectTabActivityMembers(CheckGenerateListTabActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void injectList(CheckGenerateListActivity activity) {
        injectActivityMembers(activity);
    }

    @Override
    public void inject(CheckGenerateListFragment fragment) {
        injectFragmentMembers(fragment);
    }

    @Override
    public void injectListTab(CheckGenerateListTabActivity activity) {
        injectTabActivityMembers(activity);
    }

    /**
     * Collects the view and the AppComponent. Each setter rejects null at once through
     * checkNotNull, and calling a setter twice keeps the last value.
     */
    private static final class Builder implements CheckGenerateComponent.Builder {
        private LoadingView2 view;

        private AppComponent appComponent;

        @Override
        public CheckGenerateComponent build() {
            // AppComponent is checked first, so when both inputs are missing the exception names
            // AppComponent rather than LoadingView2.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(LoadingView2.class.getCanonicalName() + " must be set");
            }
            return new DaggerCheckGenerateListComponent(this);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(LoadingView2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Adapts repositoryManager() to a Provider. get() asks the AppComponent on every call without
     * caching, and throws NullPointerException with the given message if the accessor returns
     * null.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter for gson(); any caching comes from the DoubleCheck around the model that
     * consumes it.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Instantiated twice in initialize, once for the model and once for the presenter, both
     * wrapping the same appComponent.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passed only to the presenter factory, so it is consulted only when the memoized presenter is
     * being built.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts imageLoader() for the presenter factory, with the same null check as the other
     * adapters.
     */
    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts appManager() for the presenter factory; a null from the accessor surfaces as
     * NullPointerException on get().
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
