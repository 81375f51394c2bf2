/*
 * Dagger component contract for the client list activity. It takes AppComponent as a dependency
 * and ClientCacheModule as a module, and its builder needs an AppComponent and a
 * ClientListDependencies before build.
 */
package com.project.bmp_maintain.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_maintain.contract.ClientListDependencies;
import com.project.bmp_maintain.di.provider.ClientCacheModule;
import com.project.bmp_maintain.mvp.ui.activity.ClientListActivityMt;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        modules = {
                ClientCacheModule.class,
         },
        dependencies = AppComponent.class
)
public interface ClientListComponent {

    void inject(ClientListActivityMt activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent component);
        /**
         * BindsInstance makes the passed view object itself injectable inside this component.
         */
        @BindsInstance Builder clientListDependencies(ClientListDependencies dependencies);
        ClientListComponent build();
    }

}
