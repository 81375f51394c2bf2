/*
 * Builds the object graph for the image and video file fragments and fills their presenter field.
 * The builder takes an AppComponent and a FollowView and rejects null or missing ones. initialize
 * wires six adapters that forward to the AppComponent, memoized providers for the model and
 * presenter, and a fixed-instance provider for the view. Both fragment types receive the same
 * presenter from one component, and that presenter is tied to the one FollowView given to the
 * builder. No page or list object is injected here.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.contract.FollowView;
import com.project.bmp_z_comm.fileview.video.ImageFileViewFragment;
import com.project.bmp_z_comm.fileview.video.VideoFileFragment;
import com.project.bmp_z_comm.mvp.model.FileViewBaseModel;
import com.project.bmp_z_comm.mvp.model.FileViewBaseModelFactory;
import com.project.bmp_z_comm.mvp.presenter.FileViewBasePresenter;
import com.project.bmp_z_comm.mvp.presenter.FileViewBasePresenterFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component injecting the shared file view presenter into the image and video file fragments.
 */
public final class FileViewBaseComponentImpl implements com.project.bmp_z_comm.di.component.ScopedComponent {
    /**
     * Holds the builder's FollowView; every get() returns that one instance.
     */
    private Provider<FollowView> view;
    private Provider<FileViewBaseModel> model;
    /**
     * Memoized, so there is one presenter per component, shared by every fragment it injects.
     */
    private Provider<FileViewBasePresenter> presenter;
    /**
     * The adapter fields keep only the AppComponent and query it on every get().
     */
    private RepositoryManagerProvider repositoryManager;
    private GsonProvider gson;
    private ApplicationProvider application;
    private RxErrorHandlerProvider rxErrorHandler;
    private ImageLoaderProvider imageLoader;
    private AppManagerProvider appManager;

    private FileViewBaseComponentImpl(FileViewBaseComponentBuilderImpl builder) {

        initialize(builder);
    }

    /**
     * Returns a fresh builder; view and appComponent must both be set before build().
     */
    public static com.project.bmp_z_comm.di.component.ScopedComponent.Builder builder() {
        return new FileViewBaseComponentBuilderImpl();
    }

    /**
     * The model is created before the presenter because the presenter factory takes the model
     * provider. A field read before its assignment would pass null.
     */
    private void initialize(final FileViewBaseComponentBuilderImpl builder) {
        this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
        this.gson = new GsonProvider(builder.appComponent);
        this.application = new ApplicationProvider(builder.appComponent);
        this.model =
                dagger.internal.DoubleCheck.provider(FileViewBaseModelFactory.create(repositoryManager, gson, application));
        // InstanceFactory refuses null, but build() has already checked the view.
        this.view = dagger.internal.InstanceFactory.create(builder.view);
        this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoader = new ImageLoaderProvider(builder.appComponent);
        this.appManager = new AppManagerProvider(builder.appComponent);
        // Takes six inputs. The presenter is built only on the first presenter.get().
        this.presenter =
                dagger.internal.DoubleCheck.provider(
                        FileViewBasePresenterFactory.create(
                                (Provider) model, view, rxErrorHandler, application, imageLoader, appManager));
    }

    /**
     * Injecting an ImageFileViewFragment and a VideoFileFragment from one component gives both the
     * same presenter.
     */
    @Override
    public void inject(ImageFileViewFragment fragment) {
        injectImageFileViewFragment(fragment);
    }

    @Override
    public void injectSecond(VideoFileFragment fragment) {
        injectVideoFileFragment(fragment);
    }

    /**
     * The first presenter.get() builds the presenter, and later fragments from this component
     * reuse it. Only the base fragment's presenter field is set.
     */
    private ImageFileViewFragment injectImageFileViewFragment(ImageFileViewFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
        return instance;
    }

    /**
     * Same single step as for the image fragment.
     */
    private VideoFileFragment injectVideoFileFragment(VideoFileFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
        return instance;
    }

    /**
     * Setters overwrite earlier values. Each build() creates a separate component, so fragments
     * injected by different components get different presenters.
     */
    private static final class FileViewBaseComponentBuilderImpl implements com.project.bmp_z_comm.di.component.ScopedComponent.Builder {
        private AppComponent appComponent;
        private FollowView view;

        @Override
        public FileViewBaseComponentBuilderImpl appComponent(AppComponent appComponent) {
            // A null argument fails here with NullPointerException.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public FileViewBaseComponentBuilderImpl view(FollowView view) {
            this.view = dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ScopedComponent build() {
            // Checked first, so a builder missing both inputs reports AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Example: without view(...), build() throws
            // IllegalStateException("com.project.bmp_z_comm.contract.FollowView must be set").
            if (view == null) {
                throw new IllegalStateException(FollowView.class.getCanonicalName() + " must be set");
            }
            return new FileViewBaseComponentImpl(this);
        }
    }

    /**
     * Forwards to appComponent.repositoryManager() on each get(); only the model factory uses it.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from the AppComponent is turned into a NullPointerException with this
            // message.
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Application reaches both the model and presenter factories.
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
     * Gson reaches only the model factory.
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
     * ImageLoader, AppManager and RxErrorHandler reach only the presenter factory.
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
