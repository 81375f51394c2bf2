/*
 * Declares the Dagger component for the user card screen. It combines UserCardPageModule with the
 * app component, and ActivityScope bindings live as long as one component instance.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.contract.RefreshView2;
import com.project.bmp_business.di.module.UserCardPageModule;
import com.project.bmp_business.mvp.ui.activity.UserCardActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = UserCardPageModule.class
        , dependencies = com.jess.arms.di.component.AppComponent.class)
public interface UserCardComponent {

    void inject(UserCardActivity activity);

    @Component.Builder
    interface UserCardComponentBuilder{
        UserCardComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);
        UserCardComponentBuilder  view(@BindsInstance RefreshView2 dataManager);
        UserCardComponent build();
    }

}
