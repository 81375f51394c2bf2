/*
 * Dagger module with three activity-scoped bindings, all new empty lists: check-report items,
 * filter entries, and a CharSequence list that CharSequenceListFactory also reads.
 */
package com.project.bmp_a_top.di.providers;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class CheckReportModule {

    @ActivityScope
    @Provides
    static List<AL_CheckReportListPojo> provideCheckReportList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static List<BL_FilterBasePojo> provideFilterBaseList() {
        return new ArrayList<>();
    }


    /**
     * Being a List of CharSequence, it accepts any CharSequence type, such as String.
     */
    @ActivityScope
    @Provides
    static List<CharSequence> provideCharSequenceList() {
        return new ArrayList<>();
    }


}
