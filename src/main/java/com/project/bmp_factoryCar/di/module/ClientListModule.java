/*
 * Dagger module supplying an empty, mutable ArrayList of AL_ClientFcPojo at activity scope, so
 * code that receives it in one component shares and fills the same list.
 */
package com.project.bmp_factoryCar.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.db.entity.client.AL_ClientFcPojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class ClientListModule {

    @ActivityScope
    @Provides
    static List<AL_ClientFcPojo> provideClientList() {
        return new ArrayList<>();
    }
}
