/*
 * Dagger members injector for DeviceDetailFcActivity. injectMembers fills the activity's pagePojo
 * field from the provider, with one get call per injection. The static injectDetailPagePojo writes
 * a page object given by the caller into that same field.
 */
package com.project.bmp_factoryCar.mvp.ui.activity;

import com.project.bmp_factoryCar.pojo.pagePojo.DeviceDetailPagePojoFc;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceDetailFcMembersInjector implements MembersInjector<DeviceDetailFcActivity> {
    private final Provider<DeviceDetailPagePojoFc> mPageBeanProvider;

    public DeviceDetailFcMembersInjector(Provider<DeviceDetailPagePojoFc> mPageBeanProvider) {
        this.mPageBeanProvider = mPageBeanProvider;
    }

    @Override
    public void injectMembers(DeviceDetailFcActivity instance) {
        instance.pagePojo = this.mPageBeanProvider.get();
    }

    public static void injectDetailPagePojo(DeviceDetailFcActivity instance, DeviceDetailPagePojoFc pagePojo) {
        instance.pagePojo = pagePojo;
    }
}
