/*
 * Wires a CheckSceneDetailActivity to its presenter and page object by building a provider graph
 * once per component instance. The nested Builder collects the app-wide AppComponent and the view.
 * initialize turns them into providers in dependency order, and inject hands the activity a
 * presenter and page object taken from those providers. The model, page object and presenter sit
 * behind DoubleCheck, so each is created on first request and then reused for the life of this
 * component. The app-wide services are fetched from the AppComponent again on every request.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_z_comm.contract.CheckResultView;
import com.project.bmp_z_comm.di.pagepojo.CheckScenePagePojoFactory;
import com.project.bmp_z_comm.mvp.model.CheckSceneDetailModel;
import com.project.bmp_z_comm.mvp.model.CheckSceneDetailModel_Factory;
import com.project.bmp_z_comm.mvp.presenter.CheckSceneDetailPresenter;
import com.project.bmp_z_comm.mvp.presenter.CheckSceneDetailPresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.CheckSceneDetailActivity;
import com.project.bmp_z_comm.mvp.ui.activity.CheckSceneDetailActivityInjector;
import com.project.bmp_z_comm.pojo.pagePojo.CheckScenePagePojo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Instances come only from Builder.build, since the constructor is private, and each instance owns
 * its own cached model, page object and presenter.
 */
public final class CheckSceneDetailComponent2 implements CheckSceneDetailComponent {

    /**
     * Calling this again, or for a second activity on the same component, injects the same cached
     * presenter and page object.
     */
    @Override
    public void inject(CheckSceneDetailActivity activity) {
        injectActivity(activity);
    }

    /**
     * The model is built from the repository manager, Gson and Application providers and is
     * created only when the presenter is first created.
     */
    private Provider<CheckSceneDetailModel> model;

    /**
     * Returns the single view given to the builder on every get.
     */
    private Provider<CheckResultView> viewProvider;

    /**
     * This and the next two adapters feed only the presenter factory.
     */
    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * Cached, so the page object injected into the activity is the same one the presenter's
     * provider yields.
     */
    private Provider<CheckScenePagePojo> pagePojo;

    private Provider<CheckSceneDetailPresenter> presenter;

    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    /**
     * Private, so build, which first checks that both inputs are set, is the only way to create a
     * component.
     */
    private CheckSceneDetailComponent2(Builder builder) {
        initialize(builder);
    }

    /**
     * Callers chain appComponent(...) and view(...) and then build(); leaving out either one makes
     * build throw IllegalStateException.
     */
    public static CheckSceneDetailComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each factory captures the provider fields as they stand when it is
     * created. A field read before it is assigned would be passed as null, so the three
     * AppComponent adapters come first, then the model, and the presenter comes last after
     * pagePojo.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck keeps the first instance the factory makes and returns it on every later
        // get, and it locks so that racing first calls still yield one model.
        this.model =
                DoubleCheck.provider(
                        CheckSceneDetailModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // The view was already null-checked in the builder, so this provider never yields null.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // A fresh page object is made on the first get only, and every later get returns that same
        // object.
        this.pagePojo = DoubleCheck.provider(CheckScenePagePojoFactory.create());
        // Nothing is built here; the presenter, and through it the model, is created on the first
        // presenter.get(). The raw Provider cast drops the generic type check for the model
        // argument only.
        this.presenter =
                DoubleCheck.provider(
                        CheckSceneDetailPresenterFactory.create(
                                (Provider) model,
                                viewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                pagePojo));
    }

    /**
     * presenter.get() runs first and may create the presenter, model and page object; the
     * following pagePojo.get() then returns the cached page object rather than a new one. The same
     * instance that came in is returned.
     */
    private CheckSceneDetailActivity injectActivity(CheckSceneDetailActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        CheckSceneDetailActivityInjector.injectPage(instance, pagePojo.get());
        return instance;
    }

    /**
     * Each AppComponent adapter in this class keeps the AppComponent and asks it again on every
     * get, so nothing is cached at this level.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // A null from the AppComponent becomes a NullPointerException with this message
            // instead of reaching the model or presenter.
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the error handler, which only the presenter factory receives.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the repository manager, which only the model factory receives.
     */
    private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the Gson instance, which only the model factory receives.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the image loader, which only the presenter factory receives.
     */
    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the app manager, which only the presenter factory receives.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Setters return this for chaining, and calling the same setter again replaces the earlier
     * value.
     */
    private static final class Builder implements CheckSceneDetailComponent.Builder {
        private com.jess.arms.di.component.AppComponent appComponent;

        private CheckResultView view;

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // checkNotNull throws NullPointerException at once, so a null value never gets as far
            // as build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(CheckResultView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public CheckSceneDetailComponent build() {
            // Covers a setter that was never called. For example, build() without view(...) throws
            // IllegalStateException("com.project.bmp_z_comm.contract.CheckResultView must be
            // set").
            if (appComponent == null) {
                throw new IllegalStateException(
                        com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(CheckResultView.class.getCanonicalName() + " must be set");
            }
            // The component reads appComponent and view from this builder while it is being
            // constructed and does not keep the builder.
            return new CheckSceneDetailComponent2(this);
        }
    }
}
