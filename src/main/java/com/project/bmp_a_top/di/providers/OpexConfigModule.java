/*
 * Dagger module with a single activity-scoped binding: a new empty list of opex config entries,
 * shared within one component of that scope.
 */
package com.project.bmp_a_top.di.providers;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.pojo.AL_OpexConfigPojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class OpexConfigModule {

    @ActivityScope
    @Provides
    static List<AL_OpexConfigPojo> provideOpexConfigList() {
        return new ArrayList<>();
    }

}
