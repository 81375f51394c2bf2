/*
 * Builds the object graph for the invoice apply list screen and fills an InvoiceApplyListActivity
 * from it. The Builder collects an AppComponent and a view. initialize wires providers in
 * dependency order: thin adapters forward shared objects from the AppComponent, the page object
 * and the model are cached per component, and the presenter is built from the model, the view, the
 * page object and the adapters. inject then pulls the presenter and the page object into the
 * activity, and the page object it sets is the same cached instance the model and presenter
 * factories receive.
 */
package com.project.bmp_z_comm.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.project.bmp_z_comm.contract.InvoiceDetailView;
import com.project.bmp_z_comm.di.pagepojo.InvoiceApplyInfoPagePojoFactory;
import com.project.bmp_z_comm.mvp.model.InvoiceApplyListModel;
import com.project.bmp_z_comm.mvp.model.InvoiceApplyListModel_Factory;
import com.project.bmp_z_comm.mvp.presenter.InvoiceApplyListPresenter;
import com.project.bmp_z_comm.mvp.presenter.InvoiceApplyListPresenterFactory;
import com.project.bmp_z_comm.mvp.ui.activity.InvoiceApplyListActivity;
import com.project.bmp_z_comm.mvp.ui.activity.InvoiceApplyListActivityInjector;
import com.project.bmp_z_comm.pojo.pagePojo.InvoiceApplyInfoPagePojo;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerInvoiceApplyListComponent implements InvoiceApplyListComponent {
    private Provider<InvoiceApplyListModel> invoiceApplyListModel;

    private Provider<InvoiceDetailView> invoiceApplyListView;

    /**
     * This and the other ..._Component adapter fields hold no object of their own: each get() asks
     * the AppComponent again, so any caching is whatever the AppComponent does.
     */
    private InvoiceApplyListComponent_RxErrorHandlerComponent rxErrorHandler;

    /**
     * Wrapped by DoubleCheck, so it yields one page object per component; the model factory, the
     * presenter factory and inject all read from this same provider.
     */
    private Provider<InvoiceApplyInfoPagePojo> invoiceApplyInfoPagePojo;

    private Provider<InvoiceApplyListPresenter> invoiceApplyListPresenter;

    private InvoiceApplyListComponent_RepositoryManagerComponent repositoryManager;

    private InvoiceApplyListComponent_AppManagerComponent appManager;

    private InvoiceApplyListComponent_GsonComponent gson;

    private InvoiceApplyListComponent_ApplicationComponent application;

    private InvoiceApplyListComponent_ImageLoaderComponent imageLoader;

    /**
     * Private so that only Builder.build reaches it, after both inputs were checked non-null.
     */
    private DaggerInvoiceApplyListComponent(Builder builder) {
        initialize(builder);
    }

    public static InvoiceApplyListComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each field is read by the lines after it, so the page provider must exist
     * before the model, and the model, view and adapters before the presenter; moving a line up
     * would pass a still-null field into a factory.
     */
    private void initialize(final Builder builder) {
        this.repositoryManager = new InvoiceApplyListComponent_RepositoryManagerComponent(builder.appComponent);
        this.gson = new InvoiceApplyListComponent_GsonComponent(builder.appComponent);
        this.application = new InvoiceApplyListComponent_ApplicationComponent(builder.appComponent);
        // DoubleCheck creates nothing now; the first get() runs the factory, and every later get()
        // returns that cached result.
        this.invoiceApplyInfoPagePojo = DoubleCheck.provider(InvoiceApplyInfoPagePojoFactory.create());
        // Cached the same way, so the presenter built from this provider and any other get() see
        // one model per component.
        this.invoiceApplyListModel = DoubleCheck.provider(InvoiceApplyListModel_Factory.create(repositoryManager, gson, application, invoiceApplyInfoPagePojo));
        // Wraps the exact view passed to view. Every get() returns that same object.
        this.invoiceApplyListView = InstanceFactory.create(builder.view);
        this.rxErrorHandler = new InvoiceApplyListComponent_RxErrorHandlerComponent(builder.appComponent);
        this.imageLoader = new InvoiceApplyListComponent_ImageLoaderComponent(builder.appComponent);
        this.appManager = new InvoiceApplyListComponent_AppManagerComponent(builder.appComponent);
        // Built last from seven providers. The first presenter get(), inside inject, also creates
        // the model and the page object on demand; a second inject into another activity would get
        // the same cached presenter.
        this.invoiceApplyListPresenter =
                DoubleCheck.provider(
                        InvoiceApplyListPresenterFactory.create(
                                (Provider) invoiceApplyListModel,
                                invoiceApplyListView,
                                rxErrorHandler,
                                application,
                                imageLoader,
                                appManager,
                                invoiceApplyInfoPagePojo));
    }

    @Override
    public void inject(InvoiceApplyListActivity invoiceApplyListActivity) {
        injectInvoiceApplyListActivity(invoiceApplyListActivity);
    }

    /**
     * Sets the presenter before the page field; both come from cached providers, so the page
     * assigned here is the same object the page provider hands to the model and presenter
     * factories. inject ignores the returned instance.
     */
    private InvoiceApplyListActivity injectInvoiceApplyListActivity(
            InvoiceApplyListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, invoiceApplyListPresenter.get());
        InvoiceApplyListActivityInjector.injectPage(instance, invoiceApplyInfoPagePojo.get());
        return instance;
    }

    /**
     * Collects the two required inputs; each setter returns this, so calls chain before build().
     */
    private static final class Builder implements InvoiceApplyListComponent.Builder {
        private AppComponent appComponent;

        private InvoiceDetailView view;

        @Override
        public InvoiceApplyListComponent build() {
            // Fails if a setter was never called; a setter passed null has already thrown
            // NullPointerException through checkNotNull.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(InvoiceDetailView.class.getCanonicalName() + " must be set");
            }
            return new DaggerInvoiceApplyListComponent(this);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Calling a setter twice keeps the last value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(InvoiceDetailView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Provider adapter: get() calls appComponent.application() on every call and turns a null
     * result into a NullPointerException carrying the message below.
     */
    private static class InvoiceApplyListComponent_ApplicationComponent implements Provider<Application> {
        private final AppComponent appComponent;

        InvoiceApplyListComponent_ApplicationComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding pattern, for the AppManager that only the presenter factory receives.
     */
    private static class InvoiceApplyListComponent_AppManagerComponent implements Provider<AppManager> {
        private final AppComponent appComponent;

        InvoiceApplyListComponent_AppManagerComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding pattern, for Gson; only the model factory uses it here.
     */
    private static class InvoiceApplyListComponent_GsonComponent implements Provider<Gson> {
        private final AppComponent appComponent;

        InvoiceApplyListComponent_GsonComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding pattern, for the ImageLoader; only the presenter factory uses it.
     */
    private static class InvoiceApplyListComponent_ImageLoaderComponent implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        InvoiceApplyListComponent_ImageLoaderComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding pattern, for the repository manager that the model factory receives.
     */
    private static class InvoiceApplyListComponent_RepositoryManagerComponent implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        InvoiceApplyListComponent_RepositoryManagerComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding pattern, for the RxErrorHandler passed to the presenter factory.
     */
    private static class InvoiceApplyListComponent_RxErrorHandlerComponent implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        InvoiceApplyListComponent_RxErrorHandlerComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
