/*
 * Dagger component for MyToolnumActivity, combining AppComponent and ToolNumPageModule bindings
 * with the supplied CheckLogView. Both builder inputs are needed before build, and inject is then
 * called with the activity.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.contract.CheckLogView;
import com.project.bmp_business.di.module.ToolNumPageModule;
import com.project.bmp_business.mvp.ui.activity.MyToolnumActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ToolNumPageModule.class, dependencies = AppComponent.class)
public interface MyToolnumComponent {
    void inject(MyToolnumActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);
        /**
         * This exact CheckLogView object is what the graph supplies for that type.
         */
        @BindsInstance
        Builder view(CheckLogView view);
        MyToolnumComponent build();
    }
}
