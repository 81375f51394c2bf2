/*
 * Dagger members injector for CheckReceiveDetailFcActivity. injectMembers takes a fresh
 * CheckReceiveDetailPagePojoFc from the provider on each call and writes it into the activity's
 * package-visible pagePojo field. injectPagePojo sets the same field from a value the caller
 * already holds.
 */
package com.project.bmp_factoryCar.mvp.ui.activity;

import com.project.bmp_factoryCar.pojo.pagePojo.CheckReceiveDetailPagePojoFc;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckReceiveDetailFcMembersInjector implements MembersInjector<CheckReceiveDetailFcActivity> {
    private final Provider<CheckReceiveDetailPagePojoFc> mPageBeanProvider;

    public CheckReceiveDetailFcMembersInjector(Provider<CheckReceiveDetailPagePojoFc> mPageBeanProvider) {
        this.mPageBeanProvider = mPageBeanProvider;
    }

    @Override
    public void injectMembers(CheckReceiveDetailFcActivity instance) {
        instance.pagePojo = this.mPageBeanProvider.get();
    }

    public static void injectPagePojo(CheckReceiveDetailFcActivity instance, CheckReceiveDetailPagePojoFc pagePojo) {
        instance.pagePojo = pagePojo;
    }
}
