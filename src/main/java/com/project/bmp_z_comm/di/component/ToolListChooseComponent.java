/*
 * Dagger component at activity scope whose inject fills ToolListChooseActivity. It combines
 * ToolListChoosePageModule with the AppComponent's services. Its Builder must be given a
 * ReformView and the AppComponent before build.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.ReformView;
import com.project.bmp_z_comm.di.pagepojo.ToolListChoosePageModule;
import com.project.bmp_z_comm.mvp.ui.activity.ToolListChooseActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {ToolListChoosePageModule.class}
)
public interface ToolListChooseComponent {
    void inject(ToolListChooseActivity instance);

    @Component.Builder
    interface Builder {
        /**
         * The ReformView passed here is bound as is, so module providers needing a ReformView
         * receive this object.
         */
        @BindsInstance
        ToolListChooseComponent.Builder view(ReformView view);
        ToolListChooseComponent.Builder appComponent(AppComponent component);

        ToolListChooseComponent build();
    }
}
