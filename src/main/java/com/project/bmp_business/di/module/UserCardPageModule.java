/*
 * Dagger module binding an activity-scoped UserCardPagePojo made with its no-argument constructor.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.pojo.UserCardPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class UserCardPageModule {
    @ActivityScope
    @Provides
    static UserCardPagePojo provideUserCardPage() {
        return new UserCardPagePojo();
    }
}
