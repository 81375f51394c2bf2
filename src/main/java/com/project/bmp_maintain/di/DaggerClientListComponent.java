/*
 * Wires the client list activity for Dagger. Builder collects an AppComponent and a
 * ClientListDependencies, build checks both, and the constructor runs initialize, which only
 * assembles providers. Framework services come from AppComponent through small forwarding provider
 * classes. The model, the ClientCache and the presenter are wrapped in DoubleCheck, so each is
 * created once per component on its first get(). inject then sets the activity's presenter and its
 * ClientCache field from those providers.
 */
package com.project.bmp_maintain.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_maintain.contract.ClientListDependencies;
import com.project.bmp_maintain.di.provider.ClientCacheFactory;
import com.project.bmp_maintain.mvp.model.ClientListModelMt;
import com.project.bmp_maintain.mvp.model.ClientListModelMtFactory;
import com.project.bmp_maintain.mvp.presenter.ClientListPresenterMt;
import com.project.bmp_maintain.mvp.presenter.ClientListPresenterMt_Factory;
import com.project.bmp_maintain.mvp.ui.activity.ClientListActivityInjector;
import com.project.bmp_maintain.mvp.ui.activity.ClientListActivityMt;
import com.project.bmp_maintain.pojo.state.ClientCache;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// 甲方列表入口
public final class DaggerClientListComponent implements ClientListComponent{
    /**
     * This provider and the other five AppComponent-backed ones ask AppComponent again on every
     * get(); they keep no instance of their own.
     */
    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    /**
     * Wrapped in DoubleCheck in initialize, so every get() returns the same ClientListModelMt for
     * this component's lifetime.
     */
    private Provider<ClientListModelMt> clientListModelProvider;

    /**
     * Wraps the object given to the builder; get() returns that exact instance each time.
     */
    private Provider<ClientListDependencies> clientListDependenciesProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * Passed to the presenter factory and also read by the activity injection; because it is
     * wrapped in DoubleCheck, every get() yields one ClientCache per component.
     */
    private Provider<ClientCache> clientCacheProvider;

    /**
     * Memoized too, so calling inject twice on one component gives both activities the same
     * presenter.
     */
    private Provider<ClientListPresenterMt> clientListPresenterProvider;


    /**
     * Callers chain appComponent(...) and clientListDependencies(...) and then build(); leaving
     * either out makes build throw.
     */
    public static ClientListComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Assigns providers only; no model, cache or presenter exists until the first get(). Order
     * matters: each provider must be assigned before a later factory receives it, or that factory
     * would be handed a null field.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.clientListModelProvider =
                DoubleCheck.provider(ClientListModelMtFactory.create(repositoryManagerProvider, gsonProvider,applicationProvider));
        // Exposes the builder's view object as a provider, so the presenter factory can take it
        // like its other inputs.
        this.clientListDependenciesProvider = InstanceFactory.create(builder.clientListDependencies);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // DoubleCheck over the cache factory keeps a single ClientCache per component.
        this.clientCacheProvider = DoubleCheck.provider(ClientCacheFactory.getInstance());
        // Arguments follow the parameter order of ClientListPresenterMt_Factory.create: model,
        // view dependencies, error handler, application, image loader, app manager, cache.
        this.clientListPresenterProvider =
                DoubleCheck.provider(
                        ClientListPresenterMt_Factory.create(
                                (Provider) clientListModelProvider,
                                clientListDependenciesProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                clientCacheProvider));
    }

    @Override
    public void inject(ClientListActivityMt activity) {
        injectClientListActivity(activity);
    }

    /**
     * On the first inject, the two get() calls create the presenter and the cache; later calls
     * reuse them. The presenter is set through the BaseActivity injector and the cache through
     * ClientListActivityInjector.
     */
    private ClientListActivityMt injectClientListActivity(ClientListActivityMt instance) {
        // Activity继承传进来的MVP-Presenter类属性
        BaseActivity_MembersInjector.injectMPresenter(instance, clientListPresenterProvider.get()); // 设置初始属性， 参见 BaseActivity页面
        // Activity中 ClientListActivity 中 adapter 设置值，通过Dagger 导入进来
        ClientListActivityInjector.injectField(instance, clientCacheProvider.get());
        return instance;
    }

    /**
     * Private, so the only way to create a component is Builder.build, which has already rejected
     * missing inputs.
     */
    private DaggerClientListComponent(Builder builder) {
        initialize(builder);
    }


    /**
     * Forwards to AppComponent.repositoryManager() on each get(); a null result throws
     * NullPointerException with the given message instead of reaching the model.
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
     * Application is forwarded the same way; both the model factory and the presenter factory
     * receive this provider.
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
     * Forwards the error handler; only the presenter factory takes it.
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

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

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

    /**
     * Holds the two required inputs until build(). Each setter already rejects null, so build only
     * has to catch setters that were never called.
     */
    private static final class Builder implements ClientListComponent.Builder {
        private AppComponent appComponent;

        private ClientListDependencies clientListDependencies;

        @Override
        public ClientListComponent build() {
            // Fails fast with IllegalStateException naming the missing type, before any provider
            // is wired.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (clientListDependencies == null) {
                throw new IllegalStateException(ClientListDependencies.class.getCanonicalName() + " must be set");
            }
            return new DaggerClientListComponent(this);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Preconditions.checkNotNull throws NullPointerException for a null argument;
            // returning this lets calls chain.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder clientListDependencies(ClientListDependencies clientListDependencies) {
            // Same null rejection for the view object, which later backs the InstanceFactory for
            // the dependencies provider.
            this.clientListDependencies = Preconditions.checkNotNull(clientListDependencies);
            return this;
        }
    }
}
