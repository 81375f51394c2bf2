/*
 * Builds one provider graph that serves both a DeviceManageListTabActivity and its
 * DeviceManageListFragment. The Builder takes the AppComponent and a SubmitStateView. initialize
 * creates the AppComponent adapters, a cached model, a cached device list, a cached presenter and
 * a cached filter list. The activity and the fragment each get the same presenter, because it sits
 * behind DoubleCheck. The fragment also gets the device list that the presenter's provider yields,
 * while the activity gets the filter list, which the presenter never receives.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.project.bmp_z_comm.contract.SubmitStateView;
import com.project.bmp_z_comm.di.pagepojo.DeviceBaseListFactory;
import com.project.bmp_z_comm.di.pagepojo.FilterBaseListFactory;
import com.project.bmp_z_comm.fileview.video.DeviceManageListFragment;
import com.project.bmp_z_comm.fileview.video.DeviceManageListFragmentMembersInjector;
import com.project.bmp_z_comm.mvp.model.DeviceManageListModel;
import com.project.bmp_z_comm.mvp.model.DeviceManageListModelFactory;
import com.project.bmp_z_comm.mvp.presenter.DeviceManageListPresenter;
import com.project.bmp_z_comm.mvp.presenter.DeviceManageListPresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.DeviceManageListTabActivity;
import com.project.bmp_z_comm.mvp.ui.activity.DeviceManageListTabActivityInjector;
import com.project.zz_applibrary.db.entity.device.base.LaDeviceBase;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceManageListComponent implements DeviceManageListTabComponent {

    /**
     * This and the next two adapters are used only to build the model.
     */
    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    /**
     * Cached and created the first time the presenter is created.
     */
    private Provider<DeviceManageListModel> model;

    /**
     * Returns the builder's SubmitStateView on every get.
     */
    private Provider<SubmitStateView> viewProvider;

    /**
     * This and the next two adapters are passed only to the presenter factory.
     */
    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    /**
     * Cached, so the fragment and the presenter's provider share one list object and changes
     * through either are seen by both.
     */
    private Provider<List<LaDeviceBase>> deviceList;

    /**
     * One presenter per component, shared by the tab activity and the fragment.
     */
    private Provider<DeviceManageListPresenter> presenter;

    /**
     * Injected only into the tab activity; the presenter does not receive it.
     */
    private Provider<List<BL_FilterBasePojo>> filterList;

    /**
     * Reachable only through Builder.build, which checks both inputs first.
     */
    private DeviceManageListComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Chain appComponent(...) and view(...) before build(); skipping either one makes build throw
     * IllegalStateException.
     */
    public static DeviceManageListTabComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each factory captures the provider fields as they stand when it is created, so the adapters
     * precede the model, and the model, view, adapters and deviceList all precede the presenter.
     * filterList can come last because the presenter factory does not take it.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Locked first creation gives exactly one model even if the first get calls race.
        this.model =
                DoubleCheck.provider(
                        DeviceManageListModelFactory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // Non-null, because the builder rejected a null view.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The first get creates the list and later gets return that same list.
        this.deviceList = DoubleCheck.provider(DeviceBaseListFactory.create());
        // Nothing is created yet; the first presenter.get() builds the presenter and model. The
        // raw Provider cast removes generic checking for the model argument only.
        this.presenter =
                DoubleCheck.provider(
                        DeviceManageListPresenterFactory.create(
                                (Provider) model,
                                viewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider,
                                deviceList));
        // Same lazy caching as deviceList, but kept separate so the activity's filters and the
        // fragment's devices are different objects.
        this.filterList = DoubleCheck.provider(FilterBaseListFactory.create());
    }

    /**
     * Injecting several fragments from one component gives them all the same presenter and device
     * list.
     */
    @Override
    public void injectDeviceManageListFragment(DeviceManageListFragment fragment) {
        injectDeviceManageListFragment2(fragment);
    }

    /**
     * Shares the presenter with any fragment injected from this component.
     */
    @Override
    public void inject(DeviceManageListTabActivity activity) {
        injectDeviceManageListTabActivity2(activity);
    }

    /**
     * Whichever of the fragment or the activity is injected first triggers creation of the
     * presenter; the other reuses it.
     */
    private DeviceManageListFragment injectDeviceManageListFragment2(
            DeviceManageListFragment instance) {
        // Uses the fragment injector, not the activity one, because the target is a fragment.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
        DeviceManageListFragmentMembersInjector.injectDeviceList(instance, deviceList.get());
        return instance;
    }

    /**
     * The activity receives the filter list and not the device list, which only the fragment gets.
     */
    private DeviceManageListTabActivity injectDeviceManageListTabActivity2(
            DeviceManageListTabActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        DeviceManageListTabActivityInjector.injectFilterList(instance, filterList.get());
        return instance;
    }

    /**
     * Each adapter keeps the AppComponent and queries it on every get, with no caching here.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // A null from the AppComponent becomes a NullPointerException with this message.
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passed to the presenter factory only.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passed to the model factory only.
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

    /**
     * Passed to the model factory only.
     */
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

    /**
     * Passed to the presenter factory only.
     */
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

    /**
     * Passed to the presenter factory only.
     */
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

    /**
     * Null is rejected at once with NullPointerException.
     */
    private static final class Builder implements DeviceManageListTabComponent.Builder {
        /**
         * Stays null until appComponent(...) is called, and build checks for that.
         */
        private com.jess.arms.di.component.AppComponent appComponent;

        /**
         * The view bound for both the activity and the fragment.
         */
        private SubmitStateView view;

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // Returns this so the calls can be chained; a repeated call replaces the earlier
            // value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(SubmitStateView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DeviceManageListTabComponent build() {
            // Covers a setter that was never called; build() without view(...) throws
            // IllegalStateException("com.project.bmp_z_comm.contract.SubmitStateView must be
            // set").
            if (appComponent == null) {
                throw new IllegalStateException(
                        com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(SubmitStateView.class.getCanonicalName() + " must be set");
            }
            // Construction copies both values into providers, and the builder is not kept.
            return new DeviceManageListComponent(this);
        }
    }
}
