/*
 * Sets MainHomeFragment's image loader and banner list fields through two static helpers.
 * injectMembers assigns nothing, so those fields are filled only when a caller invokes the helpers
 * directly.
 */
package com.project.bmp_business.check.fragment;

import com.jess.arms.http.imageloader.ImageLoader;
import com.project.zz_applibrary.pojo.AL_BannerPojo;

import dagger.MembersInjector;

import java.util.ArrayList;

public final class BannerFieldInjector implements MembersInjector<MainHomeFragment> {

    public static void injectCallback(MainHomeFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectBanners(MainHomeFragment instance, ArrayList<AL_BannerPojo> bannerList) {
        instance.bannerList = bannerList;
    }

    /**
     * Empty, so injecting through this object leaves both fields untouched.
     */
    @Override
    public void injectMembers(MainHomeFragment instance) {
    }
}
