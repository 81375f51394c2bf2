/*
 * Provides a newly constructed CheckScenePagePojo, cached once per @ActivityScope component and
 * shared within it.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.pojo.pagePojo.CheckScenePagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class CheckSceneModule {
    @ActivityScope
    @Provides
    static CheckScenePagePojo provideCheckScenePagePojo(){
        return new CheckScenePagePojo();
    }
}
