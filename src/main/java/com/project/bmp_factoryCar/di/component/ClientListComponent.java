/*
 * Declares the activity-scoped Dagger component that injects the client list screen, taking
 * app-wide objects from AppComponent and screen bindings from ClientListModule.
 */
package com.project.bmp_factoryCar.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_factoryCar.contract.ReceiveView;
import com.project.bmp_factoryCar.di.module.ClientListModule;
import com.project.bmp_factoryCar.mvp.ui.activity.ClientListFcActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ClientListModule.class)
public interface ClientListComponent {
    void inject(ClientListFcActivity activity);

    @Component.Builder
    interface Builder{
        Builder appComponent (AppComponent appComponent);

        /**
         * Binds the given ReceiveView directly into the graph, so the presenter can take it as a
         * dependency.
         */
        @BindsInstance
        Builder view(ReceiveView view);

        ClientListComponent build();
    }
}
