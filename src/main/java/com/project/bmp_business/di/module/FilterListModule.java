/*
 * Dagger module binding an activity-scoped filter list that starts empty; each provider call makes
 * a new ArrayList.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class FilterListModule {
    @ActivityScope
    @Provides
    static List<BL_FilterBasePojo> provideFilterList() {
        return new ArrayList<>();
    }
}
