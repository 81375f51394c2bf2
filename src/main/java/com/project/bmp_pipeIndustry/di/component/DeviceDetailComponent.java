package com.project.bmp_pipeIndustry.di.component;

import com.jess.arms.a.a.a_2;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_pipeIndustry.app.contract.DeviceDetailView;
import com.project.bmp_pipeIndustry.di.module.DeviceDetailModule;
import com.project.bmp_pipeIndustry.mvp.ui.activity.DeviceDetailPpiActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component for the device detail screen. It depends on a_2 and takes bindings
 * from DeviceDetailModule.
 */
@ActivityScope
@Component(dependencies = a_2.class, modules = DeviceDetailModule.class)
public interface DeviceDetailComponent {
    void inject(DeviceDetailPpiActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The given object becomes injectable as DeviceDetailView, and build fails if it was never
         * set.
         */
        @BindsInstance
        Builder deviceDetailView(DeviceDetailView view);

        Builder appComponent(a_2 appComponent);

        DeviceDetailComponent build();
    }
}
