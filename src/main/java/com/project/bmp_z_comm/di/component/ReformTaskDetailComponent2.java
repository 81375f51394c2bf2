/*
 * Assembles the dependencies of ReformTaskDetailActivity without annotation processing, in the
 * Dagger component style. The Builder gathers the AppComponent and a ReformItemView, and build
 * refuses to proceed unless both are present. initialize links small providers over the
 * AppComponent into the model factory, and links those providers, the view and a cached page
 * provider into a cached presenter provider. inject reads the presenter and page from these
 * providers and stores them on the activity. Unlike the model and presenter in some sibling
 * components, the model provider here is the plain factory with no DoubleCheck around it.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.contract.ReformItemView;
import com.project.bmp_z_comm.di.pagepojo.ReformTaskDetailPageFactory;
import com.project.bmp_z_comm.mvp.model.ReformTaskDetailModelFactory;
import com.project.bmp_z_comm.mvp.presenter.ReformTaskDetailPresenter;
import com.project.bmp_z_comm.mvp.presenter.ReformTaskDetailPresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.ReformTaskDetailActivity;
import com.project.bmp_z_comm.mvp.ui.activity.ReformTaskDetailActivityInjector;
import com.project.bmp_z_comm.pojo.pagePojo.ReformTaskDetailPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only builder().build() can create an instance; the private constructor relies on build having
 * validated the Builder.
 */
public final class ReformTaskDetailComponent2 implements ReformTaskDetailComponent {
    private ApplicationProvider applicationProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private GsonProvider gsonProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * DoubleCheck-wrapped, so one page object exists per component and is shared by the presenter
     * and the activity.
     */
    private javax.inject.Provider<ReformTaskDetailPagePojo> reformTaskDetailPagePojoProvider;

    /**
     * Stored as the factory itself, not a caching wrapper, so nothing in this class keeps the
     * model. Whether a later get yields a new model is up to ReformTaskDetailModelFactory.
     */
    private ReformTaskDetailModelFactory reformTaskDetailModelProvider;

    private javax.inject.Provider<ReformTaskDetailPresenter> reformTaskDetailPresenterProvider;

    /**
     * Wraps the ReformItemView from the Builder; despite the field name it provides a
     * ReformItemView.
     */
    private Provider<ReformItemView> actionBaseViewProvider;

    private ReformTaskDetailComponent2(Builder builder) {
        initialize(builder);
    }

    /**
     * Callers chain appComponent and view on the returned Builder, then call build; leaving either
     * unset makes build throw.
     */
    public static ReformTaskDetailComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Only wiring happens here; objects are made lazily when get is first called on the presenter
     * or page provider.
     */
    private void initialize(final Builder builder) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The factory receives the providers, not their values, so AppComponent methods are not
        // called until a model is requested.
        this.reformTaskDetailModelProvider = ReformTaskDetailModelFactory
                .create(repositoryManagerProvider, gsonProvider, applicationProvider);
        this.actionBaseViewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.reformTaskDetailPagePojoProvider = DoubleCheck
                .provider(ReformTaskDetailPageFactory.create());
        // Cached, so the presenter, and through it the model request, is created once for this
        // component on the first inject.
        this.reformTaskDetailPresenterProvider = DoubleCheck
                .provider(ReformTaskDetailPresenterFactory.create((Provider) reformTaskDetailModelProvider,
                        actionBaseViewProvider,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider,
                        reformTaskDetailPagePojoProvider));
    }

    /**
     * The presenter is resolved before the page, but both reach the same cached page provider, so
     * the activity's page is the presenter's page.
     */
    private ReformTaskDetailActivity injectReformTaskDetailActivity(ReformTaskDetailActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, reformTaskDetailPresenterProvider.get());
        ReformTaskDetailActivityInjector.injectPage(instance, reformTaskDetailPagePojoProvider.get());

        return instance;
    }


    @Override
    public void inject(ReformTaskDetailActivity instance) {
        injectReformTaskDetailActivity(instance);
    }

    /**
     * Setters fail fast on null through Preconditions.checkNotNull; build then only has to catch
     * values that were never set.
     */
    private static final class Builder implements ReformTaskDetailComponent.Builder {
        private ReformItemView view;
        private AppComponent appComponent;

        private Builder() {
        }

        @Override
        public ReformTaskDetailComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // With view set through its setter this cannot be null, so this branch means view was
            // never called.
            if (view == null) {
                throw new IllegalStateException(ReformItemView.class.getCanonicalName() + " must be set");
            }
            return new ReformTaskDetailComponent2(this);
        }


        @Override
        public Builder appComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public Builder view(ReformItemView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Each provider below holds the AppComponent and calls the matching method on every get
     * without caching. A null result throws NullPointerException with the given message rather
     * than passing null into the model or presenter.
     */
    private static class RepositoryManagerProvider implements javax.inject.Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements javax.inject.Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements javax.inject.Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements javax.inject.Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements javax.inject.Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
