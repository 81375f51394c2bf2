/*
 * Binds an empty List<BL_FilterBasePojo> and an empty List<AL_UserWorkPlanPojo> under activity
 * scope. The filter-list type is also bound by other modules here, and Dagger rejects duplicate
 * bindings within one component.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class FilterAndWorkPlanListModule {

    @Provides
    @ActivityScope
    static List<BL_FilterBasePojo> provideFilterBaseList() {
        return new ArrayList<>();
    }

    @Provides
    @ActivityScope
    static List<AL_UserWorkPlanPojo> provideUserWorkPlanList() {
        return new ArrayList<>();
    }

}
