/*
 * Dagger component that injects the client list activity. It binds a LoadingStateView from the
 * builder and draws the other objects from the client list module and the framework AppComponent.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.di.module.ClientListModule;
import com.project.bmp_business.mvp.ui.activity.ClientListActivity;
import com.project.bmp_business.contract.LoadingStateView;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Objects from bindings marked ActivityScope are created once per component instance.
 */
@ActivityScope
@Component(modules = {ClientListModule.class},
        dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface ClientListComponent {

    void injectClientListActivity(ClientListActivity author);

    @Component.Builder
    interface ClientListComponentBuilder {
        @BindsInstance
        ClientListComponentBuilder view(LoadingStateView view);

        ClientListComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        ClientListComponent build();
    }
}
