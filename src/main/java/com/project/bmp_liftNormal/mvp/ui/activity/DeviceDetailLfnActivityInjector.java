/*
 * Dagger members injector that fills DeviceDetailLfnActivity's pagePojo field. injectMembers takes
 * a fresh value from the provider on each call and hands it to the static injectPagePojo, which
 * assigns it directly, so the field has to remain package-visible.
 */
package com.project.bmp_liftNormal.mvp.ui.activity;

import com.project.bmp_liftNormal.pojo.pagePojo.DeviceDetailPagePojoLfn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceDetailLfnActivityInjector implements MembersInjector<DeviceDetailLfnActivity> {
    private final Provider<DeviceDetailPagePojoLfn> pagePojoProvider;

    public DeviceDetailLfnActivityInjector(Provider<DeviceDetailPagePojoLfn> pagePojoProvider) {
        this.pagePojoProvider = pagePojoProvider;
    }

    @Override
    public void injectMembers(DeviceDetailLfnActivity instance) {
        injectPagePojo(instance, pagePojoProvider.get());
    }

    /**
     * Works without an injector instance and stores the given object as is, null included.
     */
    public static void injectPagePojo(DeviceDetailLfnActivity instance, DeviceDetailPagePojoLfn pagePojo) {
        instance.pagePojo = pagePojo;
    }
}
