/*
 * Dagger module binding an activity-scoped ToolNumPagePojo made with its no-argument constructor.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.pojo.ToolNumPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class ToolNumPageModule {
    @ActivityScope
    @Provides
    static ToolNumPagePojo provideToolNumPage() {
        return new ToolNumPagePojo();
    }
}
