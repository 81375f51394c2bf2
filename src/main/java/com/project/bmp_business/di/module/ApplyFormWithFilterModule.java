/*
 * Binds the same two types as ApplyFormListModule, an empty List<AL_ApplyFormListBean> and an
 * empty List<BL_FilterBasePojo>, under activity scope. Dagger rejects duplicate bindings, so one
 * component can install only one of these two modules.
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
public abstract class ApplyFormWithFilterModule {

    @Provides
    @ActivityScope
    static List<AL_ApplyFormListBean> provideApplyFormListCopy() {
        return new ArrayList<>();
    }

    @Provides
    @ActivityScope
    static List<BL_FilterBasePojo> provideApplyFormFilterListCopy() {
        return new ArrayList<>();
    }

}
