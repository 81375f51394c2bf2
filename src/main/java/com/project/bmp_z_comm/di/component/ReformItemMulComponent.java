/*
 * Declares the activity-scoped component that injects ReformItemMulActivity, combining
 * AppComponent with ReformItemMulModule. The builder requires an ActionView and the AppComponent
 * before build.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.ActionView;
import com.project.bmp_z_comm.di.pagepojo.ReformItemMulModule;
import com.project.bmp_z_comm.mvp.ui.activity.ReformItemMulActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {ReformItemMulModule.class}
)
public interface ReformItemMulComponent {
    void inject(ReformItemMulActivity instance);

    @Component.Builder
    interface Builder {
        @BindsInstance
        ReformItemMulComponent.Builder view(ActionView view);
        ReformItemMulComponent.Builder appComponent(AppComponent component);

        ReformItemMulComponent build();
    }
}
