/*
 * Dagger component for MyScheduleActivity, combining AppComponent and MySchedulePageModule
 * bindings with the supplied CheckStatusView. Set both builder inputs, build, then inject the
 * activity.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.contract.CheckStatusView;
import com.project.bmp_business.di.module.MySchedulePageModule;
import com.project.bmp_business.mvp.ui.activity.MyScheduleActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MySchedulePageModule.class, dependencies = AppComponent.class)
public interface    MyScheduleComponent {
    void inject(MyScheduleActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * The bound view is the single CheckStatusView instance offered to every dependent in this
         * graph.
         */
        @BindsInstance
        Builder view(CheckStatusView view);
        MyScheduleComponent build();
    }
}
