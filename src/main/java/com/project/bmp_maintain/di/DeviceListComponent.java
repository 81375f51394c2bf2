/*
 * Declares an activity-scoped Dagger graph that injects DeviceListActivityMt. It draws app-wide
 * bindings from AppComponent and extra ones from DeviceStateModule.
 */
package com.project.bmp_maintain.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_maintain.contract.DeviceListDependencies;
import com.project.bmp_maintain.di.provider.DeviceStateModule;
import com.project.bmp_maintain.mvp.ui.activity.DeviceListActivityMt;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
    modules = DeviceStateModule.class,
    dependencies = AppComponent.class
)
public interface DeviceListComponent {

    void inject(DeviceListActivityMt activityMt);

    @Component.Builder
    interface Builder{

        DeviceListComponent build();

        Builder activityComponent(AppComponent component);

        /**
         * Binds the supplied DeviceListDependencies object as a graph value. Dagger's build fails
         * if this call or activityComponent is skipped.
         */
        @BindsInstance
        Builder deviceListDependencies(DeviceListDependencies context);
    }
}
