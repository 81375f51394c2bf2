/*
 * Supplies Dagger with the banner list from MainHomePageModule through one shared instance; each
 * get call returns a new empty ArrayList.
 */
package com.project.bmp_business.di.module;

import com.project.zz_applibrary.pojo.AL_BannerPojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class BannerListFactory implements Factory<ArrayList<AL_BannerPojo>> {
    private static final BannerListFactory INSTANCE = new BannerListFactory();

    public static BannerListFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ArrayList<AL_BannerPojo> get() {
        // A null result is turned into NullPointerException with this message.
        return Preconditions.checkNotNull(
                MainHomePageModule.provideBannerList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
