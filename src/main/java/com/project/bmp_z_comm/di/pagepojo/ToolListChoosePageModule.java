/*
 * Binds the tool-list choice page object to activity scope, so one scoped component shares an
 * instance made by the no-argument constructor.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.pojo.pagePojo.ToolListChoosePagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class ToolListChoosePageModule {
    @Provides
    @ActivityScope
    static ToolListChoosePagePojo provideToolListChoosePagePojo() {
        return new ToolListChoosePagePojo();
    }
}
