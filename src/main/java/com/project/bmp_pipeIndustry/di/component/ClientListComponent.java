/*
 * Dagger component for the client list screen: it depends on the app-wide AppComponent, builds
 * objects from ClientListModule, and inject fills a ClientListPpiActivity.
 */
package com.project.bmp_pipeIndustry.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_pipeIndustry.app.contract.ClientListCommView;
import com.project.bmp_pipeIndustry.di.module.ClientListModule;
import com.project.bmp_pipeIndustry.mvp.ui.activity.ClientListPpiActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules = ClientListModule.class)
public interface ClientListComponent {
    void inject(ClientListPpiActivity act);


    @Component.Builder
    interface ClientListComponentBuilderApi {
        /**
         * BindsInstance places this exact view object in the graph; build needs it set along with
         * appComponent.
         */
        @BindsInstance
        ClientListComponentBuilderApi view(ClientListCommView view);

        ClientListComponentBuilderApi appComponent(com.jess.arms.di.component.AppComponent activityComponent);

        ClientListComponent build();
    }
}
