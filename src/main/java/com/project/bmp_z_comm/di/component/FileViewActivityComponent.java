/*
 * Declares the activity-scoped component that injects FileViewActivity, taking dependencies from
 * AppComponent and bindings from LaFileListModule; FileViewActivityComponentImpl implements it.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.ContentView;
import com.project.bmp_z_comm.di.pagepojo.LaFileListModule;
import com.project.bmp_z_comm.mvp.ui.activity.FileViewActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LaFileListModule.class)
public interface FileViewActivityComponent {
    /**
     * Fills the activity's presenter and file list fields.
     */
    void inject(FileViewActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance, so ContentView can be injected anywhere in this
         * component.
         */
        @BindsInstance
        Builder view(ContentView view);

        /**
         * Required: build() in the implementation throws IllegalStateException when either this or
         * view is missing.
         */
        Builder appComponent(AppComponent appComponent);

        FileViewActivityComponent build();
    }
}
