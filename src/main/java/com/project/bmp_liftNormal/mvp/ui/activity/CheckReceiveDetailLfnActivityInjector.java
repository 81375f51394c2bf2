package com.project.bmp_liftNormal.mvp.ui.activity;

import com.project.bmp_liftNormal.pojo.pagePojo.CheckReceiveDetailPagePojoLfn;

import dagger.MembersInjector;

public final class CheckReceiveDetailLfnActivityInjector implements MembersInjector<CheckReceiveDetailLfnActivity> {
    /**
     * Assigns the field directly, so pagePojo cannot be private in CheckReceiveDetailLfnActivity.
     */
    public static void injectPagePojo(CheckReceiveDetailLfnActivity instance, CheckReceiveDetailPagePojoLfn pagePojo) {
        instance.pagePojo = pagePojo;
    }
}
