/*
 * Provides two empty, mutable ArrayLists under activity scope, one of AL_FeedBackPojo and one of
 * BL_FilterBasePojo. Because of the scope, each component keeps one list per type and shares it
 * with every injection target.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.pojo.AL_FeedBackPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class FeedBackListModule {

    @Provides
    @ActivityScope
    static List<AL_FeedBackPojo> provideFeedBackList() {
        return new ArrayList<>();
    }

    @Provides
    @ActivityScope
    static List<BL_FilterBasePojo> provideFeedBackFilterList() {
        return new ArrayList<>();
    }

}
