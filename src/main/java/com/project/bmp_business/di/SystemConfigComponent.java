/*
 * Declares the Dagger component for the system config screen. It draws bindings from
 * SystemConfigPageModule and the app component, and scoped bindings are kept per component
 * instance under ActivityScope.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.contract.ReloadView;
import com.project.bmp_business.di.module.SystemConfigPageModule;
import com.project.bmp_business.mvp.ui.activity.SystemConfigActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SystemConfigPageModule.class
        , dependencies = com.jess.arms.di.component.AppComponent.class)
public interface SystemConfigComponent {

    void inject(SystemConfigActivity activity);

    @Component.Builder
    interface SystemConfigComponentBuilder{
        SystemConfigComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);
        SystemConfigComponentBuilder  view(@BindsInstance ReloadView dataManager);
        SystemConfigComponent build();
    }

}
