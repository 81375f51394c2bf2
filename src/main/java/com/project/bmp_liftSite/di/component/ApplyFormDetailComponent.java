/*
 * Declares the dependency graph, annotated ActivityScope, for the apply-form detail screen. It
 * takes app-wide services from AppComponent, extra bindings from ApplyFormDetailPojoModule, and an
 * ApplyFormView supplied at build time.
 */
package com.project.bmp_liftSite.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_liftSite.data.ApplyFormView;
import com.project.bmp_liftSite.di.pojo.ApplyFormDetailPojoModule;
import com.project.bmp_liftSite.mvp.ui.activity.ApplyFormDetailLfsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ApplyFormDetailPojoModule.class)
public interface ApplyFormDetailComponent {

    void inject(ApplyFormDetailLfsActivity applyFormDetailActivity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the passed object as ApplyFormView for the whole graph, so presenters can receive
         * it.
         */
        @BindsInstance
        Builder view(ApplyFormView view);

        Builder appComponent(AppComponent appComponent);

        ApplyFormDetailComponent build();
    }
}
