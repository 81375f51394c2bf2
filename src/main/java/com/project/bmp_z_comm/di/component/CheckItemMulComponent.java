/*
 * Dagger component at activity scope that fills CheckItemMulActivity's injected fields. It uses
 * CheckItemMulModule and the AppComponent's services. The Builder must receive a SignatureView and
 * the AppComponent before build.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.SignatureView;
import com.project.bmp_z_comm.di.pagepojo.CheckItemMulModule;
import com.project.bmp_z_comm.mvp.ui.activity.CheckItemMulActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {CheckItemMulModule.class}
)
public interface CheckItemMulComponent {
    void inject(CheckItemMulActivity instance);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here becomes the SignatureView binding for this component; each built
         * component carries its own.
         */
        @BindsInstance
        CheckItemMulComponent.Builder view(SignatureView view);
        CheckItemMulComponent.Builder appComponent(AppComponent component);

        CheckItemMulComponent build();
    }
}
