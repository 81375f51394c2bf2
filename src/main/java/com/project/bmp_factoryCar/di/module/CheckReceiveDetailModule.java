/*
 * Dagger module that supplies a new CheckReceiveDetailPagePojoFc at activity scope, so every
 * injection within one component shares the same check-receive page object.
 */
package com.project.bmp_factoryCar.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_factoryCar.pojo.pagePojo.CheckReceiveDetailPagePojoFc;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class CheckReceiveDetailModule {
    @ActivityScope
    @Provides
    static CheckReceiveDetailPagePojoFc provideCheckReceiveDetailPagePojo() {
        return new CheckReceiveDetailPagePojoFc();
    }
}
