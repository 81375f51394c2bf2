/*
 * Declares the activity-scoped component that injects PunchYcActivity from AppComponent plus
 * PunchYcModule. Its builder takes an EmptyView and the AppComponent, and both must be set before
 * build.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.EmptyView;
import com.project.bmp_z_comm.di.pagepojo.PunchYcModule;
import com.project.bmp_z_comm.mvp.ui.activity.PunchYcActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {PunchYcModule.class}
)
public interface PunchYcComponent {
    void inject(PunchYcActivity instance);

    @Component.Builder
    interface Builder {
        @BindsInstance
        PunchYcComponent.Builder view(EmptyView view);
        PunchYcComponent.Builder appComponent(AppComponent component);

        PunchYcComponent build();
    }
}
