/*
 * Declares one Dagger component that can inject both DeviceManageListTabActivity and
 * DeviceManageListFragment, using DeviceAndFilterListModule, the bindings AppComponent exposes and
 * a SubmitStateView supplied through its Builder; ActivityScope bindings are shared across both
 * injections made by one component instance.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.SubmitStateView;
import com.project.bmp_z_comm.di.pagepojo.DeviceAndFilterListModule;
import com.project.bmp_z_comm.fileview.video.DeviceManageListFragment;
import com.project.bmp_z_comm.mvp.ui.activity.DeviceManageListTabActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = DeviceAndFilterListModule.class, dependencies = AppComponent.class)
public interface DeviceManageListTabComponent {

    void injectDeviceManageListFragment(DeviceManageListFragment deviceManageListFragment);
    void inject(DeviceManageListTabActivity deviceManageListTabActivity);
    @Component.Builder
    interface Builder {
        /**
         * Binds the SubmitStateView as an instance; Dagger's generated builder requires both it
         * and appComponent before build.
         */
        @BindsInstance
        Builder view(SubmitStateView deviceAndFilterListActivity);
        Builder appComponent(AppComponent appComponent);
        DeviceManageListTabComponent build();
    }

}
