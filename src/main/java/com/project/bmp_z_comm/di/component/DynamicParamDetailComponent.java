/*
 * Declares the component that injects a DynamicParamDetailActivity, drawing app-wide services from
 * AppComponent and page bindings from DynamicParamDetailPageModule; its activity-scoped bindings
 * live as long as one built component.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.DeviceNameView;
import com.project.bmp_z_comm.di.pagepojo.DynamicParamDetailPageModule;
import com.project.bmp_z_comm.mvp.ui.activity.DynamicParamDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = DynamicParamDetailPageModule.class)
public interface DynamicParamDetailComponent {
    void inject(DynamicParamDetailActivity activity);
    @Component.Builder
    interface Builder {
        /**
         * The DeviceNameView given here can be injected anywhere in this component's graph.
         */
        @BindsInstance
        Builder view(DeviceNameView view);
        Builder appComponent(com.jess.arms.di.component.AppComponent component);
        DynamicParamDetailComponent build();
    }
}
