package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.di.pagepojo.FilePdfModule;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewPdfActivity;
import com.project.bmp_z_comm.app.contract.FileViewPdfView;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings from FilePdfModule are cached for the life of each component instance.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = FilePdfModule.class)
public interface FileViewPdfComponent {
    void inject(FileViewPdfActivity activity);

    @Component.Builder
    interface FileViewPdfComponentBuilder {
        /**
         * Bound as an instance, so FileViewPdfView needs no providing method in the module.
         */
        @BindsInstance
        FileViewPdfComponentBuilder view(FileViewPdfView view);

        FileViewPdfComponentBuilder appComponent(AppComponent appComponent);

        FileViewPdfComponent build();
    }
}
