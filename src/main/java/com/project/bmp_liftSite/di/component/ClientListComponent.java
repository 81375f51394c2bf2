/*
 * Declares the dependency graph, annotated ActivityScope, for the client list screen. It takes app
 * services from AppComponent and bindings from ClientLgdListModule, plus a DeviceReceiveView given
 * at build time; inject fills a ClientListLfsActivity.
 */
package com.project.bmp_liftSite.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_liftSite.data.DeviceReceiveView;
import com.project.bmp_liftSite.di.pojo.ClientLgdListModule;
import com.project.bmp_liftSite.mvp.ui.activity.ClientListLfsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ClientLgdListModule.class)
public interface ClientListComponent {

    void inject(ClientListLfsActivity clientListActivity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the passed object as DeviceReceiveView for the whole graph.
         */
        @BindsInstance
        Builder view(DeviceReceiveView view);

        Builder appComponent(AppComponent appComponent);

        ClientListComponent build();
    }
}
