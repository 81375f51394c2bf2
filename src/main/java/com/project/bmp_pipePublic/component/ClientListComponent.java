/*
 * Declares the graph for the client list screen. The builder takes the view and AppComponent,
 * ClientGyogdListModule contributes the client list, and inject fills ClientListPppActivity.
 */
package com.project.bmp_pipePublic.component;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_pipePublic.mvp.contract.ClientListView;
import com.project.bmp_pipePublic.di.pojo.ClientGyogdListModule;
import com.project.bmp_pipePublic.mvp.ui.activity.ClientListPppActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ClientGyogdListModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface ClientListComponent {

    void inject(ClientListPppActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ClientListView view);

        /**
         * Required; build() refuses to run without it.
         */
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        ClientListComponent build();
    }
}
