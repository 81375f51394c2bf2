/*
 * Implements WebViewComponent by wiring providers. The builder collects the AppComponent and the
 * view, and initialize turns each AppComponent accessor into a Provider. Those providers feed the
 * model, list and presenter factories. inject builds the presenter on first use and sets it into
 * the activity's mPresenter field. Providers wrapped in DoubleCheck cache their first result, so
 * one component instance yields a single model, list and presenter however many times inject runs.
 */
package com.project.zz_baselibrary.di.webview;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.zz_baselibrary.contract.LbWebViewView;
import com.project.zz_baselibrary.base.di.module.ListFactory;
import com.project.zz_baselibrary.contract.LbBaseContract;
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

    /**
     * Typed as the contract interface; the raw cast in initialize lets the model factory's
     * provider be stored here.
     */
    private Provider<LbBaseContract> webViewModelProvider;

    private Provider<List<Object>> listProvider;

    private Provider<LbWebViewPresenter> presenterProvider;


    public static WebViewComponent.ComponentBuilder builder() {
        return new WebViewComponentImpl.BuilderImpl();
    }

    /**
     * Order matters: every provider passed to a factory must already be assigned, or the factory
     * captures null. That is why the model and presenter lines come after their inputs.
     */
    private void initialize(final WebViewComponentImpl.BuilderImpl builder) {
        this.appConfigProvider = new AppConfigProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Memoized, so the model is built once per component and reused by the presenter.
        this.webViewModelProvider = DoubleCheck.provider((Provider) LbWebViewModel_Factory.create(appConfigProvider, gsonProvider, applicationProvider));
        this.viewProvider = InstanceFactory.create(builder.view);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.serviceProvider = new AppServiceProvider(builder.appComponent);
        // Also memoized, so the presenter receives one shared list instance.
        this.listProvider = DoubleCheck.provider(ListFactory.create());
        // Nothing is created yet; the presenter and its dependencies are built lazily on the first
        // get() in injectActivity.
        this.presenterProvider = DoubleCheck.provider(LbWebViewPresenter_Factory.create(webViewModelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, serviceProvider, listProvider));
    }


    private LbWebViewActivity injectActivity(LbWebViewActivity instance) {
        // Injecting two activities through one component hands both the same presenter, because
        // presenterProvider caches its first instance.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(LbWebViewActivity activity) {
        injectActivity(activity);
    }

    /**
     * Private, so instances come only from BuilderImpl.build after its checks pass.
     */
    private WebViewComponentImpl(final WebViewComponentImpl.BuilderImpl builder) {
        initialize(builder);
    }

    private static final class BuilderImpl implements WebViewComponent.ComponentBuilder {
        private AppComponent appComponent;

        private LbWebViewView view;

        @Override
        public WebViewComponent build() {
            // Both inputs are required. Building without either fails here, with the missing
            // type's name in the message, rather than later during injection.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(LbWebViewView.class.getCanonicalName() + " must be set");
            }

            return new WebViewComponentImpl(this);
        }

        @Override
        public BuilderImpl appComponent(AppComponent appComponent) {
            // Rejects null at set time, so build's checks only catch a setter that was never
            // called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public BuilderImpl view(LbWebViewView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Calls appComponent.repositoryManager() on every get, with no caching. A null result throws a
     * NullPointerException carrying the given message.
     */
    private static class AppConfigProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Each AppComponent-backed provider below works the same way: one accessor call per get,
     * failing on null.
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

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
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

    /**
     * Supplies appComponent.appManager(), which goes to the presenter factory in the slot after
     * the image loader.
     */
    private static class AppServiceProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
