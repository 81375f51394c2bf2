/*
 * Assembles the object graph for ReportDetailLfnActivity and injects it. The builder collects an
 * AppComponent and a CheckReportView, and build() rejects either one if it is missing. The private
 * constructor then runs initialize() to wire the providers. Application-wide services reach the
 * graph through small adapter providers that ask AppComponent on every get(). The model, the
 * presenter and the LaFilePojo are wrapped in DoubleCheck, so one component instance creates each
 * of them at most once, and inject() hands the activity the same presenter and LaFilePojo that the
 * presenter itself received.
 */
package com.project.bmp_liftNormal.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_liftNormal.contract.CheckReportView;
import com.project.bmp_liftNormal.di.module.LaFilePojoFactory;
import com.project.bmp_liftNormal.mvp.model.ReportDetailModelLfn;
import com.project.bmp_liftNormal.mvp.model.ReportDetailModelLfnFactory;
import com.project.bmp_liftNormal.mvp.presenter.ReportDetailPresenterFactory;
import com.project.bmp_liftNormal.mvp.presenter.ReportDetailPresenterLfn;
import com.project.bmp_liftNormal.mvp.ui.activity.ReportDetailLfnActivity;
import com.project.bmp_liftNormal.mvp.ui.activity.ReportDetailLfnActivityInjector;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class DaggerReportDetailLfnComponent implements ReportDetailLfnComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    private ApplicationProvider applicationProvider;
    private Provider<ReportDetailModelLfn> reportDetailModelProvider;
    private Provider<CheckReportView> reportDetailViewProvider;
    private GsonProvider gsonProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    private Provider<LaFilePojo> laFilePojoProvider;
    private Provider<ReportDetailPresenterLfn> reportDetailPresenterProvider;

    /**
     * Private so the only way in is build(), which has already checked both builder inputs for
     * null.
     */
    private DaggerReportDetailLfnComponent(DaggerReportDetailLfnComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a new, empty builder; appComponent and reportDetailView must both be set
     * before build().
     */
    public static ReportDetailLfnComponentBuilder builder() {
        return new DaggerReportDetailLfnComponentBuilder();
    }

    /**
     * Order matters because each factory captures the providers passed to it. The AppComponent
     * adapters must exist before the model factory, and the model and LaFilePojo providers must
     * exist before the presenter factory. Nothing is created here; objects are built lazily on the
     * first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DaggerReportDetailLfnComponentBuilder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck makes the first get() build the model from the repository manager, Gson and
        // Application, and every later get() return that same model.
        this.reportDetailModelProvider = DoubleCheck.provider(ReportDetailModelLfnFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Always yields the exact view instance passed to the builder; no new view is made.
        this.reportDetailViewProvider = InstanceFactory.create(builder.reportDetailView);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Cached so the presenter and the activity's filePojo field receive one shared LaFilePojo
        // instead of two separate ones.
        this.laFilePojoProvider = DoubleCheck.provider(LaFilePojoFactory.create());
        this.reportDetailPresenterProvider = DoubleCheck.provider(ReportDetailPresenterFactory.create((Provider) reportDetailModelProvider, reportDetailViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, laFilePojoProvider));
    }

    @Override
    public void inject(ReportDetailLfnActivity activity) {
        injectReportDetailLfnActivity(activity);
    }

    private ReportDetailLfnActivity injectReportDetailLfnActivity(ReportDetailLfnActivity instance) {
        // Getting the presenter first creates the model and the LaFilePojo on first use; the
        // filePojo injection that follows then reuses that cached LaFilePojo.
        BaseActivity_MembersInjector.injectMPresenter(instance, reportDetailPresenterProvider.get());
        ReportDetailLfnActivityInjector.injectFilePojo(instance, laFilePojoProvider.get());
        return instance;
    }

    /**
     * Setters reject null at once through checkNotNull, which throws NullPointerException. build()
     * throws IllegalStateException for any input never set; for example, a builder given only the
     * view fails with the AppComponent class name followed by must be set.
     */
    private static final class DaggerReportDetailLfnComponentBuilder implements ReportDetailLfnComponentBuilder {
        private AppComponent appComponent;

        private CheckReportView reportDetailView;

        @Override
        public ReportDetailLfnComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (reportDetailView == null) {
                throw new IllegalStateException(CheckReportView.class.getCanonicalName() + " must be set");
            }
            return new DaggerReportDetailLfnComponent(this);
        }

        @Override
        public DaggerReportDetailLfnComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DaggerReportDetailLfnComponentBuilder reportDetailView(CheckReportView view) {
            this.reportDetailView = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Each adapter keeps the AppComponent and calls it again on every get() without caching; a
     * null result throws NullPointerException with the message shown. This one feeds the
     * repository manager to the model factory.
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
     * The Application goes to both the model factory and the presenter factory.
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
     * Gson is consumed only by the model factory.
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
     * Used only by the presenter factory, like the image loader and app manager adapters below.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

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
