/*
 * Dagger component interface for BlueDeviceHatActivity at activity scope. It draws app-wide
 * services from the AppComponent and bindings from BlueDeviceHatModule. Its Builder needs a
 * HatBlueView and the AppComponent before build, and inject then fills the activity's fields.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.HatBlueView;
import com.project.bmp_z_comm.di.pagepojo.BlueDeviceHatModule;
import com.project.bmp_z_comm.mvp.ui.activity.BlueDeviceHatActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {BlueDeviceHatModule.class}
)
public interface BlueDeviceHatComponent {
    void inject(BlueDeviceHatActivity instance);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view object itself into the graph, so anything in the module that asks
         * for a HatBlueView receives this instance.
         */
        @BindsInstance
        BlueDeviceHatComponent.Builder view(HatBlueView view);
        BlueDeviceHatComponent.Builder appComponent(AppComponent component);

        BlueDeviceHatComponent build();
    }


}
