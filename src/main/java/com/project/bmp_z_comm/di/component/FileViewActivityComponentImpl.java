/*
 * Builds the object graph for the file viewing screen and fills a FileViewActivity's presenter and
 * file list fields. The builder takes an AppComponent and a ContentView and rejects null or
 * missing ones. initialize wires six adapters that forward to the AppComponent, memoized providers
 * for the model, presenter and file list, and a fixed-instance provider for the view. The file
 * list is not given to the presenter; it reaches the activity only through inject. Each component
 * keeps one list, one model and one presenter.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.contract.ContentView;
import com.project.bmp_z_comm.di.pagepojo.LaFileListFactory;
import com.project.bmp_z_comm.mvp.model.FileViewMulModel;
import com.project.bmp_z_comm.mvp.model.FileViewMulModelFactory;
import com.project.bmp_z_comm.mvp.presenter.FileViewMulPresenter;
import com.project.bmp_z_comm.mvp.presenter.FileViewMulPresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewActivity;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewActivityInjector;
import com.project.zz_applibrary.pojo.LaFilePojo;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component wiring the presenter and the file list of {@link FileViewActivity}.
 */
public final class FileViewActivityComponentImpl implements com.project.bmp_z_comm.di.component.FileViewActivityComponent {
    /**
     * One list per component from LaFileListFactory, so every inject on this component passes the
     * same list object.
     */
    private Provider<List<LaFilePojo>> files;
    private Provider<FileViewMulModel> model;
    private Provider<ContentView> view;
    private Provider<FileViewMulPresenter> presenter;
    /**
     * The adapters keep just the AppComponent and call it on every get().
     */
    private RepositoryManagerProvider repositoryManager;
    private GsonProvider gson;
    private ApplicationProvider application;
    private RxErrorHandlerProvider rxErrorHandler;
    private ImageLoaderProvider imageLoader;
    private AppManagerProvider appManager;

    private FileViewActivityComponentImpl(FileViewActivityComponentBuilderImpl builder) {

        initialize(builder);
    }

    /**
     * Each call gives a new builder; both view and appComponent are required.
     */
    public static com.project.bmp_z_comm.di.component.FileViewActivityComponent.Builder builder() {
        return new FileViewActivityComponentBuilderImpl();
    }

    /**
     * Each provider is assigned before the factory call that takes it, because a field read before
     * its assignment would pass null.
     */
    private void initialize(final FileViewActivityComponentBuilderImpl builder) {
        this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
        this.gson = new GsonProvider(builder.appComponent);
        this.application = new ApplicationProvider(builder.appComponent);
        // Memoized, so there is one model per component.
        this.model =
                dagger.internal.DoubleCheck.provider(FileViewMulModelFactory.create(repositoryManager, gson, application));
        this.view = dagger.internal.InstanceFactory.create(builder.view);
        this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoader = new ImageLoaderProvider(builder.appComponent);
        this.appManager = new AppManagerProvider(builder.appComponent);
        // Takes six inputs, none of them the file list. The presenter is built lazily on the first
        // get().
        this.presenter =
                dagger.internal.DoubleCheck.provider(
                        FileViewMulPresenterFactory.create(
                                (Provider) model, view, rxErrorHandler, application, imageLoader, appManager));
        // Assigned last because no other provider depends on it.
        this.files =
                dagger.internal.DoubleCheck.provider(LaFileListFactory.create());
    }

    /**
     * Repeated calls on one component give the same presenter and list, while a new component
     * gives new ones.
     */
    @Override
    public void inject(FileViewActivity activity) {
        injectFileViewActivity(activity);
    }

    /**
     * The presenter is fetched and set first, then the memoized file list; both are built on first
     * use.
     */
    private FileViewActivity injectFileViewActivity(FileViewActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        FileViewActivityInjector.injectFileList(instance, files.get());
        return instance;
    }

    /**
     * Setters replace earlier values, and each build() yields an independent component.
     */
    private static final class FileViewActivityComponentBuilderImpl implements com.project.bmp_z_comm.di.component.FileViewActivityComponent.Builder {
        private AppComponent appComponent;
        private ContentView view;

        @Override
        public FileViewActivityComponentBuilderImpl appComponent(AppComponent appComponent) {
            // Null fails at once with NullPointerException.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public FileViewActivityComponentBuilderImpl view(ContentView view) {
            this.view =dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public com.project.bmp_z_comm.di.component.FileViewActivityComponent build() {
            // Checked before the view, so a builder missing both reports AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Example: without view(...), build() throws
            // IllegalStateException("com.project.bmp_z_comm.contract.ContentView must be set").
            if (view == null) {
                throw new IllegalStateException(ContentView.class.getCanonicalName() + " must be set");
            }
            return new FileViewActivityComponentImpl(this);
        }
    }

    /**
     * Calls appComponent.repositoryManager() on each get(); the model factory is its only user
     * here.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from the AppComponent becomes a NullPointerException with this message.
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Application is passed to both the model and presenter factories.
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
     * Gson feeds only the model factory.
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
     * ImageLoader, AppManager and RxErrorHandler feed only the presenter factory.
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
