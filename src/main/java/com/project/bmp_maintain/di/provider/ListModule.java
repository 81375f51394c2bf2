/*
 * Dagger module supplying two empty, mutable ArrayLists. Dagger tells the two bindings apart by
 * element type, MtTaskListPojo versus BL_FilterBasePojo, so both can live in one module.
 */
package com.project.bmp_maintain.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_maintain.pojo.MtTaskListPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class ListModule {
    @Provides
    @ActivityScope
    static List<MtTaskListPojo> provideMtTaskList(){
        return new ArrayList<>();
    }

    @Provides
    @ActivityScope
    static List<BL_FilterBasePojo> provideFilterList(){
        return new ArrayList<>();
    }
}
