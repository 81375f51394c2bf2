/*
 * Builds the report detail screen's object graph. Builder collects a ClientListView and an
 * AppComponent, and build() refuses to continue unless both are set. The constructor then runs
 * initialize once, which chains providers together. The model, the LaFilePojo and the presenter
 * are wrapped in DoubleCheck, so each is created lazily at most once per component instance. The
 * other providers delegate to AppComponent on every call. inject() reads the presenter and the
 * LaFilePojo from those cached providers and writes them into a ReportDetailPpiActivity.
 */
package com.project.bmp_pipeIndustry.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_pipeIndustry.app.contract.ClientListView;
import com.project.bmp_pipeIndustry.di.module.LaFilePojoFactory;
import com.project.bmp_pipeIndustry.mvp.model.ReportDetailModelPpi;
import com.project.bmp_pipeIndustry.mvp.model.ReportDetailModelPpiFactory;
import com.project.bmp_pipeIndustry.mvp.presenter.ReportDetailPresenterFactory;
import com.project.bmp_pipeIndustry.mvp.presenter.ReportDetailPresenterPpi;
import com.project.bmp_pipeIndustry.mvp.ui.activity.ReportDetailPpiActivity;
import com.project.bmp_pipeIndustry.mvp.ui.activity.ReportDetailPpiActivityMembersInjector;
import com.project.zz_applibrary.pojo.LaFilePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerReportDetailComponent implements ReportDetailComponent {

    private GsonProvider gsonProvider;
    private Provider<ClientListView> reportDetailViewProvider;
    private Provider<ReportDetailModelPpi> reportDetailModelProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ApplicationProvider applicationProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    private Provider<LaFilePojo> laFilePojoProvider;
    /**
     * presenterProvider and laFilePojoProvider are the only fields inject reads. They, like the
     * rest, stay null until initialize has run.
     */
    private Provider<ReportDetailPresenterPpi> presenterProvider;
    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Only reachable through Builder.build, which has already rejected a missing view or AppComponent.
     */
    private DaggerReportDetailComponent(Builder builder) {
        initialize(builder);

    }

    /**
     * Each call returns a new Builder, so values set on one builder are never seen by another.
     */
    public static ReportDetailComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The model factory calls get() on all three AppComponent-backed providers when it
        // constructs the model. Because of DoubleCheck, that happens only on the first request,
        // and later requests reuse the same model.
        this.reportDetailModelProvider = DoubleCheck.provider(ReportDetailModelPpiFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // InstanceFactory always returns the exact view object handed to the builder. Replacing
        // the builder's view after build() has no effect on this component.
        this.reportDetailViewProvider = InstanceFactory.create(builder.reportDetailView);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // LaFilePojoFactory keeps no state and builds a new LaFilePojo on each get(). The
        // DoubleCheck wrapper limits this to one object per component, so any LaFilePojo the
        // presenter obtains here is the same object the activity receives.
        this.laFilePojoProvider =
                DoubleCheck.provider(LaFilePojoFactory.getInstance());
        // The presenter is created once per component. It receives the cached model and
        // LaFilePojo, while the other dependencies are read from AppComponent on each get().
        this.presenterProvider =
                DoubleCheck.provider(
                        ReportDetailPresenterFactory.create(
                                (Provider) reportDetailModelProvider,
                                reportDetailViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                laFilePojoProvider));
    }

    @Override
    public void inject(ReportDetailPpiActivity activity) {
        injectReportDetailPpiActivity(activity);
    }

    /**
     * The presenter is stored in the mPresenter field that BaseActivity declares, then the
     * activity's own pojo field is set. Both values come from cached providers, so injecting
     * twice, or injecting a second activity from the same component, hands over the same presenter
     * and LaFilePojo.
     */
    private ReportDetailPpiActivity injectReportDetailPpiActivity(
            ReportDetailPpiActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        ReportDetailPpiActivityMembersInjector.injectPojo(
                instance, laFilePojoProvider.get());
        return instance;
    }

    /**
     * Each provider below asks AppComponent on every get() and stores nothing. A null result throws
     * NullPointerException with the given message rather than being passed on.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(
                    appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(
                    appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both setters reject null immediately through checkNotNull, so the null checks in build()
     * only catch a setter that was never called. Calling a setter twice keeps the last value.
     */
    public static final class Builder implements ReportDetailComponent.Builder {
        private ClientListView reportDetailView;

        private AppComponent appComponent;

        @Override
        public Builder reportDetailView(ClientListView view) {
            this.reportDetailView = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ReportDetailComponent build() {
            // AppComponent is checked first, so when both values are missing the message names
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (reportDetailView == null) {
                throw new IllegalStateException(ClientListView.class.getCanonicalName() + " must be set");
            }
            // The component reads the builder's fields only during initialize, inside this
            // constructor call.
            return new DaggerReportDetailComponent(this);
        }
    }
}
