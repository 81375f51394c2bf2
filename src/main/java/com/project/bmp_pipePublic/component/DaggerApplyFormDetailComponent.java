/*
 * Wires and holds the objects behind the apply-form detail screen and injects its activity. The
 * builder collects an AppComponent and the view, then initialize creates providers in dependency
 * order: thin wrappers that forward to the AppComponent, a fixed provider for the view, and
 * memoized providers for the model, page pojo and presenter. inject takes the presenter and page
 * pojo from those providers and stores them in the activity. One component therefore hands out one
 * presenter, one model and one page pojo, however often it is asked.
 */
package com.project.bmp_pipePublic.component;

import android.app.Application;

import com.project.bmp_pipePublic.mvp.contract.ApplyFormView;
import com.project.bmp_pipePublic.di.pojo.ApplyFormDetailPagePojoFactory;
import com.project.bmp_pipePublic.mvp.model.ApplyFormDetailModelFactory;
import com.project.bmp_pipePublic.mvp.model.ApplyFormDetailModelPpp;
import com.project.bmp_pipePublic.mvp.presenter.ApplyFormDetailPresenterFactory;
import com.project.bmp_pipePublic.mvp.presenter.ApplyFormDetailPresenterPpp;
import com.project.bmp_pipePublic.mvp.ui.activity.ApplyFormDetailPppActivity;
import com.project.bmp_pipePublic.mvp.ui.activity.ApplyFormDetailPppActivityMembersInjector;
import com.project.bmp_pipePublic.pagePojo.ApplyFormDetailPagePojoPpp;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Instances come only from builder().build(), because the constructor is private.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplyFormDetailComponent implements ApplyFormDetailComponent {

    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    /**
     * Memoized: the first get() runs the model factory, and every later get() on this component
     * returns that same model.
     */
    private Provider<ApplyFormDetailModelPpp> modelProvider;
    /**
     * get() always returns the view that was given to the builder.
     */
    private Provider<ApplyFormView> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    /**
     * Memoized, so the page pojo injected into the activity is the same object that any other
     * get() on this provider returns, including calls made on the presenter's behalf.
     */
    private Provider<ApplyFormDetailPagePojoPpp> pagePojoProvider;
    private Provider<ApplyFormDetailPresenterPpp> presenterProvider;

    private DaggerApplyFormDetailComponent(Builder builder) {

        // Every provider field is assigned here, before the component is returned, so inject never
        // reads an unset field.
        initialize(builder);
    }

    public static ApplyFormDetailComponent.Builder builder() {
        return new Builder();
    }

    /**
     * build() has already rejected a missing view or AppComponent, so neither builder field is
     * null here.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The model needs only the repository manager, Gson and Application providers, and all
        // three are assigned just above.
        this.modelProvider = dagger.internal.DoubleCheck.provider(ApplyFormDetailModelFactory
                .create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // InstanceFactory turns the bound view into a provider that returns exactly that object.
        this.viewProvider = dagger.internal.InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The page pojo factory takes no inputs, but it must still be created before the presenter
        // line that receives it.
        this.pagePojoProvider = dagger.internal.DoubleCheck.provider(ApplyFormDetailPagePojoFactory.create());
        // create captures the provider references it is given, so each field passed in must
        // already be set; moving this statement higher would hand the factory nulls. The raw cast
        // drops the model provider's type argument, which the class-level unchecked suppression
        // allows.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(
                        ApplyFormDetailPresenterFactory
                                .create(
                                        (Provider) modelProvider,
                                        viewProvider,
                                        rxErrorHandlerProvider,
                                        applicationProvider,
                                        imageLoaderProvider,
                                        appManagerProvider,
                                        pagePojoProvider));
    }

    /**
     * Sets the presenter first and then the page pojo. Both come from memoized providers, so
     * injecting a second activity from this component reuses the same objects.
     */
    private ApplyFormDetailPppActivity injectApplyFormDetailPppActivity(
            ApplyFormDetailPppActivity instance) {
        // The first call runs the presenter factory; later calls return the stored presenter.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        // Creates the page pojo now unless something has already asked for it.
        ApplyFormDetailPppActivityMembersInjector.injectPagePojo(instance, pagePojoProvider.get());
        return instance;
    }

    @Override
    public void inject(ApplyFormDetailPppActivity activity) {
        injectApplyFormDetailPppActivity(activity);
    }

    /**
     * Holds the inputs until build(). Calling build() twice gives two components with separate
     * memoized objects but the same view and AppComponent.
     */
    private static final class Builder implements ApplyFormDetailComponent.Builder {

        /**
         * Stays null until view(...) is called, and build() rejects that state.
         */
        private ApplyFormView view;

        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public ApplyFormDetailComponent build() {
            // AppComponent is checked before the view, so if both are missing the exception names
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName()
                            + " must be set");
            }

            if (view == null) {
                throw new IllegalStateException(ApplyFormView.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerApplyFormDetailComponent(this);
        }

        @Override
        public Builder view(ApplyFormView view) {
            // checkNotNull throws a NullPointerException straight away on null, so a null view
            // fails here and not at build().
            this.view = dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // Has the same immediate null check; a second call replaces the earlier AppComponent.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each wrapper keeps the app component and calls it again on every get(); nothing is stored at
     * this level. The result is passed on with a message stating that null cannot be returned.
     * This provider reads repositoryManager().
     */
    private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            // Calls repositoryManager() on every get(). A null result makes checkNotNull throw
            // with the message; any other value passes through unchanged.
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as the other wrappers. This one reads gson().
     */
    private static class GsonProvider implements Provider<com.google.gson.Gson> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.google.gson.Gson get() {
            // Nothing is cached, so each call returns whatever gson() returns at that moment.
            return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads application(). The same provider instance is passed to both the model and presenter
     * factories.
     */
    private static class ApplicationProvider implements Provider<Application> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // The model and the presenter can receive different objects only if application()
            // itself returns different ones.
            return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads rxErrorHandler(). It is used only by the presenter factory.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // A null from rxErrorHandler() fails here, when the presenter is created, and not at
            // build().
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads imageLoader(). It is used only by the presenter factory.
     */
    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            // Like the others, this forwards each call to imageLoader() with a null check.
            return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads appManager(). It is used only by the presenter factory.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            // The last wrapper; it forwards to appManager() with the same null check.
            return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
