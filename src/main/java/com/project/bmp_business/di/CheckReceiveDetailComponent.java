/*
 * Dagger component for CheckReceiveDetailActivity that takes app-wide objects from AppComponent
 * and bindings from CheckReceiveDetailPageModule, and adds the given DialogView to the graph. Set
 * both builder inputs, call build, then call inject on the activity.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.contract.DialogView;
import com.project.bmp_business.di.module.CheckReceiveDetailPageModule;
import com.project.bmp_business.mvp.ui.activity.CheckReceiveDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CheckReceiveDetailPageModule.class, dependencies = AppComponent.class)
public interface CheckReceiveDetailComponent {
    void inject(CheckReceiveDetailActivity activity);

    @Component.Builder
    interface Builder {
        Builder activityComponent(AppComponent activityComponent);
        @BindsInstance
        Builder view(DialogView view);
        CheckReceiveDetailComponent build();
    }
}
