/*
 * Wires the maintenance task add activity for Dagger. The Builder needs an AppComponent and a
 * MaintainTaskAddDependencies, and build checks both before the constructor runs initialize.
 * Framework services are forwarded from AppComponent through small provider classes. The
 * MtTaskAddModel, the MaintainSession and the MtTaskAddPresenter are each DoubleCheck-wrapped, so
 * they are built on first request and reused for the component's lifetime. inject gives the
 * activity the presenter and the MaintainSession.
 */
package com.project.bmp_maintain.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_maintain.contract.MaintainTaskAddDependencies;
import com.project.bmp_maintain.di.provider.MaintainSessionFactory;
import com.project.bmp_maintain.mvp.model.MtTaskAddModel;
import com.project.bmp_maintain.mvp.model.MtTaskAddModelFactory;
import com.project.bmp_maintain.mvp.presenter.MtTaskAddPresenter;
import com.project.bmp_maintain.mvp.presenter.MtTaskAddPresenterFactory;
import com.project.bmp_maintain.mvp.ui.activity.MtTaskAddActivity;
import com.project.bmp_maintain.mvp.ui.activity.MtTaskAddActivityInjector;
import com.project.bmp_maintain.pojo.state.MaintainSession;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMaintainTaskAddComponent implements MtTaskAddComponent {

    /**
     * This and the five similar forwarding providers call AppComponent on every get(), so any
     * reuse of those services depends on AppComponent, not on this class.
     */
    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    /**
     * DoubleCheck keeps one MtTaskAddModel per component, created the first time the presenter
     * factory asks for it.
     */
    private Provider<MtTaskAddModel> maintainTaskAddModelProvider;

    /**
     * Wraps the builder's view object; get() always returns that same reference.
     */
    private Provider<MaintainTaskAddDependencies> maintainTaskAddDependenciesProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * One MaintainSession per component, handed both to the presenter factory and to the
     * activity's injected field.
     */
    private Provider<MaintainSession> maintainSessionProvider;

    /**
     * Memoized, so repeated inject calls on this component share one presenter.
     */
    private Provider<MtTaskAddPresenter> maintainTaskAddPresenterProvider;

    /**
     * Chain appComponent(...) and maintainTaskAddDependencies(...) before build(), or build throws
     * IllegalStateException.
     */
    public static MtTaskAddComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Only creates providers; objects appear on the first get(). Each provider must be assigned
     * before it is handed to a later factory, since a factory given a still-null field would keep
     * null.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Built from the repository manager, Gson and application providers set just above.
        this.maintainTaskAddModelProvider =
                DoubleCheck.provider(MtTaskAddModelFactory.create(repositoryManagerProvider, gsonProvider,applicationProvider));
        this.maintainTaskAddDependenciesProvider = InstanceFactory.create(builder.maintainTaskAddDependencies);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // DoubleCheck over MaintainSessionFactory's instance gives a single MaintainSession per
        // component.
        this.maintainSessionProvider = DoubleCheck.provider(MaintainSessionFactory.getInstance());
        // Arguments follow MtTaskAddPresenterFactory.create's parameter order: model, view
        // dependencies, error handler, application, image loader, app manager, session.
        this.maintainTaskAddPresenterProvider =
                DoubleCheck.provider(MtTaskAddPresenterFactory.create(
                        (Provider) maintainTaskAddModelProvider,
                        maintainTaskAddDependenciesProvider,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider,
                        maintainSessionProvider
                ));
    }

    @Override
    public void inject(MtTaskAddActivity activity) {
        injectMaintainTaskAddActivity(activity);
    }

    /**
     * The first inject triggers creation of the presenter and MaintainSession; later injects on
     * this component reuse both. The presenter is set via BaseActivity_MembersInjector and the
     * session via MtTaskAddActivityInjector.
     */
    private MtTaskAddActivity injectMaintainTaskAddActivity(MtTaskAddActivity instance) {
        // Activity继承传进来的MVP-Presenter类属性
        BaseActivity_MembersInjector.injectMPresenter(instance, maintainTaskAddPresenterProvider.get()); // 设置初始属性， 参见 BaseActivity页面
        // Activity中 MaintainTaskAddActivity 中 adapter 设置值
        MtTaskAddActivityInjector.injectField(instance, maintainSessionProvider.get());
        return instance;
    }

    /**
     * Private; only Builder.build calls it, after confirming both inputs are set.
     */
    private DaggerMaintainTaskAddComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Forwards to AppComponent.repositoryManager() each time and turns a null result into a
     * NullPointerException with the shown message.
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
     * Application forwarding; the model factory and the presenter factory share this provider.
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
     * Forwards the error handler, which only the presenter factory receives.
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
     * Keeps the two required inputs until build(). Null is refused in the setters, so build checks
     * only for missing calls.
     */
    private static final class Builder implements MtTaskAddComponent.Builder {
        private AppComponent appComponent;

        private MaintainTaskAddDependencies maintainTaskAddDependencies;

        @Override
        public MtTaskAddComponent build() {
            // Throws IllegalStateException naming AppComponent if it was never set, before any
            // wiring.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The view object is required as well, because the presenter factory is given its
            // provider.
            if (maintainTaskAddDependencies == null) {
                throw new IllegalStateException(MaintainTaskAddDependencies.class.getCanonicalName() + " must be set");
            }
            return new DaggerMaintainTaskAddComponent(this);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Null throws NullPointerException at once; returning this allows chaining.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder maintainTaskAddDependencies(MaintainTaskAddDependencies maintainTaskAddDependencies) {
            // Same null check for the view object, which becomes the InstanceFactory-backed
            // dependencies provider.
            this.maintainTaskAddDependencies = Preconditions.checkNotNull(maintainTaskAddDependencies);
            return this;
        }
    }
}
