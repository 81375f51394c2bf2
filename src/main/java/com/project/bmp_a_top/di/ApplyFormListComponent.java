/*
 * Declares the activity-scoped Dagger component for the apply-form list screens. It injects two
 * activities and two fragments from ApplyFormModule bindings and an AppComponent dependency. The
 * Builder needs both the view and the AppComponent before build().
 */
package com.project.bmp_a_top.di;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_a_top.mvp.view.InvoiceSelectView;
import com.project.bmp_a_top.di.providers.ApplyFormModule;
import com.project.bmp_a_top.applyform.ApplyFormListFragment;
import com.project.bmp_a_top.applyform.ApplyFormListFragment2;
import com.project.bmp_a_top.mvp.ui.activity.ApplyFormChooseTabActivity;
import com.project.bmp_a_top.mvp.ui.activity.ApplyFormListTabActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ApplyFormModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface ApplyFormListComponent {

    void inject(ApplyFormListTabActivity activity);

    void inject(ApplyFormListFragment2 fragment);

    void inject(ApplyFormListFragment fragment);

    void inject(ApplyFormChooseTabActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds this view instance into the graph, so the presenter can receive it like any other
         * binding.
         */
        @BindsInstance
        Builder view(InvoiceSelectView view);

        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        ApplyFormListComponent build();

    }
}
