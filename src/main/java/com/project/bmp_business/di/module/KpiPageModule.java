/*
 * Binds a new, empty KpiPagePojo under activity scope, one instance per activity-scoped component.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.pojo.KpiPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class KpiPageModule {

    @Provides
    @ActivityScope
    static KpiPagePojo provideKpiPagePojo() {
        return new KpiPagePojo();
    }

}
