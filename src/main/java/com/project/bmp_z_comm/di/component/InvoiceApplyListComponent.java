/*
 * Declares the activity-scoped component that injects InvoiceApplyListActivity, drawing app-wide
 * objects from AppComponent and page objects from InvoiceApplyInfoModule. Its builder must receive
 * both the view and the AppComponent before build.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.InvoiceDetailView;
import com.project.bmp_z_comm.di.pagepojo.InvoiceApplyInfoModule;
import com.project.bmp_z_comm.mvp.ui.activity.InvoiceApplyListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {InvoiceApplyInfoModule.class}
)
public interface InvoiceApplyListComponent {
    void inject(InvoiceApplyListActivity instance);

    @Component.Builder
    interface Builder {
        @BindsInstance
        InvoiceApplyListComponent.Builder view(InvoiceDetailView view);
        InvoiceApplyListComponent.Builder appComponent(AppComponent component);

        InvoiceApplyListComponent build();
    }
}
