/*
 * Builds one object graph shared by the face authentication and face collection screens, and fills
 * either activity's presenter and page fields. The builder takes an AppComponent and a
 * FaceBindView and rejects null or missing ones. initialize wires six adapters that forward to the
 * AppComponent, memoized providers for the page object, model and presenter, and a fixed-instance
 * provider for the view. The single FacePagePojo goes to the model factory, the presenter factory
 * and each injected activity, so within one component they all work on the same object.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.contract.FaceBindView;
import com.project.bmp_z_comm.di.pagepojo.FacePageFactory;
import com.project.bmp_z_comm.mvp.model.FaceModel;
import com.project.bmp_z_comm.mvp.model.FaceModelFactory;
import com.project.bmp_z_comm.mvp.presenter.FacePresenter;
import com.project.bmp_z_comm.mvp.presenter.FacePresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.FaceAuthActivity;
import com.project.bmp_z_comm.mvp.ui.activity.FaceAuthActivityInjector;
import com.project.bmp_z_comm.mvp.ui.activity.FaceCollectActivity;
import com.project.bmp_z_comm.mvp.ui.activity.FaceCollectActivityInjector;
import com.project.bmp_z_comm.pojo.pagePojo.FacePagePojo;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component shared by the face auth and face collect screens; both get the same presenter and page data.
 */
public final class FaceComponentImpl implements FaceComponent {
    private Provider<FaceModel> model;
    private Provider<FaceBindView> view;
    private Provider<FacePresenter> presenter;
    /**
     * Shared by the model, the presenter and both activity types; DoubleCheck guarantees one
     * instance per component.
     */
    private Provider<FacePagePojo> pagePojo;
    /**
     * The adapter fields hold only the AppComponent and query it on every get().
     */
    private RepositoryManagerProvider repositoryManager;
    private GsonProvider gson;
    private ApplicationProvider application;
    private RxErrorHandlerProvider rxErrorHandler;
    private ImageLoaderProvider imageLoader;
    private AppManagerProvider appManager;

    private FaceComponentImpl(FaceComponentBuilderImpl builder) {

        initialize(builder);
    }

    /**
     * Returns a fresh builder on each call; builders share nothing.
     */
    public static FaceComponent.Builder builder() {
        return new FaceComponentBuilderImpl();
    }

    /**
     * pagePojo is assigned before model because the model factory takes it. If it were assigned
     * later, the factory would receive null.
     */
    private void initialize(final FaceComponentBuilderImpl builder) {
        this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
        this.gson = new GsonProvider(builder.appComponent);
        this.application = new ApplicationProvider(builder.appComponent);
        this.pagePojo =
                dagger.internal.DoubleCheck.provider(FacePageFactory.create());
        // Memoized, so there is one model per component.
        this.model =
                dagger.internal.DoubleCheck.provider(FaceModelFactory.create(repositoryManager, gson, application, pagePojo));
        this.view = dagger.internal.InstanceFactory.create(builder.view);
        this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoader = new ImageLoaderProvider(builder.appComponent);
        this.appManager = new AppManagerProvider(builder.appComponent);
        // Gets the same pagePojo provider as the model, so the presenter and the model see the
        // same page object.
        this.presenter =
                dagger.internal.DoubleCheck.provider(
                        FacePresenterFactory.create(
                                (Provider) model, view, rxErrorHandler, application, imageLoader, appManager, pagePojo));
    }

    /**
     * Injecting both a FaceAuthActivity and a FaceCollectActivity from one component gives them
     * the same presenter. That presenter is bound to the single FaceBindView given to the builder.
     */
    @Override
    public void inject(FaceAuthActivity activity) {
        injectFaceAuthActivity(activity);
    }

    @Override
    public void injectCollect(FaceCollectActivity member) {
        injectFaceCollectActivity(member);
    }

    /**
     * The first presenter.get() builds the presenter, and later injections reuse it. The page
     * object comes from the same memoized provider the model and presenter received.
     */
    private FaceAuthActivity injectFaceAuthActivity(FaceAuthActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        FaceAuthActivityInjector.injectPage(instance, pagePojo.get());
        return instance;
    }

    /**
     * Same steps as for the auth screen, but through the collect activity's own page injector.
     */
    private FaceCollectActivity injectFaceCollectActivity(FaceCollectActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        FaceCollectActivityInjector.injectPage(instance, pagePojo.get());
        return instance;
    }

    /**
     * Later setter calls replace earlier values. Every build() makes a separate component with its
     * own page object, model and presenter.
     */
    private static final class FaceComponentBuilderImpl implements FaceComponent.Builder {
        private AppComponent appComponent;
        private FaceBindView view;

        @Override
        public FaceComponentBuilderImpl appComponent(AppComponent appComponent) {
            // Null is rejected immediately with NullPointerException.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public FaceComponentBuilderImpl view(FaceBindView view) {
            this.view = dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public FaceComponent build() {
            // Checked before the view, so if both are missing only AppComponent is reported.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Example: if view is never set, build() throws
            // IllegalStateException("com.project.bmp_z_comm.contract.FaceBindView must be set").
            if (view == null) {
                throw new IllegalStateException(FaceBindView.class.getCanonicalName() + " must be set");
            }
            return new FaceComponentImpl(this);
        }
    }

    /**
     * Asks appComponent.repositoryManager() anew on every get(); nothing is stored.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null answer from the AppComponent becomes a NullPointerException with this
            // message.
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Application goes to both the model and presenter factories.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Gson is used only by the model factory.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * ImageLoader, like AppManager and RxErrorHandler, is used only by the presenter factory.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
