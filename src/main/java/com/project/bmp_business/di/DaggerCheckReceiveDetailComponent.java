/*
 * Wires the check-receive detail screen: from an AppComponent and a DialogView it builds a model,
 * a presenter and a detail-page object, then injects the presenter and that page object into
 * CheckReceiveDetailActivity. The Builder gathers both inputs and refuses null or missing ones
 * before the private constructor calls initialize. The model, page-object and presenter providers
 * are memoized, so repeated inject calls on one component receive the same presenter and page
 * object. Small nested adapters turn AppComponent accessors into Provider objects and throw when
 * an accessor returns null.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_business.di.module.CheckReceiveDetailPageFactory;
import com.project.bmp_business.mvp.model.CheckReceiveDetailModel;
import com.project.bmp_business.mvp.model.CheckReceiveDetailModelFactory;
import com.project.bmp_business.mvp.presenter.CheckReceiveDetailPresenter;
import com.project.bmp_business.mvp.presenter.CheckReceiveDetailPresenter_Factory;
import com.project.bmp_business.mvp.ui.activity.CheckReceiveDetailActivity;
import com.project.bmp_business.mvp.ui.activity.CheckReceiveDetailActivityInjector;
import com.project.bmp_business.contract.DialogView;
import com.project.bmp_business.pojo.CheckReceiveDetailPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCheckReceiveDetailComponent implements CheckReceiveDetailComponent {
    /**
     * Memoized, so the model is built from the repository manager, Gson and Application at most
     * once per component instance.
     */
    private Provider<CheckReceiveDetailModel> checkReceiveDetailModelProvider;

    /**
     * Wraps the DialogView passed to view(), which the builder keeps in a field named
     * checkReceiveDetailModule; build() has already refused a missing value.
     */
    private Provider<DialogView> moduleInstance;

    /**
     * Memoized on top of CheckReceiveDetailPageFactory, so the presenter factory and the activity
     * injector draw one page object per component.
     */
    private Provider<CheckReceiveDetailPagePojo> checkReceiveDetailPagePojoProvider;

    private Provider<CheckReceiveDetailPresenter> presenterProvider;

    /**
     * Only called from Builder.build() after both inputs are verified non-null.
     */
    private DaggerCheckReceiveDetailComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a new Builder each time, so each built component owns its own presenter and page
     * object.
     */
    public static CheckReceiveDetailComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Providers feeding the presenter factory must be assigned before presenterProvider, since the
     * factory captures the provider objects at this point and a still-null field would be handed
     * over as null.
     */
    private void initialize(final Builder builder) {
        this.checkReceiveDetailModelProvider = DoubleCheck.provider(CheckReceiveDetailModelFactory.create(new RepositoryManagerProvider(builder.appComponent), new GsonProvider(builder.appComponent), new ApplicationProvider(builder.appComponent)));
        this.moduleInstance = InstanceFactory.create(builder.checkReceiveDetailModule);
        this.checkReceiveDetailPagePojoProvider = DoubleCheck.provider(CheckReceiveDetailPageFactory.getInstance());
        // DoubleCheck turns the presenter into a per-component singleton; the four adapters
        // created inline are fresh objects that all read from the same appComponent.
        this.presenterProvider = DoubleCheck.provider(
                CheckReceiveDetailPresenter_Factory.create(
                    (Provider) checkReceiveDetailModelProvider,
                    moduleInstance,
                    new ErrorHandlerProvider(builder.appComponent),
                    new ApplicationProvider(builder.appComponent),
                    new ImageLoaderProvider(builder.appComponent),
                    new AppManagerProvider(builder.appComponent),
                    checkReceiveDetailPagePojoProvider));
    }

    /**
     * Injects the presenter first, then the detail-page object; both come from memoized providers,
     * so the activity receives the same page object as any other consumer of
     * checkReceiveDetailPagePojoProvider.
     */
    private CheckReceiveDetailActivity injectActivityMembers(CheckReceiveDetailActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        CheckReceiveDetailActivityInjector.injectDetailPojo(instance, checkReceiveDetailPagePojoProvider.get());
        return instance;
    }

    @Override
    public void inject(CheckReceiveDetailActivity activity) {
        injectActivityMembers(activity);
    }

    /**
     * Holds the two inputs until build(); setters reject null through checkNotNull, and a repeated
     * call overwrites the earlier value.
     */
    private static final class Builder implements CheckReceiveDetailComponent.Builder {
        private DialogView checkReceiveDetailModule;

        private AppComponent appComponent;

        @Override
        public CheckReceiveDetailComponent build() {
            // The AppComponent check runs first, so with both inputs missing the message names
            // AppComponent, not DialogView.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (checkReceiveDetailModule == null) {
                throw new IllegalStateException(DialogView.class.getCanonicalName() + " must be set");
            }
            return new DaggerCheckReceiveDetailComponent(this);
        }

        @Override
        public Builder view(DialogView checkReceiveDetailModule) {
            this.checkReceiveDetailModule = Preconditions.checkNotNull(checkReceiveDetailModule);
            return this;
        }

        /**
         * activityComponent() is the setter for the AppComponent dependency; build() fails unless
         * it was called with a non-null value.
         */
        @Override
        public Builder activityComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts repositoryManager() to a Provider; every get() asks the AppComponent again and throws
     * NullPointerException with the given message if it returns null.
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
     * Adapter for gson(); it does no caching itself, so the model's DoubleCheck is what limits how
     * often it is asked.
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
     * Created twice in initialize, for the model and for the presenter, each wrapping the same
     * appComponent.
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
     * Handed only to the presenter factory, so it is consulted only while the memoized presenter
     * is being created.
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
     * Adapter for imageLoader(), used only by the presenter factory.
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
     * Adapter for appManager(); a null from the accessor surfaces as NullPointerException on
     * get().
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
