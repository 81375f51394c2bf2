/*
 * Activity-scoped Dagger component that fills ClientListLfnActivity, taking shared objects from
 * AppComponent and the rest from ClientListModule.
 */
package com.project.bmp_liftNormal.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_liftNormal.contract.ClientListView;
import com.project.bmp_liftNormal.di.module.ClientListModule;
import com.project.bmp_liftNormal.mvp.ui.activity.ClientListLfnActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = ClientListModule.class)
public interface ClientListComponent {

    void inject(ClientListLfnActivity clientListLfnActivity);

    @Component.Builder
    interface  ClientListComponentBuilder {
        ClientListComponentBuilder appComponent(AppComponent component);

        /**
         * Binds the given view as an instance; build() refuses to run until both it and the
         * AppComponent are set.
         */
        @BindsInstance
        ClientListComponentBuilder view(ClientListView clientListView);

        ClientListComponent build();

    }
}
