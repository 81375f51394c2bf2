/*
 * Declares the Dagger binding for an activity-scoped, initially empty, mutable list of client
 * records.
 */
package com.project.bmp_liftSite.di.pojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.db.entity.client.AL_ClientLgdPojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述：ClientLgdPojo 列表
 */
@Module
public abstract class ClientLgdListModule {

    @ActivityScope
    @Provides
    static List<AL_ClientLgdPojo> provideClientLgdList() {
        // Starts empty, so whoever receives the list must fill it. Being an ArrayList, it accepts
        // adds and removes.
        return new ArrayList<>();
    }

}
