/*
 * Declares the dependency graph, annotated ActivityScope, for the check-task detail screen. It
 * pulls app services from AppComponent and bindings from CheckTaskDetailPojoModule, and takes a
 * CheckReportView supplied at build time.
 */
package com.project.bmp_liftSite.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_liftSite.data.CheckReportView;
import com.project.bmp_liftSite.di.pojo.CheckTaskDetailPojoModule;
import com.project.bmp_liftSite.mvp.ui.activity.CheckTaskDetailLfsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CheckTaskDetailPojoModule.class)
public interface CheckTaskDetailComponent {

    void inject(CheckTaskDetailLfsActivity checkTaskDetailActivity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the passed object as CheckReportView across the graph; build fails if this setter
         * was never called.
         */
        @BindsInstance
        Builder view(CheckReportView view);

        Builder appComponent(AppComponent appComponent);

        CheckTaskDetailComponent build();
    }
}
