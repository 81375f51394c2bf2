/*
 * Dagger module binding one activity-scoped OpexDetailPagePojo, built with its no-argument
 * constructor and shared within that scope's component.
 */
package com.project.bmp_a_top.di.providers;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_a_top.pagePojo.OpexDetailPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class OpexDetailModule {
    @ActivityScope
    @Provides
    static OpexDetailPagePojo provideOpexDetailPage() {
        return new OpexDetailPagePojo();
    }
}
