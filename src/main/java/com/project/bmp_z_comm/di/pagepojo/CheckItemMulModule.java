/*
 * Provides a newly constructed CheckItemMulPagePojo, cached once per @ActivityScope component and
 * shared within it.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.pojo.pagePojo.CheckItemMulPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class CheckItemMulModule {
    @ActivityScope
    @Provides
    static CheckItemMulPagePojo provideCheckItemMulPagePojo(){
        return new CheckItemMulPagePojo();
    }
}
