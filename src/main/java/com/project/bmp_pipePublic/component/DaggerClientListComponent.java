/*
 * Wires and holds the objects behind the client list screen and injects ClientListPppActivity. The
 * builder needs an AppComponent and the view. initialize builds forwarding wrappers over the
 * AppComponent, a fixed view provider, and memoized providers for the model, the client list and
 * the presenter, in the order their inputs require. inject then stores the presenter and the
 * client list in the activity, so one component yields a single presenter, model and list object.
 */
package com.project.bmp_pipePublic.component;

import android.app.Application;

import com.project.bmp_pipePublic.mvp.contract.ClientListView;
import com.project.bmp_pipePublic.di.pojo.ClientGyogdListFactory;
import com.project.bmp_pipePublic.mvp.model.ClientListModelFactory;
import com.project.bmp_pipePublic.mvp.model.ClientListModelPpp;
import com.project.bmp_pipePublic.mvp.presenter.ClientListPresenterFactory;
import com.project.bmp_pipePublic.mvp.presenter.ClientListPresenterPpp;
import com.project.bmp_pipePublic.mvp.ui.activity.ClientListPppActivity;
import com.project.bmp_pipePublic.mvp.ui.activity.ClientListPppActivityMembersInjector;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Constructed only through builder().build(); the constructor is private.
 */
@SuppressWarnings("unchecked")
public final class DaggerClientListComponent implements ClientListComponent {

    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    /**
     * Memoized: the model factory runs on the first get(), and the result is reused afterwards.
     */
    private Provider<ClientListModelPpp> modelProvider;
    /**
     * Always returns the view supplied to the builder.
     */
    private Provider<ClientListView> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    /**
     * Memoized list. If the presenter also draws from this provider, the presenter and the
     * activity share one list object, so changes made through one are visible through the other.
     */
    private Provider<List<AL_ClientGyogdPojo>> clientListProvider;
    /**
     * Memoized presenter; the activity gets this single instance.
     */
    private Provider<ClientListPresenterPpp> presenterProvider;

    private DaggerClientListComponent(Builder builder) {

        initialize(builder);
    }

    public static ClientListComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Reads the builder after build() has confirmed that both of its fields are set.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Built from the repository manager, Gson and Application providers assigned on the three
        // lines above.
        this.modelProvider =
                dagger.internal.DoubleCheck.provider(
                        ClientListModelFactory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // The bound view is wrapped as a provider that returns that exact object.
        this.viewProvider = dagger.internal.InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Has no inputs of its own, but it must exist before the presenter line, which receives
        // it.
        this.clientListProvider = dagger.internal.DoubleCheck.provider(ClientGyogdListFactory.create());
        // The presenter factory is created last because create stores the provider references it
        // is given; any of those fields still unset would arrive as null. The raw cast on the
        // model provider drops its type argument under the class-level unchecked suppression.
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        ClientListPresenterFactory.create(
                                (Provider) modelProvider,
                                viewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                clientListProvider));
    }

    /**
     * Sets the presenter and then the client list, both from memoized providers, so repeated
     * injection from one component reuses the same objects.
     */
    private ClientListPppActivity injectClientListPppActivity(ClientListPppActivity instance) {
        // The first get() here runs the presenter factory; later calls return the stored
        // presenter.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        // Returns the same list object on every call, creating it on first use.
        ClientListPppActivityMembersInjector.injectClientList(instance, clientListProvider.get());
        return instance;
    }

    @Override
    public void inject(ClientListPppActivity activity) {
        injectClientListPppActivity(activity);
    }

    /**
     * Collects the inputs for build(). Each build() call makes a new component with its own
     * memoized objects.
     */
    private static final class Builder implements ClientListComponent.Builder {

        /**
         * Null until view(...) is called; build() throws if it is still null.
         */
        private ClientListView view;

        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public ClientListComponent build() {
            // Checked before the view, so when both are missing the error names AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(ClientListView.class.getCanonicalName()
                        + " must be set");
            }

            // The constructor copies these fields into providers through initialize.
            return new DaggerClientListComponent(this);
        }

        @Override
        public Builder view(ClientListView view) {
            // A null view throws a NullPointerException here, at once.
            this.view = dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // Checked the same way; calling this again replaces the previous AppComponent.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each wrapper holds the app component from the builder and calls it again on every get(). The
     * message passed along states that null cannot be returned. This one reads gson().
     */
    private static class GsonProvider implements Provider<com.google.gson.Gson> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.google.gson.Gson get() {
            // No caching: each call returns whatever gson() currently returns, or throws if that
            // is null.
            return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads rxErrorHandler(). Only the presenter factory consumes it.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // A null from rxErrorHandler() shows up when the presenter is created, not at build().
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads imageLoader(). Only the presenter factory consumes it.
     */
    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            // Forwards each call to imageLoader() with a null check.
            return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads repositoryManager(). Only the model factory consumes it.
     */
    private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            // checkNotNull passes a non-null repository manager through unchanged.
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads appManager(). Only the presenter factory consumes it.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            // Forwards to appManager(); a null result throws with the message.
            return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads application(). Both the model and presenter factories receive this same instance.
     */
    private static class ApplicationProvider implements Provider<Application> {

        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // The model and the presenter see different objects only if application() returns
            // different ones.
            return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
