/*
 * Dagger component for MsgMessageListActivity, combining AppComponent and MsgListModule bindings
 * with the supplied TabQueryView. Both builder inputs must be set before build, and inject is then
 * called with the activity.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.contract.TabQueryView;
import com.project.bmp_business.di.module.MsgListModule;
import com.project.bmp_business.mvp.ui.activity.MsgMessageListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MsgListModule.class, dependencies = AppComponent.class)
public interface MsgMessageListComponent {
    void inject(MsgMessageListActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);
        /**
         * This exact TabQueryView object becomes the graph's binding for that type.
         */
        @BindsInstance
        Builder view(TabQueryView view);
        MsgMessageListComponent build();
    }
}
