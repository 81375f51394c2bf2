/*
 * Wires the expense detail screen. The Builder takes an AppComponent and an ActionView, build()
 * checks both and runs initialize, and the single inject method gives ExpenseDetailActivity its
 * presenter and page object. The model, presenter and ExpenseDetailPagePojo sit behind DoubleCheck
 * providers, so one component instance creates each of them at most once. The page object injected
 * into the activity is the same cached instance that the page provider yields for the presenter.
 * The service providers forward to the AppComponent on each call and turn a null result into a
 * NullPointerException.
 */
package com.project.bmp_a_top.di;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_a_top.di.providers.ExpenseDetailPageFactory;
import com.project.bmp_a_top.mvp.view.ActionView;
import com.project.bmp_a_top.mvp.model.ExpenseDetailModelFactory;
import com.project.bmp_a_top.mvp.view.ExpenseModel;
import com.project.bmp_a_top.mvp.presenter.ExpenseDetailPresenter;
import com.project.bmp_a_top.mvp.presenter.ExpenseDetailPresenter_Factory;
import com.project.bmp_a_top.mvp.ui.activity.ExpenseDetailActivity;
import com.project.bmp_a_top.mvp.ui.activity.ExpenseDetailActivityMembersInjector;
import com.project.bmp_a_top.pagePojo.ExpenseDetailPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * All fields are set once in initialize and only read after that, so repeated inject calls reuse
 * the cached objects.
 */
public final class DaggerExpenseDetailComponent implements ExpenseDetailComponent {
    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    /**
     * The cached model. Its only consumer here is the presenter factory, so it is built when the
     * presenter is first requested.
     */
    private Provider<ExpenseModel> expenseDetailModelProvider;

    /**
     * Returns the very ActionView instance given to the Builder on every get.
     */
    private Provider<ActionView> expenseDetailViewProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * One page object per component, shared by the presenter and the activity, so state written
     * through either reference is seen by the other.
     */
    private Provider<ExpenseDetailPagePojo> expenseDetailPageProvider;

    /**
     * The cached presenter. Each inject call after the first receives the same instance.
     */
    private Provider<ExpenseDetailPresenter> expenseDetailPresenterProvider;

    @Override
    public void inject(ExpenseDetailActivity expenseDetailActivity) {
        // Delegates to the private helper and discards the instance that the helper returns.
        injectExpenseDetailActivity(expenseDetailActivity);
    }

    /**
     * Reachable only through Builder.build(), after both required inputs have passed their null
     * checks.
     */
    private DaggerExpenseDetailComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a new Builder on every call. appComponent and view must both be set before build().
     */
    public static ExpenseDetailComponent.Builder builder() {
        return new Builder();
    }

    /**
     * A provider field is read as a plain value when passed to a factory, so the model and page
     * providers must be assigned before the presenter factory that takes them is created.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // The model is built lazily from the repository manager, Gson and Application providers,
        // which are read from the app component only when the model is first needed.
        this.expenseDetailModelProvider =
                DoubleCheck.provider(
                        (Provider) ExpenseDetailModelFactory.create(
                                repositoryManagerProvider,
                                gsonProvider,
                                applicationProvider));

        this.expenseDetailViewProvider = InstanceFactory.create(builder.view);

        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(builder.appComponent);

        this.imageLoaderProvider =
                new ImageLoaderProvider(builder.appComponent);

        this.appManagerProvider =
                new AppManagerProvider(builder.appComponent);

        // getInstance gives an uncached factory. DoubleCheck makes it yield one
        // ExpenseDetailPagePojo for this component.
        this.expenseDetailPageProvider = DoubleCheck.provider(ExpenseDetailPageFactory.getInstance());

        // The presenter factory receives seven providers, and DoubleCheck keeps the first
        // presenter built from them.
        this.expenseDetailPresenterProvider =
                DoubleCheck.provider(
                        ExpenseDetailPresenter_Factory.create(
                                expenseDetailModelProvider,
                                expenseDetailViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                expenseDetailPageProvider));
    }

    private ExpenseDetailActivity injectExpenseDetailActivity(
            ExpenseDetailActivity instance) {
        // Injecting the presenter first triggers its creation, together with the model's, on the
        // first call.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, expenseDetailPresenterProvider.get());
        // Hands over the cached page object, the same instance that the page provider yields for
        // the presenter.
        ExpenseDetailActivityMembersInjector.injectPagePojo(instance, expenseDetailPageProvider.get());
        return instance;
    }

    /**
     * A builder for {@link ExpenseDetailComponent}.
     *
     */
    private static final class Builder implements ExpenseDetailComponent.Builder {
        /**
         * Both fields remain null until set, which build() checks before constructing the
         * component.
         */
        private com.jess.arms.di.component.AppComponent appComponent;
        private ActionView view;

        private Builder() {
        }

        @Override
        public ExpenseDetailComponent build() {
            // A missing AppComponent fails with an IllegalStateException carrying its canonical
            // class name, and a missing view with ActionView's name.
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(ActionView.class.getCanonicalName() + " must be set");
            }
            // The Builder is consumed here: initialize copies the AppComponent into the providers
            // and the view into InstanceFactory.
            return new DaggerExpenseDetailComponent(this);
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // A null argument throws NullPointerException immediately instead of surfacing later
            // in build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(ActionView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Forwards every get to the app component with no caching, and throws NullPointerException
     * with the message below if the result is null.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding and null check as the other providers, for the app manager.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(
                    appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read by both the model factory and the presenter factory.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Serves only the model factory, and each call asks the app component again.
     */
    private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the app component's Gson on every call, and fails on null.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards to appComponent.imageLoader(), with the same null rule.
     */
    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(
                    appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
