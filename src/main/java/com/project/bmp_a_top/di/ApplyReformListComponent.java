/*
 * Declares the activity-scoped Dagger component that injects the apply-reform list tab activity
 * and its list fragment, combining ApplyReformModule bindings with an AppComponent dependency.
 */
package com.project.bmp_a_top.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_a_top.mvp.view.ApplyReformSelectView;
import com.project.bmp_a_top.di.providers.ApplyReformModule;
import com.project.bmp_a_top.applyform.ApplyReformListFragment;
import com.project.bmp_a_top.mvp.ui.activity.ApplyReformListTabActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ApplyReformModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface ApplyReformListComponent {


    void inject(ApplyReformListTabActivity activity);

    void inject(ApplyReformListFragment fragment);


    @Component.Builder
    interface Builder {

        @BindsInstance
        ApplyReformListComponent.Builder view(ApplyReformSelectView view);

        /**
         * Supplies the AppComponent dependency; build() needs this and view() both to have been
         * called.
         */
        ApplyReformListComponent.Builder activityComponent(com.jess.arms.di.component.AppComponent appComponent);

        ApplyReformListComponent build();

    }
}
