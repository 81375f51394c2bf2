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
     * Model, filter list, form list and presenter are each cached with DoubleCheck for the life of
     * one component instance.
     */
    private Provider<CheckAssignListModel> checkAssignListModelProvider;

    private Provider<ChooseView> viewProvider;

    private Provider<List<BL_FilterBasePojo>> filtersProvider;

    private Provider<List<AL_ApplyFormListBean>> applyFormsProvider;

    private Provider<CheckAssignListPresenter> presenterProvider;

    /**
     * No caching here: each get() goes back to the app component.
     */
    private AppManagerProvider appManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private CacheProvider cacheProvider;

    public static CheckAssignListTabComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Providers are assigned before the factories that use them, since each factory keeps the
     * references passed in. Moving a create call above one of its inputs would leave it holding
     * null.
     */
    private void initialize(final Builder builder) {
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);

        this.gsonProvider = new GsonProvider(builder.appComponent);

        this.applicationProvider = new ApplicationProvider(builder.appComponent);

        this.checkAssignListModelProvider =
                DoubleCheck.provider(
                        CheckAssignListModelFactory.create(
                                appManagerProvider, gsonProvider, applicationProvider));

        // Returns the view set on the builder every time; build() guarantees it is non-null.
        this.viewProvider = InstanceFactory.create(builder.view);

        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

        this.cacheProvider = new CacheProvider(builder.appComponent);

        // Each list is created once per component. Any holder that draws it from these providers
        // gets the same list object, so contents changed through one holder are seen by all.
        this.filtersProvider =
                DoubleCheck.provider(ApplyFormFilterListFactory.getInstance());

        this.applyFormsProvider =
                DoubleCheck.provider(ApplyFormListFactory.getInstance());

        // The presenter receives both list providers, so it shares the lists handed to the
        // activity and the fragments.
        this.presenterProvider =
                DoubleCheck.provider(
                        CheckAssignListPresenterFactory.create(checkAssignListModelProvider,
                                viewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                cacheProvider,
                                filtersProvider,
                                applyFormsProvider));
    }

    /**
     * The activity gets the cached presenter and filter list.
     */
    private CheckAssignListTabActivity injectActivity(CheckAssignListTabActivity instance) {
        com.jess.arms.base.c_2.a(instance, presenterProvider.get());
        CheckAssignListTabActivityInjector.injectFilterList(instance, filtersProvider.get());
        return instance;
    }

    /**
     * Every fragment injected by this component gets the same presenter and form list as the
     * activity. A fragment injected through a different component instance gets separate ones.
     */
    private CheckAssignListFragment injectCheckAssignListFragment(CheckAssignListFragment instance) {
        com.jess.arms.base.e_2.a(instance, presenterProvider.get());
        CheckAssignListMembersInjector.injectFormList(instance, applyFormsProvider.get());
        return instance;
    }

    @Override
    public void injectFragment(CheckAssignListFragment fragment) {
        injectCheckAssignListFragment(fragment);
    }

    @Override
    public void inject(CheckAssignListTabActivity activity) {
        injectActivity(activity);
    }

    private DaggerCheckAssignListComponent(Builder builder) {
        initialize(builder);
    }

    private static final class Builder implements CheckAssignListTabComponent.Builder {
        private ChooseView view;

        private com.jess.arms.a.a.a_2 appComponent;

        @Override
        public Builder view(ChooseView view) {
            // Null is rejected here with NullPointerException, so build() only sees a null view
            // when this setter was never called.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public CheckAssignListTabComponent build() {
            // The app component is checked first, so its message wins when both values are
            // missing.
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(ChooseView.class.getCanonicalName() + " must be set");
            }
            return new DaggerCheckAssignListComponent(this);
        }
    }

    private static class AppManagerProvider implements Provider<com.jess.arms.c.j> {
        private final com.jess.arms.a.a.a_2 appComponent;

        AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Throws NullPointerException with this message if the app component returns null, as do
         * the other providers below.
         */
        @Override
        public com.jess.arms.c.j get() {
            return Preconditions.checkNotNull(appComponent.h(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.a.a.a_2 appComponent;

        GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.a.a.a_2 appComponent;

        RxErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<com.jess.arms.b.e.c_2> {
        private final com.jess.arms.a.a.a_2 appComponent;

        ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.b.e.c_2 get() {
            return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CacheProvider implements Provider<com.jess.arms.c.d_2> {
        private final com.jess.arms.a.a.a_2 appComponent;

        CacheProvider(com.jess.arms.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.d_2 get() {
            return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
