/*
 * Assigns MarketHomeFragment's homePagePojo field through a static helper. injectMembers is empty,
 * so the field is set only when injectHomePagePojo is called.
 */
package com.project.bmp_business.check.fragment;

import com.project.bmp_business.pojo.MainHomePagePojo;

import dagger.MembersInjector;

/**
* <pre>
 *     desc  : Injects MarketHomeFragment's members
 * </pre>
 */

public final class MarketHomeFragmentInjector implements MembersInjector<MarketHomeFragment> {

    public static void injectHomePagePojo(MarketHomeFragment instance, MainHomePagePojo homePagePojo) {
        instance.homePagePojo = homePagePojo;
    }

    @Override
    public void injectMembers(MarketHomeFragment instance) {
    }
}
