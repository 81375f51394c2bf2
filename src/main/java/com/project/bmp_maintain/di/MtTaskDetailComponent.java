/*
 * Declares an activity-scoped Dagger graph for MtTaskDetailActivity, combining AppComponent
 * bindings with MaintainDetailHolderModule. MtTaskDetailComponentImpl shows the concrete wiring.
 */
package com.project.bmp_maintain.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_maintain.contract.MaintainTaskAddView;
import com.project.bmp_maintain.di.provider.MaintainDetailHolderModule;
import com.project.bmp_maintain.mvp.ui.activity.MtTaskDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MaintainDetailHolderModule.class)
public interface MtTaskDetailComponent {
    void inject(MtTaskDetailActivity detailActivity);

    @Component.Builder
    interface Builder{
        Builder activityComponent(AppComponent component);

        /**
         * The detail screen's view is bound as a MaintainTaskAddView. Graph members asking for
         * that type receive this exact instance.
         */
        @BindsInstance
        Builder maintainTaskAddView(MaintainTaskAddView view);

        MtTaskDetailComponent build();
    }
}
