/*
 * Declares an activity-scoped Dagger graph that serves both MtTaskListTabActivity and
 * MtTaskListFragment. It uses AppComponent and ListModule bindings, with the list view bound at
 * build time.
 */
package com.project.bmp_maintain.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_maintain.contract.MaintainTaskListView;
import com.project.bmp_maintain.di.provider.ListModule;
import com.project.bmp_maintain.mvp.ui.activity.MtTaskListTabActivity;
import com.project.bmp_maintain.ui.tasklist.MtTaskListFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {ListModule.class})
public interface MtTaskListComponent {

    @Component.Builder
    interface Builder{
        Builder activityComponent(AppComponent component);

        @BindsInstance
        Builder maintainTaskListView(MaintainTaskListView view);

        MtTaskListComponent build();
    }

    void inject(MtTaskListTabActivity tabActivity);

    // This overload lets the fragment be injected from the same component instance as its tab
    // activity, so the two can share scoped objects.
    void inject(MtTaskListFragment tabFragment);
}
