/*
 * Builds and holds the provider graph behind ApplyFormDetailComponent, then uses it to fill an
 * ApplyFormDetailLfsActivity. The builder collects an AppComponent and an ApplyFormView, build
 * checks both, and the constructor wires every provider once in initialize. Providers for app-wide
 * services ask AppComponent on each get. The model, page pojo and presenter providers are memoized
 * with DoubleCheck, so each of those objects exists at most once per component instance. inject
 * hands the presenter and the page pojo to the activity.
 */
package com.project.bmp_liftSite.di.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_liftSite.data.ApplyFormApi;
import com.project.bmp_liftSite.data.ApplyFormView;
import com.project.bmp_liftSite.di.pojo.ApplyFormDetailPojoFactory;
import com.project.bmp_liftSite.mvp.model.ApplyFormDetailModelFactory;
import com.project.bmp_liftSite.mvp.presenter.ApplyFormDetailPresenterLfs;
import com.project.bmp_liftSite.mvp.presenter.ApplyFormDetailPresenterLfs_Factory;
import com.project.bmp_liftSite.mvp.ui.activity.ApplyFormDetailLfsActivity;
import com.project.bmp_liftSite.mvp.ui.activity.ApplyFormDetailLfsActivityInjector;
import com.project.bmp_liftSite.pagePojo.ApplyFormDetailPagePojoLfs;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyFormDetailComponentImpl implements ApplyFormDetailComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<ApplyFormApi> modelProvider;
    private Provider<ApplyFormView> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ApplicationProvider applicationProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    /**
     * Handed both to the presenter factory and to injectActivity; being memoized, any get through
     * it returns the same object for this component.
     */
    private Provider<ApplyFormDetailPagePojoLfs> pagePojoProvider;
    /**
     * Memoized, so injecting two activities through one component gives both the same presenter.
     */
    private Provider<ApplyFormDetailPresenterLfs> presenterProvider;

    private ApplyFormDetailComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a fresh builder on each call; builders share no state.
     */
    public static ApplyFormDetailComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each factory receives the provider fields as they stand at the call, so
     * a provider must be assigned before any line that passes it on. If modelProvider were
     * assigned after presenterProvider, the presenter factory would receive null.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // Memoized: the model is built on the first get and reused after that. Its factory is
        // given the repository provider, not a repository.
        this.modelProvider = DoubleCheck.provider((Provider) ApplyFormDetailModelFactory.create(repositoryManagerProvider));
        // Wraps the view object that build already checked; every get returns that same object.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Takes no inputs here; memoizing it lets the presenter and the activity work with one
        // page pojo.
        this.pagePojoProvider = DoubleCheck.provider(ApplyFormDetailPojoFactory.getInstance());
        // The presenter factory receives all seven providers assigned above; because it is wrapped
        // in DoubleCheck, the presenter is created on the first get only.
        this.presenterProvider = DoubleCheck.provider(ApplyFormDetailPresenterLfs_Factory.create(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, pagePojoProvider));
    }

    @Override
    public void inject(ApplyFormDetailLfsActivity applyFormDetailActivity) {
        injectActivity(applyFormDetailActivity);
    }

    /**
     * Sets the presenter field declared by BaseActivity, then the page pojo. The first inject
     * creates the presenter; later calls reuse it.
     */
    private ApplyFormDetailLfsActivity injectActivity(ApplyFormDetailLfsActivity activity) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity,presenterProvider.get());
        ApplyFormDetailLfsActivityInjector.injectPagePojo(activity,pagePojoProvider.get());
        return activity;
    }

    /**
     * Private, so callers reach it only through builder(), which exposes it as the interface type.
     */
    private static final class Builder implements ApplyFormDetailComponent.Builder {
        private AppComponent appComponent;
        private ApplyFormView view;

        private Builder() {
        }

        @Override
        public ApplyFormDetailComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(ApplyFormView.class.getCanonicalName() + " must be set");
            }
            return new ApplyFormDetailComponentImpl(this);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Rejects null at once with NullPointerException; calling the setter again replaces
            // the earlier value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(ApplyFormView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Looks up appComponent on every get rather than caching, and turns a null repositoryManager()
     * result into a NullPointerException with the message below.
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
     * Like RepositoryManagerProvider, forwards to rxErrorHandler() on each get and rejects a null
     * result with the same message.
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
     * Forwards to application() on each get; this one provider object is passed to the presenter
     * factory.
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
     * Forwards to imageLoader() on every get with the same null check; it holds no cached loader.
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
     * Forwards to appManager() on every get and throws NullPointerException if it returns null.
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
}
