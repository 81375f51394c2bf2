/*
 * Provides a newly constructed ReformItemMulPagePojo, cached once per @ActivityScope component and
 * shared within it.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.pojo.pagePojo.ReformItemMulPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class ReformItemMulModule {
    @ActivityScope
    @Provides
    static ReformItemMulPagePojo provideReformItemMulPagePojo(){
        return new ReformItemMulPagePojo();
    }
}
