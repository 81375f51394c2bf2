/*
 * Assembles the system-configuration screen: given an AppComponent and a ReloadView, it builds a
 * model, a page object and a presenter, then injects the presenter and the page object into
 * SystemConfigActivity. The Builder validates both inputs before the private constructor runs
 * initialize, which must set the model, view and page providers before the presenter provider that
 * consumes them. Because the model, page and presenter providers are memoized, one component
 * instance hands the same presenter and page object to every activity it injects. Nested adapters
 * expose AppComponent accessors as Provider objects and fail on null results.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_business.di.module.SystemConfigPageFactory;
import com.project.bmp_business.mvp.model.SystemConfigModel;
import com.project.bmp_business.mvp.model.SystemConfigModelFactory;
import com.project.bmp_business.mvp.presenter.SystemConfigPresenter;
import com.project.bmp_business.mvp.presenter.SystemConfigPresenter_Factory;
import com.project.bmp_business.mvp.ui.activity.SystemConfigActivity;
import com.project.bmp_business.mvp.ui.activity.SystemConfigActivityInjector;
import com.project.bmp_business.contract.ReloadView;
import com.project.bmp_business.pojo.SystemConfigPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSystemConfigComponent implements SystemConfigComponent {
    /**
     * Memoized, so the model is created from the repository manager, Gson and Application at most
     * once per component instance.
     */
    private Provider<SystemConfigModel> systemConfigModelProvider;

    /**
     * Wraps the ReloadView given to view(); build() guarantees it is non-null before this provider
     * is created.
     */
    private Provider<ReloadView> moduleInstance;

    /**
     * Memoized on top of SystemConfigPageFactory, so the presenter factory and the activity
     * injector share one page object per component.
     */
    private Provider<SystemConfigPagePojo> systemConfigPagePojoProvider;

    private Provider<SystemConfigPresenter> presenterProvider;

    /**
     * Only invoked from Builder.build(), after both inputs have been checked.
     */
    private DaggerSystemConfigComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call yields a new Builder, so separately built components do not share a presenter or
     * page object.
     */
    public static SystemConfigComponent.SystemConfigComponentBuilder builder() {
        return new Builder();
    }

    /**
     * The presenter factory receives the other provider fields by value at this point, so they
     * must be assigned first or the factory would hold null references.
     */
    private void initialize(final Builder builder) {
        this.systemConfigModelProvider = DoubleCheck.provider(SystemConfigModelFactory.create(new RepositoryManagerProvider(builder.appComponent), new GsonProvider(builder.appComponent), new ApplicationProvider(builder.appComponent)));
        this.moduleInstance = InstanceFactory.create(builder.systemConfigModule);
        this.systemConfigPagePojoProvider = DoubleCheck.provider(SystemConfigPageFactory.getInstance());
        // Wrapping in DoubleCheck makes the presenter a per-component singleton; the inline
        // adapters are new objects but all delegate to the same appComponent.
        this.presenterProvider = DoubleCheck.provider(
                SystemConfigPresenter_Factory.create(
                    (Provider) systemConfigModelProvider,
                    moduleInstance,
                    new ErrorHandlerProvider(builder.appComponent),
                    new ApplicationProvider(builder.appComponent),
                    new ImageLoaderProvider(builder.appComponent),
                    new AppManagerProvider(builder.appComponent),
                    systemConfigPagePojoProvider));
    }

    /**
     * Presenter first, then the page object; both come from memoized providers, so the activity
     * holds the same page object as any other consumer of systemConfigPagePojoProvider.
     */
    private SystemConfigActivity injectActivityMembers(SystemConfigActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        SystemConfigActivityInjector.injectSystemConfigPojo(instance, systemConfigPagePojoProvider.get());
        return instance;
    }

    @Override
    public void inject(SystemConfigActivity activity) {
        injectActivityMembers(activity);
    }

    /**
     * Keeps the inputs until build(); each setter rejects null through checkNotNull and returns
     * this for chaining, and a repeated call replaces the earlier value.
     */
    private static final class Builder implements SystemConfigComponent.SystemConfigComponentBuilder {
        private ReloadView systemConfigModule;

        private AppComponent appComponent;

        @Override
        public SystemConfigComponent build() {
            // AppComponent is validated first, so if both inputs are absent the exception names
            // AppComponent rather than ReloadView.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (systemConfigModule == null) {
                throw new IllegalStateException(ReloadView.class.getCanonicalName() + " must be set");
            }
            return new DaggerSystemConfigComponent(this);
        }

        @Override
        public Builder view(ReloadView systemConfigModule) {
            this.systemConfigModule = Preconditions.checkNotNull(systemConfigModule);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts repositoryManager() to a Provider; get() calls the AppComponent every time and throws
     * NullPointerException with the given message on a null result.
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
     * Adapter for gson(); only the model's DoubleCheck limits how often it is asked.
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
     * Instantiated twice in initialize, once per consumer, both over the same appComponent.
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
     * Given only to the presenter factory, so it is read only while the memoized presenter is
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
     * Adapter for imageLoader(), consumed only by the presenter factory.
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
     * Adapter for appManager(); a null from the accessor becomes a NullPointerException on get().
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
