/*
 * Provides a newly constructed ApplyFormDetailPagePojoSsc, cached once per @ActivityScope
 * component so every injection in that component shares it.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.pojo.pagePojo.ApplyFormDetailPagePojoSsc;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class ApplyFormDetailModule {
    @ActivityScope
    @Provides
    static ApplyFormDetailPagePojoSsc provideApplyFormDetailPagePojoSsc(){
        return new ApplyFormDetailPagePojoSsc();
    }
}
