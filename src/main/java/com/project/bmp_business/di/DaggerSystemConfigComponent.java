package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.a.a.a_2;
import com.jess.arms.c.d_2;
import com.jess.arms.c.j;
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

/**
 * One instance holds a single presenter and a single page pojo. Injecting a second activity
 * through it shares both.
 */
public final class DaggerSystemConfigComponent implements SystemConfigComponent {
    private Provider<SystemConfigModel> systemConfigModelProvider;

    private Provider<ReloadView> moduleInstance;

    private Provider<SystemConfigPagePojo> systemConfigPagePojoProvider;

    private Provider<SystemConfigPresenter> presenterProvider;

    private DaggerSystemConfigComponent(Builder builder) {
        initialize(builder);
    }

    public static SystemConfigComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The model and page pojo providers must be assigned before the presenter factory reads those
     * fields. Moving them after it would pass nulls.
     */
    private void initialize(final Builder builder) {
        // DoubleCheck builds the model on the first get() and returns that same object afterwards.
        this.systemConfigModelProvider = DoubleCheck.provider(SystemConfigModelFactory.create(new AppManagerProvider(builder.appComponent), new GsonProvider(builder.appComponent), new ApplicationProvider(builder.appComponent)));
        // Holds the view given to dataManager. build() has already refused a missing value.
        this.moduleInstance = InstanceFactory.create(builder.systemConfigModule);
        // The presenter and the activity receive the same pojo object, so state written by one is
        // visible to the other.
        this.systemConfigPagePojoProvider = DoubleCheck.provider(SystemConfigPageFactory.getInstance());
        this.presenterProvider = DoubleCheck.provider(
                SystemConfigPresenter_Factory.create(
                    systemConfigModelProvider,
                    moduleInstance,
                    new ErrorHandlerProvider(builder.appComponent),
                    new ApplicationProvider(builder.appComponent),
                    new RepositoryManagerProvider(builder.appComponent),
                    new ImageLoaderProvider(builder.appComponent),
                    systemConfigPagePojoProvider));
    }

    /**
     * The first call here creates the model and the presenter lazily through
     * presenterProvider.get().
     */
    private SystemConfigActivity injectActivityMembers(SystemConfigActivity instance) {
        com.jess.arms.base.c_2.a(instance, presenterProvider.get());
        SystemConfigActivityInjector.injectSystemConfigPojo(instance, systemConfigPagePojoProvider.get());
        return instance;
    }

    @Override
    public void inject(SystemConfigActivity activity) {
        injectActivityMembers(activity);
    }

    /**
     * dataManager stores the value bound as moduleInstance. Null arguments throw
     * NullPointerException. build() throws IllegalStateException unless both setters were called.
     */
    private static final class Builder implements SystemConfigComponent.Builder {
        private ReloadView systemConfigModule;

        private a_2 appComponent;

        @Override
        public SystemConfigComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
            }
            if (systemConfigModule == null) {
                throw new IllegalStateException(ReloadView.class.getCanonicalName() + " must be set");
            }
            return new DaggerSystemConfigComponent(this);
        }

        @Override
        public Builder dataManager(ReloadView systemConfigModule) {
            this.systemConfigModule = Preconditions.checkNotNull(systemConfigModule);
            return this;
        }

        @Override
        public Builder appComponent(a_2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each wrapper queries appComponent on every get() without caching. A null result fails with
     * NullPointerException instead of being injected.
     */
    private static class AppManagerProvider implements Provider<j> {
        private final a_2 appComponent;

        AppManagerProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public j get() {
            return Preconditions.checkNotNull(appComponent.h(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final a_2 appComponent;

        GsonProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final a_2 appComponent;

        ApplicationProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final a_2 appComponent;

        ErrorHandlerProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements Provider<com.jess.arms.b.e.c_2> {
        private final a_2 appComponent;

        RepositoryManagerProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.b.e.c_2 get() {
            return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<d_2> {
        private final a_2 appComponent;

        ImageLoaderProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public d_2 get() {
            return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
