/*
 * Dagger component that injects the plan query activity. It binds a PlanDetailView from the
 * builder and resolves the rest through the plan query page module and the framework AppComponent.
 */
package com.project.bmp_business.di;

import com.jess.arms.di.scope.FragmentScope;
import com.project.bmp_business.di.module.PlanQueryPageModule;
import com.project.bmp_business.mvp.ui.activity.PlanQueryActivity;
import com.project.bmp_business.contract.PlanDetailView;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Bindings marked FragmentScope are cached for the lifetime of each component instance.
 */
@FragmentScope
@Component(modules = {PlanQueryPageModule.class},
        dependencies = {com.jess.arms.di.component.AppComponent.class})

public interface PlanQueryComponent {

    void inject(PlanQueryActivity author);

    @Component.Builder
    interface PlanQueryComponentBuilder {
        @BindsInstance
        PlanQueryComponentBuilder view(PlanDetailView view);

        PlanQueryComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent);

        PlanQueryComponent build();
    }
}
