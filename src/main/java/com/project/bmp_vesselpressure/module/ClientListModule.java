/*
 * Provides an empty, mutable ArrayList of client entries. Under activity scope, every consumer in
 * one component receives the same list and can share its contents.
 */
package com.project.bmp_vesselpressure.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.db.entity.client.AL_ClientYlrqPojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

/**
 * 第三方列表管道
 */
@Module
public abstract class ClientListModule {
    @ActivityScope
    @Provides
    static List<AL_ClientYlrqPojo> provideClientList() {
        return new ArrayList<>();
    }
}
