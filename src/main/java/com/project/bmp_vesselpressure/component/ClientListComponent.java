/*
 * Dagger component contract for the client list activity. Its builder must receive the
 * ClientListView instance and the AppComponent before build. It then injects ClientListVpsActivity
 * using bindings from ClientListModule.
 */
package com.project.bmp_vesselpressure.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_vesselpressure.mvp.view.ClientListView;
import com.project.bmp_vesselpressure.module.ClientListModule;
import com.project.bmp_vesselpressure.mvp.ui.activity.ClientListVpsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ClientListModule.class, dependencies = AppComponent.class)
public interface ClientListComponent {

    void inject(ClientListVpsActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ClientListView view);

        Builder appComponent(AppComponent appComponent);

        ClientListComponent build();
    }
}
