/*
 * Dagger module binding an activity-scoped MySchedulePagePojo made with its no-argument
 * constructor.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.pojo.MySchedulePagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class MySchedulePageModule {
    @ActivityScope
    @Provides
    static MySchedulePagePojo provideMySchedulePage() {
        return new MySchedulePagePojo();
    }
}
