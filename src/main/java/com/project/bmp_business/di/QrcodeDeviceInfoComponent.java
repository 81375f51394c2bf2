/*
 * Declares the activity-scoped Dagger component that injects QrcodeDeviceInfoActivity, using
 * bindings from QrcodeDeviceInfoPageModule and app-wide objects from AppComponent. The builder
 * needs a SelectView and the AppComponent.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.contract.SelectView;
import com.project.bmp_business.di.module.QrcodeDeviceInfoPageModule;
import com.project.bmp_business.mvp.ui.activity.QrcodeDeviceInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules =  QrcodeDeviceInfoPageModule.class)
public interface QrcodeDeviceInfoComponent {
    /**
     * 注入 activity 中使用 {@code @Inject} 标识的对象
     */
    void inject(QrcodeDeviceInfoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The SelectView passed here becomes this component's view binding.
         */
        @BindsInstance Builder view(SelectView commView);

        /**
         * Takes the AppComponent dependency declared on the component; build() requires it
         * alongside the view.
         */
        Builder activityComponent(com.jess.arms.di.component.AppComponent appComponent);
        QrcodeDeviceInfoComponent build();
    }
}
