/*
 * Binds an empty ArrayList of AL_ClientBasePojo under activity scope, giving one mutable list per
 * activity-scoped component, shared by its injection targets.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.db.entity.client.AL_ClientBasePojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class ClientListModule {

    @Provides
    @ActivityScope
    static List<AL_ClientBasePojo> provideClientList() {
        return new ArrayList<>();
    }

}
