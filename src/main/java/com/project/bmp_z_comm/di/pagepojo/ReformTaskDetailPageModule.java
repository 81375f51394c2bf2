/*
 * Binds the reform task detail page object to activity scope. It is created empty by its
 * no-argument constructor and shared within one scoped component.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.pojo.pagePojo.ReformTaskDetailPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class ReformTaskDetailPageModule {

    @Provides
    @ActivityScope
    static ReformTaskDetailPagePojo provideReformTaskDetailPagePojo() {
        return new ReformTaskDetailPagePojo();
    }
}
