/*
 * Wires the provider graph behind CheckTaskDetailComponent and uses it to fill a
 * CheckTaskDetailLfsActivity. The builder collects an AppComponent and a CheckReportView, build
 * checks both, and initialize assigns every provider once. Here the page pojo provider feeds three
 * consumers: the model factory, the presenter factory and injectActivity. Because it is memoized
 * with DoubleCheck, any get through it returns one object per component. App-wide services come
 * from AppComponent on each get, while the model and presenter are also memoized.
 */
package com.project.bmp_liftSite.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_liftSite.data.CheckTaskApi;
import com.project.bmp_liftSite.data.CheckReportView;
import com.project.bmp_liftSite.di.pojo.CheckTaskDetailPojoFactory;
import com.project.bmp_liftSite.mvp.model.CheckTaskDetailModelFactory;
import com.project.bmp_liftSite.mvp.presenter.CheckTaskDetailPresenterLfs;
import com.project.bmp_liftSite.mvp.presenter.CheckTaskDetailPresenterLfs_Factory;
import com.project.bmp_liftSite.mvp.ui.activity.CheckTaskDetailLfsActivity;
import com.project.bmp_liftSite.mvp.ui.activity.CheckTaskDetailLfsActivityInjector;
import com.project.bmp_liftSite.pagePojo.CheckTaskDetailPagePojoLfs;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckTaskDetailComponentImpl implements CheckTaskDetailComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    /**
     * Declared and assigned ahead of the model because the model factory takes it as an input.
     */
    private Provider<CheckTaskDetailPagePojoLfs> pagePojoProvider;
    /**
     * Memoized, so the presenter sees one model for the life of this component.
     */
    private Provider<CheckTaskApi> modelProvider;
    private Provider<CheckReportView> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    /**
     * Memoized, so every activity injected through this component gets the same presenter.
     */
    private Provider<CheckTaskDetailPresenterLfs> presenterProvider;

    private CheckTaskDetailComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static CheckTaskDetailComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each factory captures the provider fields as they stand at the call. pagePojoProvider must
     * be assigned before the model factory call; if it came after, the model would receive null.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Takes no inputs; memoizing it keeps one page pojo per component for the model, the
        // presenter and the activity.
        this.pagePojoProvider = DoubleCheck.provider(CheckTaskDetailPojoFactory.getInstance());
        // Unlike the other two detail screens, the model factory here also receives the page pojo
        // provider, together with the repository, Gson and Application providers.
        this.modelProvider = DoubleCheck.provider((Provider) CheckTaskDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider, pagePojoProvider));
        // Wraps the view object that build has already checked; each get returns that same object.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter factory gets the same pagePojoProvider and applicationProvider objects the
        // model factory received.
        this.presenterProvider = DoubleCheck.provider(CheckTaskDetailPresenterLfs_Factory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, pagePojoProvider));
    }

    @Override
    public void inject(CheckTaskDetailLfsActivity checkTaskDetailActivity) {
        injectActivity(checkTaskDetailActivity);
    }

    /**
     * Sets the presenter field declared by BaseActivity, then the detail pojo through
     * injectDetailPojo. The first inject builds the presenter; later calls reuse it.
     */
    private CheckTaskDetailLfsActivity injectActivity(CheckTaskDetailLfsActivity activity) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity,presenterProvider.get());
        CheckTaskDetailLfsActivityInjector.injectDetailPojo(activity,pagePojoProvider.get());
        return activity;
    }

    /**
     * Private, so it is reachable only through builder(), which returns it as the interface type.
     */
    private static final class Builder implements CheckTaskDetailComponent.Builder {
        private AppComponent appComponent;
        private CheckReportView view;

        private Builder() {
        }

        @Override
        public CheckTaskDetailComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(CheckReportView.class.getCanonicalName() + " must be set");
            }
            return new CheckTaskDetailComponentImpl(this);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Rejects null at once with NullPointerException; a later call replaces the stored
            // AppComponent.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(CheckReportView view) {
            // Rejects a null view immediately rather than at build.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Asks appComponent.gson() on each get and fails with NullPointerException and this message if it
     * returns null.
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
     * Calls repositoryManager() on every get instead of caching it, and throws
     * NullPointerException if it returns null.
     */
    private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to rxErrorHandler() on each get with the same null check.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to imageLoader() on each get and keeps no copy.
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
     * Forwards to appManager() on each get, throwing if AppComponent returns null.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to application() on each get; one instance feeds both the model and presenter
     * factories.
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
}
