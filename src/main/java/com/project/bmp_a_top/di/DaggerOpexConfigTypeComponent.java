/*
 * Wires the Opex configuration type screen. The Builder takes an AppComponent and a
 * TimedStatusView, build() checks both, and initialize prepares cached providers for the model,
 * the presenter and a list of AL_OpexConfigPojo. The single inject method gives
 * OpexConfigTypeActivity the presenter and that list. Because the list provider is wrapped in
 * DoubleCheck and is also handed to the presenter factory, one component instance yields a single
 * list object for both. The nested providers read app-wide services from the AppComponent on each
 * call and reject null results.
 */
package com.project.bmp_a_top.di;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_a_top.di.providers.OpexConfigListFactory;
import com.project.bmp_a_top.mvp.view.TimedStatusView;
import com.project.bmp_a_top.mvp.model.OpexConfigTypeModel;
import com.project.bmp_a_top.mvp.model.OpexConfigTypeModelFactory;
import com.project.bmp_a_top.mvp.view.OpexConfigModel;
import com.project.bmp_a_top.mvp.presenter.OpexConfigTypePresenter;
import com.project.bmp_a_top.mvp.presenter.OpexConfigTypePresenterFactory;
import com.project.bmp_a_top.mvp.ui.activity.OpexConfigTypeActivity;
import com.project.bmp_a_top.mvp.ui.activity.OpexConfigTypeActivityMembersInjector;
import com.project.zz_applibrary.pojo.AL_OpexConfigPojo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * All fields are set once in initialize, so repeated inject calls reuse the same cached presenter
 * and list.
 */
public final class DaggerOpexConfigTypeComponent implements OpexConfigTypeComponent {
    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    /**
     * The cached model. The presenter factory is its only consumer here, so it is created with the
     * first presenter.
     */
    private Provider<OpexConfigModel> opexConfigTypeModelProvider;

    /**
     * Yields the exact TimedStatusView instance given to the Builder on every get.
     */
    private Provider<TimedStatusView> opexConfigTypeViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * One list per component, shared by the presenter and the activity, so a change through either
     * reference shows in the other.
     */
    private Provider<List<AL_OpexConfigPojo>> opexConfigListProvider;

    /**
     * The cached presenter. Each inject after the first receives the same instance.
     */
    private Provider<OpexConfigTypePresenter> opexConfigTypePresenterProvider;

    @Override
    public void inject(OpexConfigTypeActivity opexConfigTypeActivity) {
        // Delegates to the private helper and drops the instance that the helper returns.
        injectOpexConfigTypeActivity(opexConfigTypeActivity);
    }

    /**
     * Called only from Builder.build(), after both required inputs have passed their null checks.
     */
    private DaggerOpexConfigTypeComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a new Builder each call, and appComponent and view must both be set on it before
     * build().
     */
    public static OpexConfigTypeComponent.Builder builder() {
        return new Builder();
    }

    /**
     * A provider field's value is read when it is passed to a factory, so the model and list
     * providers are assigned before the presenter factory that takes them.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // The model is built lazily from the repository manager, Gson and Application providers,
        // each read from the app component only at that moment.
        this.opexConfigTypeModelProvider =
                DoubleCheck.provider(
                        (Provider) OpexConfigTypeModelFactory.create(
                                repositoryManagerProvider,
                                gsonProvider,
                                applicationProvider));

        this.opexConfigTypeViewProvider = InstanceFactory.create(builder.view);

        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(builder.appComponent);

        this.imageLoaderProvider =
                new ImageLoaderProvider(builder.appComponent);

        this.appManagerProvider =
                new AppManagerProvider(builder.appComponent);

        // getInstance gives an uncached factory. DoubleCheck makes it produce one list for this
        // component.
        this.opexConfigListProvider = DoubleCheck.provider(OpexConfigListFactory.getInstance());

        // The presenter factory receives seven providers, and DoubleCheck keeps the first
        // presenter it builds.
        this.opexConfigTypePresenterProvider =
                DoubleCheck.provider(
                        OpexConfigTypePresenterFactory.create(
                                opexConfigTypeModelProvider,
                                opexConfigTypeViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                opexConfigListProvider));
    }

    private OpexConfigTypeActivity injectOpexConfigTypeActivity(
            OpexConfigTypeActivity instance) {
        // Injecting the presenter first creates it, and the model, on the first call.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, opexConfigTypePresenterProvider.get());
        // Hands over the cached list, the same object that opexConfigListProvider yields for the
        // presenter.
        OpexConfigTypeActivityMembersInjector.injectPojoList(instance, opexConfigListProvider.get());
        return instance;
    }

    /**
     * A builder for {@link OpexConfigTypeComponent}.
     *
     */
    private static final class Builder implements OpexConfigTypeComponent.Builder {
        /**
         * Both fields stay null until set, and build() checks each one before constructing the
         * component.
         */
        private com.jess.arms.di.component.AppComponent appComponent;
        private TimedStatusView view;

        private Builder() {
        }

        @Override
        public OpexConfigTypeComponent build() {
            if (appComponent == null) {
                // A missing AppComponent is reported through an IllegalStateException carrying its
                // canonical class name.
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                // The same check for the view, naming TimedStatusView.
                throw new IllegalStateException(TimedStatusView.class.getCanonicalName() + " must be set");
            }
            // After this the Builder is no longer read: the providers hold the AppComponent and
            // InstanceFactory holds the view.
            return new DaggerOpexConfigTypeComponent(this);
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // A null argument throws NullPointerException right away rather than failing later in
            // build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(TimedStatusView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Forwards every get to the app component without caching, and throws NullPointerException
     * with the message below if the result is null.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding and null check, for the app manager.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(
                    appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves both the model factory and the presenter factory.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the model factory, and asked of the app component on each call.
     */
    private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the app component's Gson each time, and fails on null.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to appComponent.imageLoader() with the same null rule as the other providers.
     */
    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(
                    appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
