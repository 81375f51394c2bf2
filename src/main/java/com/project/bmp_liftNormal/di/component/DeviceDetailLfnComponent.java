/*
 * Declares the activity-scoped injector for DeviceDetailLfnActivity; it draws shared services from
 * AppComponent and adds DeviceDetailPagePojoModule, which yields one DeviceDetailPagePojoLfn per
 * component.
 */
package com.project.bmp_liftNormal.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_liftNormal.contract.DeviceDetailView;
import com.project.bmp_liftNormal.di.module.DeviceDetailPagePojoModule;
import com.project.bmp_liftNormal.mvp.ui.activity.DeviceDetailLfnActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = DeviceDetailPagePojoModule.class, dependencies = AppComponent.class)
public interface DeviceDetailLfnComponent {

    void inject(DeviceDetailLfnActivity activity);

    @Component.Builder
    interface DeviceDetailLfnComponentBuilder {
        DeviceDetailLfnComponentBuilder appComponent(AppComponent appComponent);

        /**
         * Binds the supplied view itself into the graph, so anything injected in this component
         * can receive it.
         */
        @BindsInstance
        DeviceDetailLfnComponentBuilder deviceDetailView(DeviceDetailView view);

        DeviceDetailLfnComponent build();
    }
}
