package com.project.bmp_a_top.mvp.ui.activity;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

/**
 * Stores the given filter list directly in the activity's filterPojoList field.
 */
public final class ApplyFormChooseTabActivityInjector
        implements MembersInjector<ApplyFormChooseTabActivity> {

    public static void injectFilters(
            ApplyFormChooseTabActivity instance, List<BL_FilterBasePojo> filters) {
        instance.filterPojoList = filters;
    }
}
