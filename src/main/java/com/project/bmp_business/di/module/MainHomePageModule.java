/*
 * Dagger module binding fragment-scoped, not activity-scoped, home page state: a banner list that
 * starts empty and a MainHomePagePojo. Each provider call creates a new instance.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.project.bmp_business.pojo.MainHomePagePojo;
import com.project.zz_applibrary.pojo.AL_BannerPojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

@Module
public abstract class MainHomePageModule {
    @FragmentScope
    @Provides
    static ArrayList<AL_BannerPojo> provideBannerList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static MainHomePagePojo provideMainHomePage() {
        return new MainHomePagePojo();
    }
}
