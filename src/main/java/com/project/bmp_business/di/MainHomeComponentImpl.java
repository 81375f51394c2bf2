package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_business.di.module.BannerListFactory;
import com.project.bmp_business.di.module.MainHomePageFactory;
import com.project.bmp_business.mvp.model.MainHomeModel;
import com.project.bmp_business.mvp.model.MainHomeModelFactory;
import com.project.bmp_business.mvp.presenter.MainHomePresenter;
import com.project.bmp_business.mvp.presenter.MainHomePresenter_Factory;
import com.project.bmp_business.contract.TodoView;
import com.project.bmp_business.check.fragment.BannerFieldInjector;
import com.project.bmp_business.check.fragment.MainHomeAdminFragment;
import com.project.bmp_business.check.fragment.MainHomeCheckFragment;
import com.project.bmp_business.check.fragment.MainHomeCheckFragmentMembersInjector;
import com.project.bmp_business.check.fragment.MainHomeFragment;
import com.project.bmp_business.check.fragment.MainHomePageMembersInjector;
import com.project.bmp_business.check.fragment.MarketHomeFragment;
import com.project.bmp_business.check.fragment.MarketHomeFragmentInjector;
import com.project.bmp_business.pojo.MainHomePagePojo;
import com.project.zz_applibrary.pojo.AL_BannerPojo;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Shares one main home presenter and its page data between the four home fragments.
 */
public final class MainHomeComponentImpl implements FragmentComponent {
    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    /**
     * Memoized per component, so every reader of this provider shares one model.
     */
    private Provider<MainHomeModel> mainHomeModelProvider;

    /**
     * Always yields the view passed to the builder.
     */
    private Provider<TodoView> mainHomeViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * Cached list. The presenter factory and the MainHomeFragment injection draw from this same
     * provider, so they share one list per component.
     */
    private Provider<ArrayList<AL_BannerPojo>> bannerListProvider;

    /**
     * Cached page object. It is handed to the presenter factory and injected into the admin, check
     * and market fragments, so all of them hold the same instance.
     */
    private Provider<MainHomePagePojo> pagePojoProvider;

    /**
     * One presenter per component; every fragment injected by this instance gets the same
     * presenter.
     */
    private Provider<MainHomePresenter> presenterProvider;

    /**
     * Kept only for the direct image loader lookup when injecting MainHomeFragment.
     */
    private com.jess.arms.di.component.AppComponent appComponent;

    /**
     * Each call returns an independent builder; nothing is shared until build().
     */
    public static Builder builder() {
        return new MainHomeComponentBuilder();
    }

    private static final class MainHomeComponentBuilder implements FragmentComponent.Builder {
        private TodoView view;

        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public MainHomeComponentBuilder view(TodoView view) {
            // Rejects null at once with NullPointerException, so build() only has to detect a
            // setter that was never called.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public MainHomeComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public FragmentComponent build() {
            // AppComponent is checked first, so when both inputs are missing the message names
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(TodoView.class.getCanonicalName() + " must be set");
            }
            return new MainHomeComponentImpl(this);
        }
    }

    /**
     * Order matters: each provider must be assigned before a factory that takes it is created, so
     * the presenter provider comes last. The factories keep providers rather than values, so
     * AppComponent getters run only when an object is first requested.
     */
    private void initialize(final MainHomeComponentBuilder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.mainHomeModelProvider = DoubleCheck.provider(MainHomeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.mainHomeViewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.bannerListProvider = DoubleCheck.provider(BannerListFactory.getInstance());
        this.pagePojoProvider = DoubleCheck.provider(MainHomePageFactory.getInstance());
        // Takes eight providers. Because of DoubleCheck, the first presenterProvider.get() builds
        // the presenter and later calls return that instance.
        this.presenterProvider = DoubleCheck.provider(MainHomePresenter_Factory.create((Provider) mainHomeModelProvider, mainHomeViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, bannerListProvider, pagePojoProvider));
        this.appComponent = builder.appComponent;
    }

    /**
     * The admin fragment receives the shared presenter and the shared page object.
     */
    private MainHomeAdminFragment doInjectHomeView(MainHomeAdminFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        MainHomePageMembersInjector.injectMainHomePage(instance, pagePojoProvider.get());
        return instance;
    }

    /**
     * The check fragment gets the same presenter and page object as the admin fragment.
     */
    private MainHomeCheckFragment doInjectHomeDetailView(MainHomeCheckFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        MainHomeCheckFragmentMembersInjector.injectPojo(instance, pagePojoProvider.get());
        return instance;
    }

    private MainHomeFragment doInjectHomeWidgetView(MainHomeFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        // Reads the image loader from appComponent on each injection; a null result throws
        // NullPointerException carrying this message.
        BannerFieldInjector.injectCallback(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
        BannerFieldInjector.injectBanners(instance, bannerListProvider.get());
        return instance;
    }

    /**
     * The market fragment also gets the shared presenter and page object.
     */
    private MarketHomeFragment doInjectHomeBannerView(MarketHomeFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        MarketHomeFragmentInjector.injectHomePagePojo(instance, pagePojoProvider.get());
        return instance;
    }

    /**
     * Overloads are chosen by the argument's static type, so callers must pass the concrete
     * fragment class.
     */
    @Override
    public void inject(MainHomeAdminFragment fragment) {
        doInjectHomeView(fragment);
    }

    @Override
    public void inject(MainHomeCheckFragment fragment) {
        doInjectHomeDetailView(fragment);
    }

    @Override
    public void inject(MainHomeFragment fragment) {
        doInjectHomeWidgetView(fragment);
    }

    @Override
    public void inject(MarketHomeFragment fragment) {
        doInjectHomeBannerView(fragment);
    }

    /**
     * Reachable only through build(), after both inputs have been checked.
     */
    private MainHomeComponentImpl(MainHomeComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Adapter provider: each get() calls the matching AppComponent getter afresh and caches
     * nothing. It throws NullPointerException if the getter returns null; the adapters below
     * follow the same pattern.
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
