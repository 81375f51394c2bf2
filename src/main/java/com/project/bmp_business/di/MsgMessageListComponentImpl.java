/*
 * Hand-written Dagger-style component that injects the message list activity. Its builder collects
 * a TabQueryView and the framework AppComponent, build() refuses a missing one, and the
 * constructor wires the providers in initialize(). Framework services are fetched through adapter
 * providers on every get(). The model, message list and presenter are DoubleCheck-cached, so each
 * exists once per component instance. Injection sets the presenter through the base activity
 * injector, then gives the activity the same cached message list the presenter factory was given.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_business.di.module.MsgListFactory;
import com.project.bmp_business.mvp.model.MsgMessageListModel;
import com.project.bmp_business.mvp.model.MsgMessageListModelFactory;
import com.project.bmp_business.mvp.presenter.MsgMessageListPresenter;
import com.project.bmp_business.mvp.presenter.MsgMessageListPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.MsgMessageListActivity;
import com.project.bmp_business.mvp.ui.activity.MsgMessageListActivityInjector;
import com.project.bmp_business.contract.TabQueryView;
import com.project.zz_applibrary.pojo.AL_MsgListPojo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MsgMessageListComponentImpl implements MsgMessageListComponent {
    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    /**
     * Cached model, created on first request from the repository manager, Gson and application
     * providers.
     */
    private Provider<MsgMessageListModel> msgListModelProvider;

    /**
     * Wraps the builder's view; every get() returns that same object.
     */
    private Provider<TabQueryView> msgListViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * One list per component, shared by the presenter factory and the activity's injected field.
     */
    private Provider<List<AL_MsgListPojo>> msgListProvider;

    private Provider<MsgMessageListPresenter> presenterProvider;

    /**
     * New builder per call; components built from separate builders share none of their cached
     * objects.
     */
    public static Builder builder() {
        return new MsgMessageListComponentBuilder();
    }

    private static final class MsgMessageListComponentBuilder implements MsgMessageListComponent.Builder {
        private TabQueryView view;

        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public MsgMessageListComponentBuilder view(TabQueryView view) {
            // Null fails here with NullPointerException, so build() only meets the never-set case.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public MsgMessageListComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public MsgMessageListComponent build() {
            // If both inputs are missing, the AppComponent message wins because it is checked
            // first.
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(TabQueryView.class.getCanonicalName() + " must be set");
            }
            return new MsgMessageListComponentImpl(this);
        }
    }

    /**
     * Providers are assigned before the factories that consume them; moving a line earlier would
     * hand a factory a field that is still null. The presenter provider takes seven of the others,
     * so it comes last.
     */
    private void initialize(final MsgMessageListComponentBuilder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Gets providers, not values, so the framework getters run only when the model is first
        // requested.
        this.msgListModelProvider = DoubleCheck.provider(MsgMessageListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.msgListViewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.msgListProvider = DoubleCheck.provider(MsgListFactory.getInstance());
        // Cached: the first get() constructs the presenter, and later calls return that instance.
        this.presenterProvider = DoubleCheck.provider(MsgMessageListPresenterFactory.create((Provider) msgListModelProvider, msgListViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, msgListProvider));
    }

    /**
     * The presenter goes in first, then the message list. Both come from cached providers, so
     * injecting again with the same component reuses the same objects.
     */
    private MsgMessageListActivity doInjectMsgMessageListActivity(MsgMessageListActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        MsgMessageListActivityInjector.injectMsgList(instance, msgListProvider.get());
        return instance;
    }

    /**
     * The activity's presenter field is filled here, so call this before the activity uses its
     * presenter.
     */
    @Override
    public void inject(MsgMessageListActivity activity) {
        doInjectMsgMessageListActivity(activity);
    }

    /**
     * Only build() calls this, after both inputs have passed their checks.
     */
    private MsgMessageListComponentImpl(MsgMessageListComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Adapter provider: no caching. Each get() calls the AppComponent getter again and throws
     * NullPointerException on a null result; the other adapters work the same way.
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
