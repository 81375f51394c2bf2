/*
 * Declares the activity-scoped Dagger component for the check-task list screens. It injects two
 * fragments and two activities from CheckPlanModule bindings plus an AppComponent dependency, and
 * the Builder must receive a CheckPlanSelectView and the AppComponent before build().
 */
package com.project.bmp_a_top.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_a_top.mvp.view.CheckPlanSelectView;
import com.project.bmp_a_top.di.providers.CheckPlanModule;
import com.project.bmp_a_top.applyform.CheckTaskListFragment;
import com.project.bmp_a_top.applyform.CheckTaskListFragment2;
import com.project.bmp_a_top.mvp.ui.activity.CheckTaskChooseTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.CheckTaskListTabActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CheckPlanModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface CheckTaskListComponent {

    void inject(CheckTaskListFragment fragment);

    void inject(CheckTaskListFragment2 fragment);

    void inject(CheckTaskListTabActivity activity);

    void inject(CheckTaskChooseTabActivity activity);


    @Component.Builder
    interface Builder {

        /**
         * The bound view instance becomes injectable wherever the graph asks for
         * CheckPlanSelectView.
         */
        @BindsInstance
        CheckTaskListComponent.Builder view(CheckPlanSelectView view);

        CheckTaskListComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        CheckTaskListComponent build();

    }
}
