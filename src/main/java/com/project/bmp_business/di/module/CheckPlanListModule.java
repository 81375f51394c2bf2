/*
 * Binds an empty ArrayList of AL_CheckPlanPojo under activity scope, giving one mutable list per
 * activity-scoped component, shared by its injection targets.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class CheckPlanListModule {

    @Provides
    @ActivityScope
    static List<AL_CheckPlanPojo> provideCheckPlanList() {
        return new ArrayList<>();
    }

}
