/*
 * Declares the activity-scoped Dagger component that injects VideoSyncUploadListActivity, taking
 * bindings from VideoTaskFileListModule and from AppComponent.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.StateView;
import com.project.bmp_z_comm.di.pagepojo.VideoTaskFileListModule;
import com.project.bmp_z_comm.mvp.ui.activity.VideoSyncUploadListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = VideoTaskFileListModule.class, dependencies = AppComponent.class)
public interface VideoSyncUploadListComponent {

    void inject(VideoSyncUploadListActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Puts the given StateView into the graph for anything that needs it. The generated build
         * requires both this and appComponent to be set.
         */
        @BindsInstance
        Builder view(StateView view);

        Builder appComponent(AppComponent appComponent);

        VideoSyncUploadListComponent build();
    }
}
