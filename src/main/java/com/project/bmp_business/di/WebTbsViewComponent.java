package com.project.bmp_business.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.mvp.ui.activity.WebTbsViewActivityBus;
import com.project.bmp_z_comm.contract.DeviceConflictView;
import com.project.bmp_z_comm.di.pagepojo.EmptyDaggerModule;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity scoped. Building requires the appComponent dependency. The DeviceConflictView passed to
 * view() becomes injectable into the activity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = EmptyDaggerModule.class)
public interface WebTbsViewComponent {
    void inject(WebTbsViewActivityBus activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(DeviceConflictView view);

        Builder appComponent(AppComponent appComponent);

        WebTbsViewComponent build();
    }
}
