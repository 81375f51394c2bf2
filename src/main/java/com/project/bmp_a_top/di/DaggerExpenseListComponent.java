/*
 * Wires the expense list screens. Given an AppComponent and an ExpenseAuditSelectView, build()
 * runs initialize, which prepares one cached presenter shared by ExpenseListFragment and
 * ExpenseListTabActivity. The fragment also receives the cached expense list that the presenter's
 * provider holds, while the tab activity receives a separate cached filter list that the presenter
 * is not given. Within one component instance, each DoubleCheck-wrapped object is created at most
 * once, on first request. The nested providers read app-wide services from the AppComponent on
 * every call and reject null results.
 */
package com.project.bmp_a_top.di;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_a_top.di.providers.ExpenseFilterListFactory;
import com.project.bmp_a_top.di.providers.ExpenseListFactory;
import com.project.bmp_a_top.applyform.ExpenseListFragment;
import com.project.bmp_a_top.applyform.ExpenseListFragmentMembersInjector;
import com.project.bmp_a_top.mvp.view.ExpenseAuditSelectView;
import com.project.bmp_a_top.mvp.model.ExpenseListModelFactory;
import com.project.bmp_a_top.mvp.view.ExpenseAuditModel;
import com.project.bmp_a_top.mvp.presenter.ExpenseListPresenter;
import com.project.bmp_a_top.mvp.presenter.ExpenseListPresenter_Factory;
import com.project.bmp_a_top.mvp.ui.activity.ExpenseListTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.ExpenseListTabActivityMembersInjector;
import com.project.bmp_a_top.network.pojo.ExpenseListPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every field is assigned once in initialize, so the two inject methods always draw from the same
 * cached model, presenter and lists.
 */
public final class DaggerExpenseListComponent implements ExpenseListComponent {
    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    /**
     * The cached model. Only the presenter factory uses it, so it is built when the presenter is
     * first requested.
     */
    private Provider<ExpenseAuditModel> expenseListModelProvider;

    /**
     * Returns exactly the view object given to the Builder, never a new one.
     */
    private Provider<ExpenseAuditSelectView> expenseListViewProvider;

    /**
     * The error handler, image loader and app manager providers are uncached and feed only the
     * presenter factory.
     */
    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * Shared by the presenter and ExpenseListFragment; DoubleCheck makes both receive the
     * same List object. Removing it would give the fragment a list the presenter never fills.
     */
    private Provider<List<ExpenseListPojo>> expenseListProvider;

    /**
     * The cached presenter. Both the fragment and the tab activity receive this one instance.
     */
    private Provider<ExpenseListPresenter> expenseListPresenterProvider;

    /**
     * Cached filter list for ExpenseListTabActivity. It is not passed to the presenter factory, so
     * the presenter does not get it from this component.
     */
    private Provider<List<BL_FilterBasePojo>> filterListProvider;

    /**
     * Both public inject methods only delegate to their private helpers and ignore the instance
     * those helpers return.
     */
    @Override
    public void inject(ExpenseListFragment expenseListFragment) {
        injectExpenseListFragment(expenseListFragment);
    }

    @Override
    public void inject(ExpenseListTabActivity expenseListTabActivity) {
        injectExpenseListTabActivity(expenseListTabActivity);
    }

    /**
     * Only Builder.build() calls this, after both inputs have passed their null checks.
     */
    private DaggerExpenseListComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call yields a fresh Builder, which needs appComponent and view before build().
     */
    public static ExpenseListComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each provider must be assigned before any factory that takes it, because the field's value
     * is read at the call. The filter list comes last, which works because no factory here depends
     * on it.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // The model is built lazily from the repository manager, Gson and Application providers,
        // so those services are fetched only when the model is first needed.
        this.expenseListModelProvider =
                DoubleCheck.provider(
                        (Provider) ExpenseListModelFactory.create(
                                repositoryManagerProvider,
                                gsonProvider,
                                applicationProvider));

        // builder.view is non-null here because build() refuses a missing view.
        this.expenseListViewProvider = InstanceFactory.create(builder.view);

        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(builder.appComponent);

        this.imageLoaderProvider =
                new ImageLoaderProvider(builder.appComponent);

        this.appManagerProvider =
                new AppManagerProvider(builder.appComponent);

        // getInstance gives an uncached factory. DoubleCheck turns it into a single list per
        // component.
        this.expenseListProvider = DoubleCheck.provider(ExpenseListFactory.getInstance());

        // The presenter gets providers, not values, including expenseListProvider. DoubleCheck
        // keeps the first presenter it builds.
        this.expenseListPresenterProvider =
                DoubleCheck.provider(
                        ExpenseListPresenter_Factory.create(
                                expenseListModelProvider,
                                expenseListViewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                expenseListProvider));

        // Assigned after the presenter provider because the presenter does not take it. It only
        // needs to exist before injectExpenseListTabActivity runs.
        this.filterListProvider = DoubleCheck.provider(ExpenseFilterListFactory.getInstance());
    }

    private ExpenseListFragment injectExpenseListFragment(
            ExpenseListFragment instance) {
        // Creates the presenter on the first call of either helper. Later calls return the same
        // instance.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, expenseListPresenterProvider.get());
        // Hands the fragment the cached list, the same object that expenseListProvider yields for
        // the presenter.
        ExpenseListFragmentMembersInjector.injectExpenses(instance, expenseListProvider.get());
        return instance;
    }

    private ExpenseListTabActivity injectExpenseListTabActivity(
            ExpenseListTabActivity instance) {
        // The tab activity gets the same presenter as the fragment, plus its own cached filter
        // list.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, expenseListPresenterProvider.get());
        ExpenseListTabActivityMembersInjector.injectFilterList(instance, filterListProvider.get());
        return instance;
    }

    /**
     * A builder for {@link ExpenseListComponent}.
     *
     */
    private static final class Builder implements ExpenseListComponent.Builder {
        /**
         * Both stay null until set, and build() checks each one before constructing the component.
         */
        private com.jess.arms.di.component.AppComponent appComponent;
        private ExpenseAuditSelectView view;

        private Builder() {
        }

        @Override
        public ExpenseListComponent build() {
            // With no AppComponent set, this throws an IllegalStateException carrying that class's
            // canonical name.
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            // The same check for the view, reported with ExpenseAuditSelectView's name.
            if (view == null) {
                throw new IllegalStateException(ExpenseAuditSelectView.class.getCanonicalName() + " must be set");
            }
            return new DaggerExpenseListComponent(this);
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // A null here throws NullPointerException at once, before build() is reached.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(ExpenseAuditSelectView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Asks the app component on every get, keeps nothing, and throws NullPointerException with the
     * message below if the result is null.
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
     * Same forwarding and null check, for the app manager.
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
     * Used only by the model factory, and looked up anew on each call.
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
     * Returns the app component's Gson each call, and fails on null.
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
     * Forwards to appComponent.imageLoader() with the same null rule.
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
