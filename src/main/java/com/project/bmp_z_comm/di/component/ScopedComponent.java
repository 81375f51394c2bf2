/*
 * Declares a component that injects ImageFileViewFragment and VideoFileFragment from AppComponent
 * services and EmptyPageModule. Both fragments, when injected from one built component, share its
 * activity-scoped instances.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.FollowView;
import com.project.bmp_z_comm.di.pagepojo.EmptyPageModule;
import com.project.bmp_z_comm.fileview.video.ImageFileViewFragment;
import com.project.bmp_z_comm.fileview.video.VideoFileFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = EmptyPageModule.class)
public interface ScopedComponent {
    void inject(ImageFileViewFragment activity);

    void injectSecond(VideoFileFragment video);//第二视图

    @Component.Builder
    interface Builder {
        /**
         * The FollowView given here is the one view supplied wherever this graph needs it.
         */
        @BindsInstance
        Builder view(FollowView view);

        Builder appComponent(com.jess.arms.di.component.AppComponent component);

        ScopedComponent build();
    }
}
