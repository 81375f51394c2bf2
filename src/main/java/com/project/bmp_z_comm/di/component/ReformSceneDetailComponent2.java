/*
 * Declares an activity-scoped Dagger component for ReformSceneDetailActivity that depends on
 * AppComponent and takes its page bindings from ReformScenePageModule.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.ActionBaseView;
import com.project.bmp_z_comm.di.pagepojo.ReformScenePageModule;
import com.project.bmp_z_comm.mvp.ui.activity.ReformSceneDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ReformScenePageModule.class, dependencies = AppComponent.class)
public interface ReformSceneDetailComponent2 {
    void inject(ReformSceneDetailActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ActionBaseView view);

        Builder appComponent(AppComponent appComponent);

        ReformSceneDetailComponent2 build();
    }
}
