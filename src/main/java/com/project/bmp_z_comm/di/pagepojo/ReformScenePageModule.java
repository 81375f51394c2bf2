/*
 * Binds a reform scene page object, made by its no-argument constructor, to activity scope for
 * injection into screens.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.pojo.pagePojo.ReformScenePagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class ReformScenePageModule {

    @Provides
    @ActivityScope
    static ReformScenePagePojo provideReformScenePagePojo() {
        return new ReformScenePagePojo();
    }
}
