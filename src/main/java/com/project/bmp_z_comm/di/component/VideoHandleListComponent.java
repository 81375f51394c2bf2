/*
 * Dagger component at activity scope that injects VideoHandleListActivity. It uses
 * VideoTaskHandlerListModule and the AppComponent's services. The Builder requires a HatView
 * instance and the AppComponent before build.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.HatView;
import com.project.bmp_z_comm.di.pagepojo.VideoTaskHandlerListModule;
import com.project.bmp_z_comm.mvp.ui.activity.VideoHandleListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {VideoTaskHandlerListModule.class}
)
public interface VideoHandleListComponent {
    void inject(VideoHandleListActivity instance);

    @Component.Builder
    interface Builder {
        /**
         * The HatView given here becomes the one instance available to the module's bindings for
         * this component.
         */
        @BindsInstance
        VideoHandleListComponent.Builder view(HatView view);
        VideoHandleListComponent.Builder appComponent(AppComponent component);

        VideoHandleListComponent build();
    }
}
