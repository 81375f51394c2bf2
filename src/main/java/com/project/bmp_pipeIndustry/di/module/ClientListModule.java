/*
 * Supplies an empty, mutable ArrayList of AL_ClientGyegdPojo, marked with activity scope so a
 * component of that scope creates it once and shares it.
 */
package com.project.bmp_pipeIndustry.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.db.entity.client.AL_ClientGyegdPojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class ClientListModule {

    @ActivityScope
    @Provides
    static List<AL_ClientGyegdPojo> provideClientList() {
        return new ArrayList<>();
    }
}
