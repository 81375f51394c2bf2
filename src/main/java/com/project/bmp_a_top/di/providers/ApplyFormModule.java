/*
 * Dagger module declaring three activity-scoped bindings: a new empty mutable list each for
 * apply-form items, filter entries and role-menu entries, so anything they hold is added after
 * injection.
 */
package com.project.bmp_a_top.di.providers;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;
import com.project.zz_applibrary.pojo.AL_RoleMenuPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class ApplyFormModule {

    /**
     * ActivityScope lets a component of that scope reuse one list for all its injection points.
     */
    @ActivityScope
    @Provides
    static List<AL_ApplyFormListBean> provideApplyFormList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static List<BL_FilterBasePojo> provideFilterBaseList() {
        return new ArrayList<>();
    }


    @ActivityScope
    @Provides
    static List<AL_RoleMenuPojo> provideRoleMenuList() {
        return new ArrayList<>();
    }


}
