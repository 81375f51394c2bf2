/*
 * Builds the object graph for the check report detail screen. The builder collects the app-level
 * component and the view, and `initialize` turns them into providers. `inject` then gives the
 * activity its presenter and its file holder. Providers for app-wide services ask the app
 * component again on every `get`, while the model, presenter and file holder are memoized, so each
 * is created once per component instance and reused. `build` needs both `appComponent` and `view`
 * set first, and `inject` can only run on a built component.
 */
package com.project.bmp_vesselpressure.component;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_vesselpressure.mvp.view.CheckReportView;
import com.project.bmp_vesselpressure.module.LaFileFactory;
import com.project.bmp_vesselpressure.mvp.model.ReportDetailModelVps;
import com.project.bmp_vesselpressure.mvp.model.ReportDetailModelVpsFactory;
import com.project.bmp_vesselpressure.mvp.presenter.ReportDetailPresenterVps;
import com.project.bmp_vesselpressure.mvp.presenter.ReportDetailPresenterVpsFactory;
import com.project.bmp_vesselpressure.mvp.ui.activity.ReportDetailVpsActivity;
import com.project.bmp_vesselpressure.mvp.ui.activity.ReportDetailVpsActivityInjector;
import com.project.zz_applibrary.pojo.LaFilePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 检查详情 Component 文件
 */
public final class DaggerReportDetailComponent implements ReportDetailComponent {
    /**
     * Each provider of this kind forwards to one accessor on the app component and throws
     * NullPointerException if that accessor returns null.
     */
    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    /**
     * Assigned in `initialize`. It is memoized, so the presenter and anything else built from this
     * component share one model.
     */
    private Provider<ReportDetailModelVps> reportDetailModelProvider;

    /**
     * Returns the exact view object passed to the builder on every `get`.
     */
    private Provider<CheckReportView> reportDetailViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * Memoized, so the presenter and the activity's `filePojo` field receive the same `LaFilePojo`
     * instance and see each other's changes.
     */
    private Provider<LaFilePojo> laFilePojoProvider;

    private Provider<ReportDetailPresenterVps> reportDetailPresenterProvider;

    /**
     * Private so a component is only made through the builder, which has already checked both
     * inputs.
     */
    private DaggerReportDetailComponent(DaggerReportDetailComponentBuilder builder) {
        initialize(builder);
    }

    public static ReportDetailComponent.ReportDetailComponentBuilder builder() {
        return new DaggerReportDetailComponentBuilder();
    }

    /**
     * Each provider must be assigned before it is handed to a factory that reads it, so the
     * service providers come first, then the model, then the presenter. Nothing is instantiated
     * here; objects are made on the first `get`.
     */
    private void initialize(final DaggerReportDetailComponentBuilder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The model is constructed on the first request, normally the presenter's creation, and
        // that same instance is returned afterwards.
        this.reportDetailModelProvider =
                DoubleCheck.provider(ReportDetailModelVpsFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Wraps the builder's view so the presenter factory can take it as a provider like its
        // other inputs.
        this.reportDetailViewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Must be assigned before the presenter provider, which receives it as its last argument.
        this.laFilePojoProvider = DoubleCheck.provider(LaFileFactory.create());
        // The presenter combines the model, view, error handler, application, image loader, app
        // manager and file holder. Memoizing it means repeated `inject` calls hand the same
        // presenter to the activity.
        this.reportDetailPresenterProvider =
                DoubleCheck.provider(
                        ReportDetailPresenterVpsFactory.create((Provider) reportDetailModelProvider,
                                reportDetailViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                laFilePojoProvider));
    }

    /**
     * The first call to `reportDetailPresenterProvider.get()` triggers creation of the model and
     * presenter. Later calls return the cached instances.
     */
    private ReportDetailVpsActivity injectActivity(ReportDetailVpsActivity instance) {
        // Fills the presenter field that the activity inherits from BaseActivity.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, reportDetailPresenterProvider.get());
        // Hands the activity the same `LaFilePojo` that the presenter was built with.
        ReportDetailVpsActivityInjector.injectFilePojo(instance, laFilePojoProvider.get());

        return instance;
    }

    @Override
    public void inject(ReportDetailVpsActivity activity) {
        injectActivity(activity);
    }

    /**
     * Setters reject null immediately, and `build` rejects any input never set, so a component
     * never exists without both inputs.
     */
    private static final class DaggerReportDetailComponentBuilder implements ReportDetailComponent.ReportDetailComponentBuilder {
        private CheckReportView view;

        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public ReportDetailComponent build() {
            // The checks run in this order, so when both inputs are missing the error names
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(CheckReportView.class.getCanonicalName() + " must be set");
            }
            return new DaggerReportDetailComponent(this);
        }

        @Override
        public DaggerReportDetailComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // A null argument fails here with NullPointerException, which is earlier than
            // `build`'s IllegalStateException.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DaggerReportDetailComponentBuilder view(CheckReportView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Holds only a reference to the app component and looks up the repository manager on each
     * `get`. A null result therefore surfaces at `get` time, not when the component is built.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<com.google.gson.Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.google.gson.Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The same Application lookup serves both the model factory and the presenter factory.
     */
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
