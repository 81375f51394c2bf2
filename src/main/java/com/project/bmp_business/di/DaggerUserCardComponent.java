/*
 * Sets up the user-card screen: from an AppComponent and a RefreshView2 it creates a model, a page
 * object and a presenter, then injects the presenter and page object into UserCardActivity. The
 * Builder insists on both inputs before the private constructor runs initialize, which assigns the
 * model, view and page providers ahead of the presenter provider that depends on them. Memoized
 * providers mean one component instance gives the same presenter and page object to every activity
 * it injects. Nested adapters wrap AppComponent accessors as Provider objects and throw when one
 * returns null.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_business.di.module.UserCardPageFactory;
import com.project.bmp_business.mvp.model.UserCardModel;
import com.project.bmp_business.mvp.model.UserCardModelFactory;
import com.project.bmp_business.mvp.presenter.UserCardPresenter;
import com.project.bmp_business.mvp.presenter.UserCardPresenter_Factory;
import com.project.bmp_business.mvp.ui.activity.UserCardActivity;
import com.project.bmp_business.mvp.ui.activity.UserCardActivityInjector;
import com.project.bmp_business.contract.RefreshView2;
import com.project.bmp_business.pojo.UserCardPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserCardComponent implements UserCardComponent {
    /**
     * Memoized, so the model is built from the repository manager, Gson and Application at most
     * once per component instance.
     */
    private Provider<UserCardModel> userCardModelProvider;

    /**
     * Wraps the RefreshView2 given to view(); build() refuses to proceed without it, so this
     * provider never wraps null.
     */
    private Provider<RefreshView2> moduleInstance;

    /**
     * Memoized over UserCardPageFactory, so the presenter factory and the activity injector share
     * one page object per component.
     */
    private Provider<UserCardPagePojo> userCardPagePojoProvider;

    private Provider<UserCardPresenter> presenterProvider;

    /**
     * Reached only through Builder.build() once both inputs are known to be non-null.
     */
    private DaggerUserCardComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * A new Builder per call, so components built separately share no presenter or page object.
     */
    public static UserCardComponent.UserCardComponentBuilder builder() {
        return new Builder();
    }

    /**
     * The providers passed to the presenter factory are captured as they stand here, so they must
     * be assigned before presenterProvider or the factory would receive null.
     */
    private void initialize(final Builder builder) {
        this.userCardModelProvider = DoubleCheck.provider(UserCardModelFactory.create(new RepositoryManagerProvider(builder.appComponent), new GsonProvider(builder.appComponent), new ApplicationProvider(builder.appComponent)));
        this.moduleInstance = InstanceFactory.create(builder.userCardModule);
        this.userCardPagePojoProvider = DoubleCheck.provider(UserCardPageFactory.getInstance());
        // DoubleCheck makes the presenter a per-component singleton; the inline adapters are fresh
        // objects that read from the same appComponent.
        this.presenterProvider = DoubleCheck.provider(
                UserCardPresenter_Factory.create(
                    (Provider) userCardModelProvider,
                    moduleInstance,
                    new ErrorHandlerProvider(builder.appComponent),
                    new ApplicationProvider(builder.appComponent),
                    new ImageLoaderProvider(builder.appComponent),
                    new AppManagerProvider(builder.appComponent),
                    userCardPagePojoProvider));
    }

    /**
     * Injects the presenter and then the page object, both from memoized providers, so the
     * activity receives the same page object as any other consumer of userCardPagePojoProvider.
     */
    private UserCardActivity injectActivityMembers(UserCardActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        UserCardActivityInjector.injectUserCardPojo(instance, userCardPagePojoProvider.get());
        return instance;
    }

    @Override
    public void inject(UserCardActivity activity) {
        injectActivityMembers(activity);
    }

    /**
     * Stores the inputs until build(); setters reject null through checkNotNull, and a second call
     * overwrites the first.
     */
    private static final class Builder implements UserCardComponent.UserCardComponentBuilder {
        private RefreshView2 userCardModule;

        private AppComponent appComponent;

        @Override
        public UserCardComponent build() {
            // The AppComponent check comes first, so with both inputs missing the error names
            // AppComponent rather than RefreshView2.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (userCardModule == null) {
                throw new IllegalStateException(RefreshView2.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserCardComponent(this);
        }

        @Override
        public Builder view(RefreshView2 userCardModule) {
            this.userCardModule = Preconditions.checkNotNull(userCardModule);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts repositoryManager() to a Provider; each get() asks the AppComponent again and throws
     * NullPointerException with the given message on null.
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
     * Adapter for gson(); the DoubleCheck around the model is what limits how often it is asked.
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
     * Created twice in initialize, once for the model and once for the presenter, both over the
     * same appComponent.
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
     * Used only by the presenter factory, so it is consulted only while the memoized presenter is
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
     * Adapter for appManager(); a null result becomes a NullPointerException on get().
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
