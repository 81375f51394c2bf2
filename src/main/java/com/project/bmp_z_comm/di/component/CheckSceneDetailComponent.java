/*
 * Declares the Dagger component that injects CheckSceneDetailActivity, using bindings from
 * CheckSceneModule and from AppComponent. The component is activity scoped, so scoped bindings
 * live as long as one built component.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.CheckResultView;
import com.project.bmp_z_comm.di.pagepojo.CheckSceneModule;
import com.project.bmp_z_comm.mvp.ui.activity.CheckSceneDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CheckSceneModule.class, dependencies = AppComponent.class)
public interface CheckSceneDetailComponent {

    void inject(CheckSceneDetailActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the given CheckResultView into the graph. Dagger's generated build fails if this
         * or appComponent is left unset.
         */
        @BindsInstance
        Builder view(CheckResultView view);

        Builder appComponent(AppComponent appComponent);

        CheckSceneDetailComponent build();
    }
}
