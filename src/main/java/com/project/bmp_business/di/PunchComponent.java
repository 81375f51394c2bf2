/*
 * Dagger component for the punch activity: the builder takes the PunchView and the framework
 * AppComponent, and the punch page module builds the remaining dependencies.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.di.module.PunchPageModule;
import com.project.bmp_business.mvp.ui.activity.PunchActivity;
import com.project.bmp_business.contract.PunchView;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {PunchPageModule.class},
        dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface PunchComponent {

    void injectPunchActivity(PunchActivity author);

    @Component.Builder
    interface PunchComponentBuilder {
        /**
         * The view must be non-null and set before build() is called.
         */
        @BindsInstance
        PunchComponentBuilder view(PunchView view);

        PunchComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        PunchComponent build();
    }
}
