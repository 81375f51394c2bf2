/*
 * Provides two empty, mutable ArrayLists under activity scope, one of AL_ApplyFormListBean and one
 * of BL_FilterBasePojo. Because of the scope, each component keeps one list per type and hands
 * that same list to every injection target.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class ApplyFormListModule {

    @Provides
    @ActivityScope
    static List<AL_ApplyFormListBean> provideApplyFormList() {
        return new ArrayList<>();
    }

    @Provides
    @ActivityScope
    static List<BL_FilterBasePojo> provideApplyFormFilterList() {
        return new ArrayList<>();
    }

}
