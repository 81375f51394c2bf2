package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.RefreshView;
import com.project.bmp_z_comm.di.pagepojo.ApplyReformDetailModule;
import com.project.bmp_z_comm.mvp.ui.activity.ApplyReformDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = ApplyReformDetailModule.class)
public interface ApplyReformDetailComponent
{
    void inject(ApplyReformDetailActivity activity);

    @Component.Builder
    interface Builder
    {
        //将应用全局组件依赖置入
        Builder appComponent(AppComponent activityComponent);

        //将页面View置入
        //@BindsInstance 使用这个标注，则不用再使用构造方法，
        @BindsInstance
        Builder view(RefreshView view);

        /**
         * Throws if appComponent or view was never called. The view is bound directly into
         * the graph.
         */
        ApplyReformDetailComponent build();
    }
}
