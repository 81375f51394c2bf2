/*
 * Provides a newly constructed FilePdfPagePojo, cached once per @ActivityScope component and
 * shared within it.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.pojo.pagePojo.FilePdfPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class FilePdfModule {
    @ActivityScope
    @Provides
    static FilePdfPagePojo provideFilePdfPagePojo(){
        return new FilePdfPagePojo();
    }
}
