/*
 * Declares the activity-scoped component that injects FileViewPdfActivity, drawing dependencies
 * from AppComponent and bindings from FilePdfModule.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.di.pagepojo.FilePdfModule;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewPdfActivity;
import com.project.bmp_z_comm.contract.FileUploadView;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FilePdfModule.class)
public interface FileViewPdfComponent {
    void inject(FileViewPdfActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Bound as an instance, so FileUploadView needs no providing method in the module.
         */
        @BindsInstance
        Builder view(FileUploadView view);

        /**
         * Both this and view must be supplied before build().
         */
        Builder appComponent(AppComponent appComponent);

        FileViewPdfComponent build();
    }
}
