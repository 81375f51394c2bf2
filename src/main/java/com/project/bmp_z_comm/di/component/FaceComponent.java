/*
 * Declares a single component that injects both FaceAuthActivity and FaceCollectActivity using
 * AppComponent services and FacePageModule bindings. Activities injected from the same built
 * component share its activity-scoped instances.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.FaceBindView;
import com.project.bmp_z_comm.di.pagepojo.FacePageModule;
import com.project.bmp_z_comm.mvp.ui.activity.FaceAuthActivity;
import com.project.bmp_z_comm.mvp.ui.activity.FaceCollectActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = FacePageModule.class)
public interface FaceComponent {
    void inject(FaceAuthActivity activity);//dagger注解语法_接口
    void injectCollect(FaceCollectActivity activity);
    @Component.Builder
    interface Builder {
        /**
         * The FaceBindView given here can be injected into either activity's graph.
         */
        @BindsInstance
        Builder view(FaceBindView view);
        Builder appComponent(com.jess.arms.di.component.AppComponent component);
        FaceComponent build();
    }
}
