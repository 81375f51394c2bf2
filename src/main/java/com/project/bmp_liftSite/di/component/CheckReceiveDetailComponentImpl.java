/*
 * Wires the provider graph behind CheckReceiveDetailComponent and uses it to fill a
 * CheckReceiveDetailLfsActivity. The builder collects an AppComponent and a DetailDialogView,
 * build checks both, and initialize creates every provider once, in dependency order. App-wide
 * services, Gson among them, are fetched from AppComponent on each get. The model, page pojo and
 * presenter are memoized with DoubleCheck, so each is built at most once per component. The model
 * factory receives the repository, Gson and Application providers, and the same Application
 * provider also goes to the presenter factory.
 */
package com.project.bmp_liftSite.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_liftSite.data.ApplyFormDetailModel2;
import com.project.bmp_liftSite.data.DetailDialogView;
import com.project.bmp_liftSite.di.pojo.CheckReceiveDetailPojoFactory;
import com.project.bmp_liftSite.mvp.model.CheckReceiveDetailModelFactory;
import com.project.bmp_liftSite.mvp.presenter.CheckReceiveDetailPresenterLfs;
import com.project.bmp_liftSite.mvp.presenter.CheckReceiveDetailPresenterLfs_Factory;
import com.project.bmp_liftSite.mvp.ui.activity.CheckReceiveDetailLfsActivity;
import com.project.bmp_liftSite.mvp.ui.activity.CheckReceiveDetailLfsActivityInjector;
import com.project.bmp_liftSite.pagePojo.CheckReceiveDetailPagePojoLfs;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckReceiveDetailComponentImpl implements CheckReceiveDetailComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * Passed to the model factory alone; the presenter gets no Gson provider from this class.
     */
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    /**
     * Memoized, so the presenter works with a single model for the life of this component.
     */
    private Provider<ApplyFormDetailModel2> modelProvider;
    private Provider<DetailDialogView> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    /**
     * Given both to the presenter factory and to injectActivity; memoized, so gets through it
     * return one object per component.
     */
    private Provider<CheckReceiveDetailPagePojoLfs> pagePojoProvider;
    /**
     * Memoized, so every activity injected through this component receives the same presenter.
     */
    private Provider<CheckReceiveDetailPresenterLfs> presenterProvider;

    private CheckReceiveDetailComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static CheckReceiveDetailComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each factory captures the provider fields as they stand when it is called. The repository,
     * Gson and Application providers must therefore be set before the model factory call, and all
     * seven inputs before the presenter factory call; otherwise those factories would capture
     * null.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The model needs Gson and Application as well as the repository manager; wrapping it in
        // DoubleCheck builds it on the first get and reuses it.
        this.modelProvider = DoubleCheck.provider((Provider) CheckReceiveDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Wraps the view object that build has already checked; each get returns that same object.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Takes no inputs here; memoizing it gives the presenter provider and the activity one
        // shared page pojo.
        this.pagePojoProvider = DoubleCheck.provider(CheckReceiveDetailPojoFactory.getInstance());
        // applicationProvider is the same object handed to the model factory, so model and
        // presenter read Application through one provider.
        this.presenterProvider = DoubleCheck.provider(CheckReceiveDetailPresenterLfs_Factory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, pagePojoProvider));
    }

    @Override
    public void inject(CheckReceiveDetailLfsActivity checkReceiveDetailActivity) {
        injectActivity(checkReceiveDetailActivity);
    }

    /**
     * Sets the presenter field declared by BaseActivity first, then the detail pojo through
     * injectDetailPojo. The first inject triggers presenter creation; later calls reuse it.
     */
    private CheckReceiveDetailLfsActivity injectActivity(CheckReceiveDetailLfsActivity activity) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity,presenterProvider.get());
        CheckReceiveDetailLfsActivityInjector.injectDetailPojo(activity,pagePojoProvider.get());
        return activity;
    }

    /**
     * Private, so it is reachable only through builder(), which exposes it as the interface type.
     */
    private static final class Builder implements CheckReceiveDetailComponent.Builder {
        private AppComponent appComponent;
        private DetailDialogView view;

        private Builder() {
        }

        @Override
        public CheckReceiveDetailComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(DetailDialogView.class.getCanonicalName() + " must be set");
            }
            return new CheckReceiveDetailComponentImpl(this);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Rejects null at once with NullPointerException; a second call replaces the earlier
            // AppComponent.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(DetailDialogView view) {
            // Rejects a null view immediately, before build is reached.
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
     * Calls repositoryManager() on every get rather than caching it, and turns a null result into
     * a NullPointerException.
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
     * Forwards to application() on each get; one instance of this provider feeds both the model
     * and presenter factories.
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
