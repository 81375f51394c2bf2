/*
 * Dagger component for the check task dynamic activity. Its builder takes the activity's
 * CheckAttachmentView and the framework AppComponent, and the page module builds the rest of the
 * graph from them.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.di.module.CheckTaskDynamicPageModule;
import com.project.bmp_business.mvp.ui.activity.CheckTaskDynamicActivity;
import com.project.bmp_business.contract.CheckAttachmentView;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = {CheckTaskDynamicPageModule.class},
        dependencies = {com.jess.arms.di.component.AppComponent.class})
public interface CheckTaskDynamicComponent {

    void injectCheckTaskDynamicActivity(CheckTaskDynamicActivity author);

    @Component.Builder
    interface CheckTaskDynamicComponentBuilder {
        /**
         * Bound as given, so any module provider that asks for a CheckAttachmentView receives this
         * exact object. Both setters must be called before build().
         */
        @BindsInstance
        CheckTaskDynamicComponentBuilder view(CheckAttachmentView view);

        CheckTaskDynamicComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        CheckTaskDynamicComponent build();
    }
}
