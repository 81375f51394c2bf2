/*
 * Declares the activity-scoped Dagger component that injects ChooseCommActivity from
 * EmptyBindingModule and AppComponent.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.PlainView;
import com.project.bmp_z_comm.di.pagepojo.EmptyBindingModule;
import com.project.bmp_z_comm.mvp.ui.activity.ChooseCommActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EmptyBindingModule.class, dependencies = AppComponent.class)
public interface ChooseCommComponent {

    void inject(ChooseCommActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Makes the given PlainView injectable. The generated builder requires both this and
         * appComponent before build succeeds.
         */
        @BindsInstance
        Builder view(PlainView view);

        Builder appComponent(AppComponent appComponent);

        ChooseCommComponent build();
    }
}
