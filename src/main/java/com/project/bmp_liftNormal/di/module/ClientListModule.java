/*
 * Provides an empty, mutable ArrayList of AL_ClientPojo, created once per activity-scoped
 * component so every injection point in it shares the same list.
 */
package com.project.bmp_liftNormal.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.db.entity.client.AL_ClientPojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class ClientListModule {

    @ActivityScope
    @Provides
    static List<AL_ClientPojo> provideClientList() {
        return new ArrayList<>();
    }
}
