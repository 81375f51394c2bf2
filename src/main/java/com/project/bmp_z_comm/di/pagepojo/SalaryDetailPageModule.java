/*
 * Binds a new salary detail page object, made with its no-argument constructor, to activity scope
 * for injection.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.pojo.pagePojo.SalaryDetailPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class SalaryDetailPageModule {

    @Provides
    @ActivityScope
    static SalaryDetailPagePojo provideSalaryDetailPagePojo() {
        return new SalaryDetailPagePojo();
    }
}
