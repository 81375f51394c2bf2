/*
 * Declares one activity-scoped component type used to inject both FileViewVideoActivity and
 * FileViewTbsActivity, with dependencies from AppComponent and bindings from LaFileModule.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.ReformResultView;
import com.project.bmp_z_comm.di.pagepojo.LaFileModule;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewTbsActivity;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewVideoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LaFileModule.class)
public interface FileViewVideoTbsComponent {
    void injectVideo(FileViewVideoActivity fileViewActivity);

    /**
     * If one component instance injects both activities, any scoped bindings from LaFileModule are
     * shared between them.
     */
    void injectTbs(FileViewTbsActivity fileViewActivity);

    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder view(ReformResultView view);

        Builder appComponent(AppComponent appComponent);

        FileViewVideoTbsComponent build();
    }
}
