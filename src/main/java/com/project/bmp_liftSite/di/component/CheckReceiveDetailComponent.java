/*
 * Declares the dependency graph, annotated ActivityScope, for the check-receive detail screen. It
 * draws app services from AppComponent and bindings from CheckReceiveDetailPojoModule, and takes a
 * DetailDialogView supplied at build time.
 */
package com.project.bmp_liftSite.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_liftSite.data.DetailDialogView;
import com.project.bmp_liftSite.di.pojo.CheckReceiveDetailPojoModule;
import com.project.bmp_liftSite.mvp.ui.activity.CheckReceiveDetailLfsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CheckReceiveDetailPojoModule.class)
public interface CheckReceiveDetailComponent {

    void inject(CheckReceiveDetailLfsActivity checkReceiveDetailActivity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the passed object as DetailDialogView for the whole graph; build fails if this
         * setter was never called.
         */
        @BindsInstance
        Builder view(DetailDialogView view);

        Builder appComponent(AppComponent appComponent);

        CheckReceiveDetailComponent build();
    }
}
