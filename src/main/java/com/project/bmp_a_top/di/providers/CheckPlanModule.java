/*
 * Dagger module binding two activity-scoped empty lists, one of check-plan entities and one of
 * filter entries, so a component of that scope injects the same instance wherever each is
 * requested.
 */
package com.project.bmp_a_top.di.providers;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class CheckPlanModule {
    @ActivityScope
    @Provides
    static List<AL_CheckPlanPojo> provideCheckPlanList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static List<BL_FilterBasePojo> provideFilterBaseList() {
        return new ArrayList<>();
    }

}
