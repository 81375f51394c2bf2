/*
 * Binds a sign page object, built with its no-argument constructor, to activity scope for injected
 * screens.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.pojo.pagePojo.SignPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class SignPageModule {

    @Provides
    @ActivityScope
    static SignPagePojo provideSignPagePojo() {
        return new SignPagePojo();
    }
}
