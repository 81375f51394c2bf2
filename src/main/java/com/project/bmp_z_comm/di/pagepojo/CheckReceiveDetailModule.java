/*
 * Provides a newly constructed CheckReceiveDetailPagePojoSsc, cached once per @ActivityScope
 * component so every injection in that component shares it.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.pojo.CheckReceiveDetailPagePojoSsc;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class CheckReceiveDetailModule {
    @ActivityScope
    @Provides
    static CheckReceiveDetailPagePojoSsc provideCheckReceiveDetailPagePojoSsc(){
        return new CheckReceiveDetailPagePojoSsc();
    }
}
