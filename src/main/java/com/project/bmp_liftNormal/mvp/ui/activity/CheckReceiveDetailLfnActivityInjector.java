/*
 * Dagger members injector that fills CheckReceiveDetailLfnActivity's pagePojo field. injectMembers
 * takes one value from the provider on each call and passes it to the static injectPagePojo, which
 * writes the field directly. The field therefore has to stay visible within this package.
 */
package com.project.bmp_liftNormal.mvp.ui.activity;

import com.project.bmp_liftNormal.pojo.pagePojo.CheckReceiveDetailPagePojoLfn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckReceiveDetailLfnActivityInjector implements MembersInjector<CheckReceiveDetailLfnActivity> {
    private final Provider<CheckReceiveDetailPagePojoLfn> pagePojoProvider;

    public CheckReceiveDetailLfnActivityInjector(Provider<CheckReceiveDetailPagePojoLfn> pagePojoProvider) {
        this.pagePojoProvider = pagePojoProvider;
    }

    @Override
    public void injectMembers(CheckReceiveDetailLfnActivity instance) {
        injectPagePojo(instance, pagePojoProvider.get());
    }

    /**
     * Needs no injector instance and assigns whatever object it is given, null included, with no
     * checks.
     */
    public static void injectPagePojo(CheckReceiveDetailLfnActivity instance, CheckReceiveDetailPagePojoLfn pagePojo) {
        instance.pagePojo = pagePojo;
    }
}
