/*
 * Declares the activity-scoped binding for DeviceDetailPagePojoPpp, built empty through its
 * no-argument constructor each time the provider runs.
 */
package com.project.bmp_pipePublic.di.pojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_pipePublic.pagePojo.DeviceDetailPagePojoPpp;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class DeviceDetailPagePojoModule {

    @ActivityScope
    @Provides
    static DeviceDetailPagePojoPpp providePagePojo() {
        return new DeviceDetailPagePojoPpp();
    }
}
