package com.project.bmp_liftNormal.mvp.ui.activity;

import com.project.bmp_liftNormal.pojo.pagePojo.DeviceDetailPagePojoLfn;

import dagger.MembersInjector;

public final class DeviceDetailLfnActivityInjector implements MembersInjector<DeviceDetailLfnActivity> {
    /**
     * pagePojo is package-private so this same-package injector can assign it directly.
     */
    public static void injectPagePojo(DeviceDetailLfnActivity instance, DeviceDetailPagePojoLfn pagePojo) {
        instance.pagePojo = pagePojo;
    }
}
