/*
 * Dagger component at activity scope for injecting UserThirdAccountListActivity. It takes bindings
 * from UserThirdAccountListModule and services from the AppComponent. An EditView must be bound
 * through the Builder, together with the AppComponent, before build.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.EditView;
import com.project.bmp_z_comm.di.pagepojo.UserThirdAccountListModule;
import com.project.bmp_z_comm.mvp.ui.activity.UserThirdAccountListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {UserThirdAccountListModule.class}
)
public interface UserThirdAccountListComponent {
    void inject(UserThirdAccountListActivity instance);

    @Component.Builder
    interface Builder {
        /**
         * Registers the given EditView as the graph's instance; every request for EditView in this
         * component returns it.
         */
        @BindsInstance
        UserThirdAccountListComponent.Builder view(EditView view);
        UserThirdAccountListComponent.Builder appComponent(AppComponent component);

        UserThirdAccountListComponent build();
    }
}
