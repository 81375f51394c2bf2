/*
 * Builds the object graph for the dynamic parameter detail screen and fills a
 * DynamicParamDetailActivity's presenter and page fields. The builder takes an AppComponent and a
 * DeviceNameView and rejects null or missing ones. initialize then wires six adapters that forward
 * to the AppComponent, memoized providers for the model, presenter and page object, and a
 * fixed-instance provider for the view. The model, presenter and page object are built only when
 * inject first calls get(), and each component instance keeps one of each.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.contract.DeviceNameView;
import com.project.bmp_z_comm.di.pagepojo.DynamicParamDetailPageFactory;
import com.project.bmp_z_comm.mvp.model.DynamicParamDetailModel;
import com.project.bmp_z_comm.mvp.model.DynamicParamDetailModelFactory;
import com.project.bmp_z_comm.mvp.presenter.DynamicParamDetailPresenter;
import com.project.bmp_z_comm.mvp.presenter.DynamicParamDetailPresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.DynamicParamDetailActivity;
import com.project.bmp_z_comm.mvp.ui.activity.DynamicParamDetailActivityInjector;
import com.project.bmp_z_comm.pojo.pagePojo.DynamicParamDetailPagePojo;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component wiring the presenter and page data of {@link DynamicParamDetailActivity}.
 */
public final class DynamicParamDetailComponentImpl implements DynamicParamDetailComponent {
    private Provider<DynamicParamDetailModel> model;
    private Provider<DeviceNameView> view;
    private Provider<DynamicParamDetailPresenter> presenter;
    /**
     * One page object per component. It goes both to the presenter factory and to the activity
     * field in the injector, so the presenter and the activity share it.
     */
    private Provider<DynamicParamDetailPagePojo> pagePojo;
    /**
     * The six adapter fields keep only the AppComponent and ask it again on every get(); nothing
     * is cached in them.
     */
    private RepositoryManagerProvider repositoryManager;
    private GsonProvider gson;
    private ApplicationProvider application;
    private RxErrorHandlerProvider rxErrorHandler;
    private ImageLoaderProvider imageLoader;
    private AppManagerProvider appManager;

    private DynamicParamDetailComponentImpl(DynamicParamDetailComponentBuilderImpl builder) {

        initialize(builder);
    }

    /**
     * Each call returns a fresh builder, and both appComponent and view must be set before
     * build().
     */
    public static DynamicParamDetailComponent.Builder builder() {
        return new DynamicParamDetailComponentBuilderImpl();
    }

    /**
     * Order matters because each field's value is read when it is passed to a factory. A provider
     * assigned after the factory call that uses it would reach that factory as null.
     */
    private void initialize(final DynamicParamDetailComponentBuilderImpl builder) {
        this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
        this.gson = new GsonProvider(builder.appComponent);
        this.application = new ApplicationProvider(builder.appComponent);
        // DoubleCheck makes the first model built the only one this component returns.
        this.model =
                dagger.internal.DoubleCheck.provider(DynamicParamDetailModelFactory.create(repositoryManager, gson, application));
        // InstanceFactory refuses null, but build() has already ensured the view is set.
        this.view = dagger.internal.InstanceFactory.create(builder.view);
        this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoader = new ImageLoaderProvider(builder.appComponent);
        this.appManager = new AppManagerProvider(builder.appComponent);
        this.pagePojo =
                dagger.internal.DoubleCheck.provider(DynamicParamDetailPageFactory.create());
        // Created after pagePojo and the presenter-only adapters because it takes them all as
        // inputs.
        this.presenter =
                dagger.internal.DoubleCheck.provider(
                        DynamicParamDetailPresenterFactory.create(
                                (Provider) model, view, rxErrorHandler, application, imageLoader, appManager, pagePojo));
    }

    /**
     * Repeated calls on the same component hand out the same presenter and page object, while a
     * new component gives new ones.
     */
    @Override
    public void inject(DynamicParamDetailActivity activity) {
        injectDynamicParamDetailActivity(activity);
    }

    /**
     * The first presenter.get() on a component builds the presenter. The page object set next
     * comes from the same memoized provider the presenter received.
     */
    private DynamicParamDetailActivity injectDynamicParamDetailActivity(DynamicParamDetailActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        DynamicParamDetailActivityInjector.injectPage(instance, pagePojo.get());
        return instance;
    }

    /**
     * A setter called twice keeps the later value, and each build() returns a new, independent
     * component.
     */
    private static final class DynamicParamDetailComponentBuilderImpl implements DynamicParamDetailComponent.Builder {
        private AppComponent appComponent;
        private DeviceNameView view;

        @Override
        public DynamicParamDetailComponentBuilderImpl appComponent(AppComponent appComponent) {
            // A null argument fails here with NullPointerException, before build() is reached.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DynamicParamDetailComponentBuilderImpl view(DeviceNameView view) {
            this.view = dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DynamicParamDetailComponent build() {
            // AppComponent is checked first, so when both are missing the message names
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Example: with only appComponent(...) called, build() throws
            // IllegalStateException("com.project.bmp_z_comm.contract.DeviceNameView must be set")
            // here.
            if (view == null) {
                throw new IllegalStateException(DeviceNameView.class.getCanonicalName() + " must be set");
            }
            return new DynamicParamDetailComponentImpl(this);
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from the AppComponent turns into a NullPointerException with this message
            // instead of being passed on to the model.
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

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

    /**
     * Like the other adapters, this one forwards on each get(); AppManager is passed only to the
     * presenter factory.
     */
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
     * Gson is passed only to the model factory.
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
