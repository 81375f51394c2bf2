/*
 * Fills MainHomeCheckFragment's package-visible pojo field; injectMembers always supplies a new
 * MainHomePagePojo, while injectPojo assigns whatever instance the caller passes.
 */
package com.project.bmp_business.check.fragment;

import com.project.bmp_business.pojo.MainHomePagePojo;

import dagger.MembersInjector;

public final class MainHomeCheckFragmentMembersInjector implements MembersInjector<MainHomeCheckFragment> {
    public static void injectPojo(MainHomeCheckFragment instance, MainHomePagePojo pojo) {
        instance.pojo = pojo;
    }

    @Override
    public void injectMembers(MainHomeCheckFragment instance) {
        injectPojo(instance, new MainHomePagePojo());
    }
}
