/*
 * Binds a new, empty PlanQueryPagePojo under fragment scope rather than activity scope, one
 * instance per fragment-scoped component.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.project.bmp_business.pojo.PlanQueryPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class PlanQueryPageModule {

    @FragmentScope
    @Provides
    static PlanQueryPagePojo providePlanQueryPagePojo() {
        return new PlanQueryPagePojo();
    }

}
