/*
 * Declares the activity-scoped component that injects InvoiceListActivity, taking shared objects
 * from AppComponent and page objects from InvoiceInfoModule. The builder needs the view and the
 * AppComponent before build.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.InvoiceSearchView;
import com.project.bmp_z_comm.di.pagepojo.InvoiceInfoModule;
import com.project.bmp_z_comm.mvp.ui.activity.InvoiceListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {InvoiceInfoModule.class}
)
public interface InvoiceListComponent {
    void inject(InvoiceListActivity instance);

    @Component.Builder
    interface Builder {
        @BindsInstance
        InvoiceListComponent.Builder view(InvoiceSearchView view);
        InvoiceListComponent.Builder appComponent(AppComponent component);

        InvoiceListComponent build();
    }
}
