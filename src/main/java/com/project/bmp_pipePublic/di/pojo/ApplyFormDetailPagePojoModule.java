/*
 * Declares the Dagger binding for ApplyFormDetailPagePojoPpp; the provider builds an empty object
 * with its no-argument constructor each time it runs.
 */
package com.project.bmp_pipePublic.di.pojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_pipePublic.pagePojo.ApplyFormDetailPagePojoPpp;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class ApplyFormDetailPagePojoModule {

    @ActivityScope
    @Provides
    static ApplyFormDetailPagePojoPpp providePagePojo() {
        return new ApplyFormDetailPagePojoPpp();
    }

}
