/*
 * Wires a ChooseCommActivity to its presenter through a small provider graph built once per
 * component. The Builder takes the AppComponent and a PlainView. initialize creates the app-wide
 * service adapters, then a cached model, then a cached presenter that depends on it. inject sets
 * only the presenter on the activity. The model and presenter are made lazily on the first
 * presenter request and reused after that, while the Application, error handler, image loader and
 * app manager are looked up on the AppComponent at each request.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_z_comm.contract.PlainView;
import com.project.bmp_z_comm.mvp.model.ChooseModelComm;
import com.project.bmp_z_comm.mvp.model.ChooseModelCommFactory;
import com.project.bmp_z_comm.mvp.presenter.ChoosePresenterComm;
import com.project.bmp_z_comm.mvp.presenter.ChoosePresenterCommFactory;
import com.project.bmp_z_comm.mvp.ui.activity.ChooseCommActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChooseCommComponent2 implements ChooseCommComponent {

    /**
     * Every activity passed here on the same component receives the same presenter instance.
     */
    @Override
    public void inject(ChooseCommActivity activity) {
        injectActivity(activity);
    }

    /**
     * Cached by DoubleCheck and built only when the presenter is first built.
     */
    private Provider<ChooseModelComm> model;

    /**
     * Fixed provider over the builder's view.
     */
    private Provider<PlainView> viewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * This is the only binding the activity receives.
     */
    private Provider<ChoosePresenterComm> presenter;

    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    /**
     * Reachable only through Builder.build, which validates both inputs first.
     */
    private ChooseCommComponent2(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a fresh builder; both appComponent(...) and view(...) must be called before build().
     */
    public static ChooseCommComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order follows the dependencies. The model factory captures the repository
     * manager, Gson and Application providers, and the presenter factory captures the model and
     * view providers, so each must be set before the factory that uses it or that factory would
     * hold null.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Double-checked caching gives one model per component even when the first get calls race.
        this.model =
                DoubleCheck.provider(
                        ChooseModelCommFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Never yields null, because the builder rejected a null view.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The raw Provider cast turns off generic checking for the model argument only. The
        // presenter itself is created on the first presenter.get().
        this.presenter =
                DoubleCheck.provider(
                        ChoosePresenterCommFactory.create(
                                (Provider) model,
                                viewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    /**
     * The first presenter.get() is where the presenter and model are actually built; later calls
     * reuse them.
     */
    private ChooseCommActivity injectActivity(ChooseCommActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        return instance;
    }

    /**
     * Each adapter holds the AppComponent reference and asks it for its service on every get,
     * without caching.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // Turns a null result into a NullPointerException with a descriptive message.
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the presenter factory.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the model factory.
     */
    private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the model factory.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the presenter factory.
     */
    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the presenter factory.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Setters may be called in any order and repeated, and the last value wins.
     */
    private static final class Builder implements ChooseCommComponent.Builder {
        private com.jess.arms.di.component.AppComponent appComponent;

        private PlainView view;

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // Fails right away with NullPointerException on null.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(PlainView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ChooseCommComponent build() {
            // For example, calling build() with only view(...) set throws
            // IllegalStateException("com.jess.arms.di.component.AppComponent must be set").
            if (appComponent == null) {
                throw new IllegalStateException(
                        com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(PlainView.class.getCanonicalName() + " must be set");
            }
            // The builder is only read during construction and is not stored.
            return new ChooseCommComponent2(this);
        }
    }
}
