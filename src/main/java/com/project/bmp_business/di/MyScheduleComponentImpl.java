/*
 * Hand-written Dagger-style component that injects the schedule activity with its presenter and
 * page data. The builder takes a CheckStatusView and the framework AppComponent and refuses to
 * build if either was never set. initialize() chains the providers: framework services are fetched
 * from AppComponent on demand, while the schedule model, page object and presenter are
 * DoubleCheck-cached per component. The page object given to the presenter factory is the same one
 * injected into the activity, so both see the same data.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_business.di.module.MySchedulePageFactory;
import com.project.bmp_business.mvp.model.MyScheduleModel;
import com.project.bmp_business.mvp.model.MyScheduleModelFactory;
import com.project.bmp_business.mvp.presenter.MySchedulePresenter;
import com.project.bmp_business.mvp.presenter.MySchedulePresenterFactory;
import com.project.bmp_business.mvp.ui.activity.MyScheduleActivity;
import com.project.bmp_business.mvp.ui.activity.MyScheduleActivityInjector;
import com.project.bmp_business.contract.CheckStatusView;
import com.project.bmp_business.pojo.MySchedulePagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyScheduleComponentImpl implements MyScheduleComponent {
    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    /**
     * Cached model; the repository manager, Gson and application are fetched only when it is first
     * built.
     */
    private Provider<MyScheduleModel> myScheduleModelProvider;

    /**
     * Wraps the builder's view; every get() returns that object.
     */
    private Provider<CheckStatusView> myScheduleViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * One page object per component, passed to both the presenter factory and the activity.
     */
    private Provider<MySchedulePagePojo> schedulePagePojoProvider;

    /**
     * Single presenter per component, built on the first get().
     */
    private Provider<MySchedulePresenter> presenterProvider;

    /**
     * Returns a fresh builder on each call; separate builders yield components with separate
     * cached objects.
     */
    public static Builder builder() {
        return new MyScheduleComponentBuilder();
    }

    private static final class MyScheduleComponentBuilder implements MyScheduleComponent.Builder {
        private CheckStatusView view;

        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public MyScheduleComponentBuilder view(CheckStatusView view) {
            // Null is rejected here with NullPointerException, before build() runs.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public MyScheduleComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public MyScheduleComponent build() {
            // AppComponent is checked first, then the view; either one missing throws
            // IllegalStateException naming its type.
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(CheckStatusView.class.getCanonicalName() + " must be set");
            }
            return new MyScheduleComponentImpl(this);
        }
    }

    /**
     * Providers are assigned before any factory that takes them; the presenter provider takes
     * seven others, so it must stay last.
     */
    private void initialize(final MyScheduleComponentBuilder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.myScheduleModelProvider = DoubleCheck.provider(MyScheduleModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.myScheduleViewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.schedulePagePojoProvider = DoubleCheck.provider(MySchedulePageFactory.getInstance());
        // Receives providers, not values, so nothing is created until presenterProvider.get() is
        // first called.
        this.presenterProvider = DoubleCheck.provider(MySchedulePresenterFactory.create((Provider) myScheduleModelProvider, myScheduleViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, schedulePagePojoProvider));
    }

    /**
     * Sets the presenter, then the page object; on the first injection both get() calls trigger
     * creation.
     */
    private MyScheduleActivity doInjectMyScheduleActivity(MyScheduleActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        MyScheduleActivityInjector.injectSchedulePojo(instance, schedulePagePojoProvider.get());
        return instance;
    }

    /**
     * Single public entry point; it delegates to the helper that sets both fields.
     */
    @Override
    public void inject(MyScheduleActivity activity) {
        doInjectMyScheduleActivity(activity);
    }

    /**
     * Private: instances come only from build().
     */
    private MyScheduleComponentImpl(MyScheduleComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Adapter provider: each get() asks AppComponent again, keeps no cached value and throws
     * NullPointerException on null; the following adapters behave the same way.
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

    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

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
}
