/*
 * Dagger module with three activity-scoped bindings: an empty filter list, a freshly constructed
 * ApplyReformNumPojo and an empty apply-reform list.
 */
package com.project.bmp_a_top.di.providers;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformListApplyPojo;
import com.project.bmp_z_comm.pojo.applyReform.ApplyReformNumPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class ApplyReformModule {


    @ActivityScope
    @Provides
    static List<BL_FilterBasePojo> provideFilterBaseList() {
        return new ArrayList<>();
    }

    /**
     * Built with its no-argument constructor, so the object holds whatever defaults that class
     * sets until something updates it.
     */
    @ActivityScope
    @Provides
    static ApplyReformNumPojo provideApplyReformNum() {
        return new ApplyReformNumPojo();
    }


    @ActivityScope
    @Provides
    static List<ApplyReformListApplyPojo> provideApplyReformList() {
        return new ArrayList<>();
    }


}
