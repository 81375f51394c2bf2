/*
 * Provides a newly constructed ApplyReformDetailPagePojo, cached once per @ActivityScope component
 * so every injection in that component shares it.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.pojo.pagePojo.ApplyReformDetailPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class ApplyReformDetailModule {
    @ActivityScope
    @Provides
    static ApplyReformDetailPagePojo provideApplyReformDetailPagePojo(){
        return new ApplyReformDetailPagePojo();
    }
}
