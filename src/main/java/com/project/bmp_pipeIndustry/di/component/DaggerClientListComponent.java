/*
 * Builds the object graph for the client list screen and injects it into ClientListPpiActivity.
 * The builder collects an AppComponent and a ClientListCommView, and build checks that both were
 * set. The constructor then runs initialize, which creates every provider before inject can use
 * them. App-level objects are read from AppComponent on each request through small wrapper
 * providers. The model, the client list and the presenter are wrapped in DoubleCheck, so each is
 * made once per component and then reused. inject hands the activity that presenter and the same
 * list the presenter received.
 */
package com.project.bmp_pipeIndustry.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_pipeIndustry.app.contract.ClientListCommView;
import com.project.bmp_pipeIndustry.di.module.ClientListFactory;
import com.project.bmp_pipeIndustry.mvp.model.ClientListModelPpi;
import com.project.bmp_pipeIndustry.mvp.model.ClientListModelPpiFactory;
import com.project.bmp_pipeIndustry.mvp.presenter.ClientListPresenterFactory;
import com.project.bmp_pipeIndustry.mvp.presenter.ClientListPresenterPpi;
import com.project.bmp_pipeIndustry.mvp.ui.activity.ClientListPpiActivity;
import com.project.bmp_pipeIndustry.mvp.ui.activity.ClientListPpiInjector;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerClientListComponent implements ClientListComponent {
    private Provider<ClientListModelPpi> clientListModelProvider;
    private Provider<ClientListCommView> viewProvider;
    private ClientRepositoryManagerProvider repositoryManagerProvider;
    private ClientGsonProvider gsonProvider;
    private ClientApplicationProvider applicationProvider;
    private ClientRxErrorHandlerProvider rxErrorHandlerProvider;
    private ClientImageLoaderProvider imageLoaderProvider;
    private ClientAppManagerProvider appManagerProvider;
    /**
     * Because this provider caches, the list object given to the presenter and the one injected
     * into the activity are the same instance.
     */
    private Provider<List<AL_ClientGyegdPojo>> clientListDataProvider;
    private Provider<ClientListPresenterPpi> presenterProvider;

    /**
     * Private, so instances come only from build, after both builder inputs have been checked.
     */
    private DaggerClientListComponent(ClientListComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Each call gives a new builder, and so a separate graph with its own cached model, list and
     * presenter.
     */
    public static ClientListComponentBuilderApi builder() {
        return new ClientListComponentBuilder();
    }

    /**
     * Field order matters. Each provider is assigned before any factory that takes it, so the
     * presenter factory, created last, receives non-null model, view, app-level and list
     * providers. The raw Provider cast on the model provider is what the unchecked suppression
     * covers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(ClientListComponentBuilder builder) {
        this.repositoryManagerProvider = new ClientRepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new ClientGsonProvider(builder.appComponent);
        this.applicationProvider = new ClientApplicationProvider(builder.appComponent);
        // DoubleCheck makes the model lazily on the first get and returns that same instance on
        // later calls, even from several threads.
        this.clientListModelProvider =
                DoubleCheck.provider(ClientListModelPpiFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // InstanceFactory returns the builder's view object on every get; nothing new is created.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new ClientRxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ClientImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new ClientAppManagerProvider(builder.appComponent);
        // Whatever ClientListFactory yields on the first get is kept and reused for this
        // component.
        this.clientListDataProvider = DoubleCheck.provider(ClientListFactory.getInstance());
        this.presenterProvider =
                DoubleCheck.provider(ClientListPresenterFactory.create((Provider) clientListModelProvider, viewProvider, rxErrorHandlerProvider,
                        applicationProvider, imageLoaderProvider, appManagerProvider, clientListDataProvider));
    }

    /**
     * The presenter is fetched first. Its get builds the presenter and, through its factory, may
     * pull the cached list, which the second call then returns again. A second inject reuses the
     * same presenter and list, since both are cached.
     */
    private ClientListPpiActivity injectActivity(ClientListPpiActivity activity) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
        ClientListPpiInjector.injectClientList(activity, clientListDataProvider.get());
        return activity;
    }

    @Override
    public void inject(ClientListPpiActivity act) {
        injectActivity(act);
    }

    /**
     * Setters reject null at once with the NullPointerException from checkNotNull, while build
     * throws IllegalStateException for an input that was never set, so the two mistakes fail
     * differently.
     */
    private static final class ClientListComponentBuilder implements ClientListComponentBuilderApi {
        private com.jess.arms.di.component.AppComponent appComponent;
        private ClientListCommView view;

        @Override
        public ClientListComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ClientListComponentBuilder view(ClientListCommView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ClientListComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(ClientListCommView.class.getCanonicalName() + " must be set");
            }
            return new DaggerClientListComponent(this);
        }
    }

    /**
     * Unlike the DoubleCheck providers, these wrappers cache nothing. Every get asks AppComponent
     * again, and a null return throws NullPointerException with the message shown.
     */
    private static class ClientRepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ClientRepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ClientGsonProvider implements Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ClientGsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ClientApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ClientApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ClientRxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ClientRxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ClientImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ClientImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * AppManager and the image loader go only to the presenter factory; the model factory gets the
     * repository manager, Gson and Application.
     */
    private static class ClientAppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ClientAppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
