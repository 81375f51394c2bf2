/*
 * Provides a newly constructed FilePdfGybPagePojo, cached once per @ActivityScope component and
 * shared within it.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.pojo.pagePojo.FilePdfGybPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class FilePdfGybModule {
    @ActivityScope
    @Provides
    static FilePdfGybPagePojo provideFilePdfGybPagePojo(){
        return new FilePdfGybPagePojo();
    }
}
