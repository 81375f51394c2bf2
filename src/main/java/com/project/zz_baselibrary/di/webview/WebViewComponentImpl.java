package com.project.zz_baselibrary.di.webview;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.a.a.a_2;
import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.jess.arms.c.j;
import com.project.zz_baselibrary.contract.LbWebViewView;
import com.project.zz_baselibrary.app.di.module.WebViewModule_ProvideListFactory;
import com.project.zz_baselibrary.mvp.model.LbWebViewModel;
import com.project.zz_baselibrary.mvp.model.LbWebViewModel_Factory;
import com.project.zz_baselibrary.mvp.presenter.LbWebViewPresenter;
import com.project.zz_baselibrary.mvp.presenter.LbWebViewPresenter_Factory;
import com.project.zz_baselibrary.mvp.ui.LbWebViewActivity;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebViewComponentImpl implements WebViewComponent {
    private AppServiceProvider serviceProvider;

    private GsonProvider gsonProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private AppConfigProvider appConfigProvider;

    private ApplicationProvider applicationProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private Provider<LbWebViewView> viewProvider;

    private Provider<LbWebViewModel> webViewModelProvider;

    private Provider<List<Object>> listProvider;

    private Provider<LbWebViewPresenter> presenterProvider;


    public static WebViewComponent.ComponentBuilder builder() {
        return new WebViewComponentImpl.BuilderImpl();
    }

    private void initialize(final WebViewComponentImpl.BuilderImpl builder) {
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.webViewModelProvider = DoubleCheck.provider(LbWebViewModel_Factory.create(appConfigProvider, gsonProvider, applicationProvider));
        this.viewProvider = InstanceFactory.create(builder.view);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.serviceProvider = new AppServiceProvider(builder.appComponent);
        this.listProvider = DoubleCheck.provider(WebViewModule_ProvideListFactory.create());
        this.presenterProvider = DoubleCheck.provider(LbWebViewPresenter_Factory.create(webViewModelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, serviceProvider, listProvider));
    }


    private LbWebViewActivity injectActivity(LbWebViewActivity instance) {
        com.jess.arms.base.c_2.a(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(LbWebViewActivity activity) {
        injectActivity(activity);
    }

    private WebViewComponentImpl(final WebViewComponentImpl.BuilderImpl builder) {
        initialize(builder);
    }

    private static final class BuilderImpl implements WebViewComponent.ComponentBuilder {
        private a_2 appComponent;

        private LbWebViewView view;

        @Override
        public WebViewComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(LbWebViewView.class.getCanonicalName() + " must be set");
            }

            return new WebViewComponentImpl(this);
        }

        @Override
        public BuilderImpl appComponent(a_2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public BuilderImpl view(LbWebViewView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    private static class AppConfigProvider implements Provider<j> {
        private final a_2 appComponent;

        AppConfigProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public j get() {
            return Preconditions.checkNotNull(appComponent.h(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final a_2 appComponent;

        ApplicationProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final a_2 appComponent;

        GsonProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final a_2 appComponent;

        ErrorHandlerProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<c_2> {
        private final a_2 appComponent;

        ImageLoaderProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public c_2 get() {
            return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppServiceProvider implements Provider<d_2> {
        private final a_2 appComponent;

        AppServiceProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public d_2 get() {
            return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
