/*
 * Declares the activity-scoped Dagger component that injects CommChooseActivity. It draws app-wide
 * objects from AppComponent and bindings from EmptyModuleA. Its builder must receive both a view
 * and an AppComponent before build().
 */
package com.project.bmp_business.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.contract.ApplyFormBaseView;
import com.project.bmp_business.di.module.EmptyModuleA;
import com.project.bmp_business.mvp.ui.activity.CommChooseActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = EmptyModuleA.class)
public interface CommChooseComponent {
    /**
     * 注入 activity 中使用 {@code @Inject} 标识的对象
     */
    void inject(CommChooseActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed view as ApplyFormBaseView. Null is rejected.
         */
        @BindsInstance Builder view(ApplyFormBaseView commView);

        /**
         * This is the AppComponent dependency named in the annotation. Dagger's build() fails if
         * it was never set, just as it does for the view.
         */
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
        CommChooseComponent build();
    }
}
