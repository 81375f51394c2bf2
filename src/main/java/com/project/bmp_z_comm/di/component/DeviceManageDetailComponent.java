/*
 * Declares the Dagger component that injects DeviceManageDetailActivity; Dagger generates its
 * implementation from DeviceManageDetailModule, the bindings AppComponent exposes and the
 * SimpleView bound through the Builder, within ActivityScope.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.SimpleView;
import com.project.bmp_z_comm.di.pagepojo.DeviceManageDetailModule;
import com.project.bmp_z_comm.mvp.ui.activity.DeviceManageDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = DeviceManageDetailModule.class, dependencies = AppComponent.class)
public interface DeviceManageDetailComponent {
    void inject(DeviceManageDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given SimpleView as an instance, so members of the graph that need a
         * SimpleView receive this object.
         */
        @BindsInstance
        Builder view(SimpleView simpleView);

        Builder appComponent(AppComponent appComponent);

        DeviceManageDetailComponent build();
    }

}
