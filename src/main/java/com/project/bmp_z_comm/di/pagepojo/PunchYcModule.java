/*
 * Provides a newly constructed PunchYcPagePojo, cached once per @ActivityScope component and
 * shared within it.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.pojo.pagePojo.PunchYcPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class PunchYcModule {
    @ActivityScope
    @Provides
    static PunchYcPagePojo providePunchYcPagePojo(){
        return new PunchYcPagePojo();
    }
}
