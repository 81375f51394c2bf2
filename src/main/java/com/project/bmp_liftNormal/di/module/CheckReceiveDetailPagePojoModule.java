/*
 * Supplies a new CheckReceiveDetailPagePojoLfn per activity-scoped component; within that
 * component every injection point receives the same instance.
 */
package com.project.bmp_liftNormal.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_liftNormal.pojo.pagePojo.CheckReceiveDetailPagePojoLfn;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class CheckReceiveDetailPagePojoModule {

    @ActivityScope
    @Provides
    static CheckReceiveDetailPagePojoLfn provideCheckReceiveDetailPagePojo() {
        return new CheckReceiveDetailPagePojoLfn();
    }
}
