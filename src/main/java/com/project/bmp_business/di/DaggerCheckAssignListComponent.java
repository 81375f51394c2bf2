/*
 * Builds one object graph that a tab activity and its list fragments share: a single presenter, a
 * filter list and a form list, created from the view handed to the builder and from services read
 * out of the app component. After build(), initialize() wires all providers once. inject(activity)
 * and inject(fragment) then draw from cached providers, so the activity and every fragment
 * injected through the same component instance receive the same presenter, and all such fragments
 * receive the same form list. Both the app component and the view must be given to the builder
 * before build() succeeds.
 */
package com.project.bmp_business.di;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_business.contract.ChooseView;
import com.project.bmp_business.check.fragment.CheckAssignListFragment;
import com.project.bmp_business.check.fragment.CheckAssignListMembersInjector;
import com.project.bmp_business.di.module.ApplyFormFilterListFactory;
import com.project.bmp_business.di.module.ApplyFormListFactory;
import com.project.bmp_business.mvp.model.CheckAssignListModel;
import com.project.bmp_business.mvp.model.CheckAssignListModelFactory;
import com.project.bmp_business.mvp.presenter.CheckAssignListPresenter;
import com.project.bmp_business.mvp.presenter.CheckAssignListPresenterFactory;
import com.project.bmp_business.mvp.ui.activity.CheckAssignListTabActivity;
import com.project.bmp_business.mvp.ui.activity.CheckAssignListTabActivityInjector;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Shares one check-assign list presenter between the tab activity and its list fragments.
 */
public final class DaggerCheckAssignListComponent implements CheckAssignListTabComponent {
    /**
     * Cached model, created on the first get() and reused by the presenter for the life of this
     * component.
     */
    private Provider<CheckAssignListModel> checkAssignListModelProvider;

    /**
     * Returns the view passed to Builder.view() on every get().
     */
    private Provider<ChooseView> viewProvider;

    /**
     * Cached filter list; the presenter and the activity get the same list object, so a change
     * made through one is seen through the other.
     */
    private Provider<List<BL_FilterBasePojo>> filtersProvider;

    /**
     * Cached form list, shared by the presenter and by each fragment injected through this
     * component.
     */
    private Provider<List<AL_ApplyFormListBean>> applyFormsProvider;

    /**
     * One presenter per component; whichever target is injected first triggers its creation, and
     * later targets get the same instance.
     */
    private Provider<CheckAssignListPresenter> presenterProvider;

    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    public static CheckAssignListTabComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Providers must exist before they are passed on, so the app component adapters are set first,
     * then the model, view, remaining adapters and the two lists, with the presenter last.
     * Factories here only store providers, so no object is built until the first injection.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        // The model receives providers rather than values, so the repository manager, Gson and
        // application are fetched only when the model is first built.
        this.checkAssignListModelProvider =
                DoubleCheck.provider(
                        CheckAssignListModelFactory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));

        this.viewProvider = InstanceFactory.create(builder.view);

        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        // The no-argument factory is wrapped in DoubleCheck so the list is created once per
        // component and then reused.
        this.filtersProvider =
                DoubleCheck.provider(ApplyFormFilterListFactory.getInstance());

        this.applyFormsProvider =
                DoubleCheck.provider(ApplyFormListFactory.getInstance());

        // The raw Provider cast skips generic type checking for the model argument. The presenter
        // receives the two list providers, so it is handed the same cached lists that
        // injectActivity and injectCheckAssignListFragment later pass to their targets.
        this.presenterProvider =
                DoubleCheck.provider(
                        CheckAssignListPresenterFactory.create((Provider) checkAssignListModelProvider,
                                viewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                filtersProvider,
                                applyFormsProvider));
    }

    /**
     * Only the presenter and the filter list reach the activity; the form list goes to fragments
     * alone.
     */
    private CheckAssignListTabActivity injectActivity(CheckAssignListTabActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        CheckAssignListTabActivityInjector.injectFilterList(instance, filtersProvider.get());
        return instance;
    }

    /**
     * Each fragment gets the shared presenter and form list; with three fragments injected, all
     * three hold the same two objects.
     */
    private CheckAssignListFragment injectCheckAssignListFragment(CheckAssignListFragment instance) {
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        CheckAssignListMembersInjector.injectFormList(instance, applyFormsProvider.get());
        return instance;
    }

    @Override
    public void inject(CheckAssignListFragment fragment) {
        injectCheckAssignListFragment(fragment);
    }

    @Override
    public void inject(CheckAssignListTabActivity activity) {
        injectActivity(activity);
    }

    /**
     * Private, so instances come only from Builder.build(), which has already checked both inputs.
     */
    private DaggerCheckAssignListComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Collects the two required inputs; setters return this for chaining, may be called in any
     * order, and a later call replaces an earlier value.
     */
    private static final class Builder implements CheckAssignListTabComponent.Builder {
        private ChooseView view;

        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public Builder view(ChooseView view) {
            // A null argument fails here with a NullPointerException, so build() only has to
            // detect a setter that was never called.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public CheckAssignListTabComponent build() {
            // The app component is checked first, so when both inputs are missing the message
            // names the app component.
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(ChooseView.class.getCanonicalName() + " must be set");
            }
            return new DaggerCheckAssignListComponent(this);
        }
    }

    /**
     * Turns the app component's repositoryManager() into a Provider; like the adapters below it
     * calls the app component on every get() and throws NullPointerException with the given
     * message if the result is null.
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
