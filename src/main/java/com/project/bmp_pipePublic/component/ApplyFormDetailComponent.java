/*
 * Declares the graph for the apply-form detail screen. The view is bound as an instance,
 * AppComponent supplies the shared objects, and ApplyFormDetailPagePojoModule adds the page pojo.
 * inject fills the activity.
 */
package com.project.bmp_pipePublic.component;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_pipePublic.mvp.contract.ApplyFormView;
import com.project.bmp_pipePublic.di.pojo.ApplyFormDetailPagePojoModule;
import com.project.bmp_pipePublic.mvp.ui.activity.ApplyFormDetailPppActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ApplyFormDetailPagePojoModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface ApplyFormDetailComponent {

    void inject(ApplyFormDetailPppActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The view enters as a bound instance, so no module has to construct it.
         */
        @BindsInstance
        Builder view(ApplyFormView view);

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        ApplyFormDetailComponent build();
    }
}
