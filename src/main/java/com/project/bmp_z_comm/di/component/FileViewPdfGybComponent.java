/*
 * Declares the activity-scoped component that injects FileViewPdfGybActivity, with dependencies
 * from AppComponent and bindings from FilePdfGybModule.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.CheckBackUpView;
import com.project.bmp_z_comm.di.pagepojo.FilePdfGybModule;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewPdfGybActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FilePdfGybModule.class)
public interface FileViewPdfGybComponent {
    void inject(FileViewPdfGybActivity activity);

    @Component.Builder
    interface Builder{

        /**
         * Binds the given CheckBackUpView as an instance, so anything in this component can inject
         * it without a module method.
         */
        @BindsInstance
        Builder view(CheckBackUpView view);

        Builder appComponent(AppComponent appComponent);

        FileViewPdfGybComponent build();
    }
}
