/*
 * Activity-scoped Dagger component that fills CheckReceiveDetailLfnActivity from AppComponent and
 * CheckReceiveDetailPagePojoModule.
 */
package com.project.bmp_liftNormal.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_liftNormal.contract.CheckReceiveDetailView;
import com.project.bmp_liftNormal.di.module.CheckReceiveDetailPagePojoModule;
import com.project.bmp_liftNormal.mvp.ui.activity.CheckReceiveDetailLfnActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = CheckReceiveDetailPagePojoModule.class)
public interface CheckReceiveDetailComponent {

    void inject(CheckReceiveDetailLfnActivity activity);

    @Component.Builder
    interface CheckReceiveDetailComponentBuilder{
        CheckReceiveDetailComponentBuilder appComponent(AppComponent comment);
        @BindsInstance
        CheckReceiveDetailComponentBuilder view(CheckReceiveDetailView view);
        CheckReceiveDetailComponent build();
    }
}
