/*
 * Gives MainHomeAdminFragment's homePojo a freshly constructed MainHomePagePojo on each
 * injectMembers call, through a static helper that writes the field directly.
 */
package com.project.bmp_business.check.fragment;

import com.project.bmp_business.pojo.MainHomePagePojo;

import dagger.MembersInjector;

public final class MainHomePageMembersInjector implements MembersInjector<MainHomeAdminFragment> {

    /**
     * Assigns the given object as is, with no null check.
     */
    public static void injectMainHomePage(MainHomeAdminFragment instance,
                                          MainHomePagePojo mainHomePage) {
        instance.homePojo = mainHomePage;
    }

    @Override
    public void injectMembers(MainHomeAdminFragment instance) {
        injectMainHomePage(instance, new MainHomePagePojo());
    }
}
