/*
 * Dagger component for the check-receive list screen, taking AppComponent and
 * ApplyFormWithFilterModule bindings plus the supplied SwipeView. It has two inject methods, one
 * for CheckReceiveListTabActivity and one for CheckReceiveListFragment.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.check.fragment.CheckReceiveListFragment;
import com.project.bmp_business.contract.SwipeView;
import com.project.bmp_business.di.module.ApplyFormWithFilterModule;
import com.project.bmp_business.mvp.ui.activity.CheckReceiveListTabActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ApplyFormWithFilterModule.class, dependencies = AppComponent.class)
public interface CheckReceiveListTabComponent {
    void inject(CheckReceiveListTabActivity activity);
    void inject(CheckReceiveListFragment fragment);

    @Component.Builder
    interface Builder{
        Builder activityComponent(AppComponent activityComponent);

        @BindsInstance
        Builder view(SwipeView view);
        CheckReceiveListTabComponent build();
    }
}
