/*
 * Declares the activity-scoped Dagger component that injects the check-receive detail screen,
 * taking app-wide objects from AppComponent and screen bindings from CheckReceiveDetailModule.
 */
package com.project.bmp_factoryCar.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_factoryCar.contract.ApplyFormView;
import com.project.bmp_factoryCar.di.module.CheckReceiveDetailModule;
import com.project.bmp_factoryCar.mvp.ui.activity.CheckReceiveDetailFcActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CheckReceiveDetailModule.class)
public interface CheckReceiveDetailComponent {
    void inject(CheckReceiveDetailFcActivity activity);

    @Component.Builder
    interface Builder{
        Builder appComponent (AppComponent appComponent);

        /**
         * Binds the caller's ApplyFormView into the graph as is, so the presenter can depend on it
         * without any module method providing it.
         */
        @BindsInstance
        Builder view(ApplyFormView view);

        CheckReceiveDetailComponent build();
    }
}
