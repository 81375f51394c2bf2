/*
 * Declares an activity-scoped Dagger graph that injects MtTaskAddActivity. It combines
 * AppComponent's app-wide bindings with MaintainSessionModule.
 */
package com.project.bmp_maintain.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_maintain.contract.MaintainTaskAddDependencies;
import com.project.bmp_maintain.di.provider.MaintainSessionModule;
import com.project.bmp_maintain.mvp.ui.activity.MtTaskAddActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MaintainSessionModule.class)
public interface MtTaskAddComponent{
    void inject(MtTaskAddActivity mActivity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent component);

        /**
         * The supplied MaintainTaskAddDependencies object becomes a binding itself. Dagger's build
         * rejects a missing AppComponent or a missing bound instance.
         */
        @BindsInstance
        Builder maintainTaskAddDependencies(MaintainTaskAddDependencies context);

        MtTaskAddComponent build();
    }


}
