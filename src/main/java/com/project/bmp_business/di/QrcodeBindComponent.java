/*
 * Declares the activity-scoped Dagger component that injects QrcodeBindActivity, using bindings
 * from QrcodeBindPageModule and app-wide objects from AppComponent. Its builder needs both a view
 * and an AppComponent.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.contract.ApplyFormView;
import com.project.bmp_business.di.module.QrcodeBindPageModule;
import com.project.bmp_business.mvp.ui.activity.QrcodeBindActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * The activity scope lets the module's scoped bindings be created once per component.
 */
@ActivityScope
@Component(dependencies = com.jess.arms.di.component.AppComponent.class, modules =  QrcodeBindPageModule.class)
public interface QrcodeBindComponent {
    /**
     * 注入 activity 中使用 {@code @Inject} 标识的对象
     */
    void inject(QrcodeBindActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The ApplyFormView passed here becomes this component's view binding. Dagger's build()
         * fails if this was never called.
         */
        @BindsInstance Builder view(ApplyFormView commView);

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
        QrcodeBindComponent build();
    }
}
