/*
 * Dagger module binding an activity-scoped CheckTaskDetailPagePojo made with its no-argument
 * constructor.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.pojo.CheckTaskDetailPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class CheckTaskDetailPageModule {
    @ActivityScope
    @Provides
    static CheckTaskDetailPagePojo provideCheckTaskDetailPage() {
        return new CheckTaskDetailPagePojo();
    }
}
