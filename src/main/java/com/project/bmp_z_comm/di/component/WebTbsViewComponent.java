/*
 * Declares the activity-scoped Dagger component that injects WebTbsViewActivityComm, using
 * EmptyDaggerModule and the bindings exposed by AppComponent.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.DeviceConflictView;
import com.project.bmp_z_comm.di.pagepojo.EmptyDaggerModule;
import com.project.bmp_z_comm.mvp.ui.activity.WebTbsViewActivityComm;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EmptyDaggerModule.class, dependencies = AppComponent.class)
public interface WebTbsViewComponent {

    void inject(WebTbsViewActivityComm activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the given DeviceConflictView as an injectable instance. The generated builder
         * fails at build if it or appComponent is missing.
         */
        @BindsInstance
        Builder view(DeviceConflictView view);

        Builder appComponent(AppComponent appComponent);

        WebTbsViewComponent build();
    }
}
