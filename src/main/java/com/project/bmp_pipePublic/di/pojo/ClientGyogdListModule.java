/*
 * Binds an activity-scoped List of AL_ClientGyogdPojo; each call of the provider returns a new,
 * empty, mutable ArrayList for callers to fill.
 */
package com.project.bmp_pipePublic.di.pojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyogdPojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class ClientGyogdListModule {

    @ActivityScope
    @Provides
    static List<AL_ClientGyogdPojo> provideClientGyogdList() {
        return new ArrayList<>();
    }

}
