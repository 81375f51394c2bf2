/*
 * Declares the injector for BlueDevicePitActivity and BlueDevicePrintActivity, built from
 * AppComponent and a BlueDeviceView and installing EmptyModule.
 */
package com.project.bmp_z_comm.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.BlueDeviceView;
import com.project.bmp_z_comm.di.pagepojo.EmptyModule;
import com.project.bmp_z_comm.mvp.ui.activity.BlueDevicePitActivity;
import com.project.bmp_z_comm.mvp.ui.activity.BlueDevicePrintActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = EmptyModule.class)
public interface BlueDeviceComponent
{
    /**
     * Each activity type has its own injection method. Both methods use one graph and the same
     * bound view.
     */
    void inject(BlueDevicePitActivity activity);
    void injectPrint(BlueDevicePrintActivity activity);

    @Component.Builder
    interface Builder
    {
        //将应用全局组件依赖置入
        Builder appComponent(AppComponent activityComponent);

        //将页面View置入
        //@BindsInstance 使用这个标注，则不用再使用构造方法，
        @BindsInstance
        Builder view(BlueDeviceView view);

        /**
         * Fails unless both appComponent and view were supplied first.
         */
        BlueDeviceComponent build();
    }
}
