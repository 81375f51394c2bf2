/*
 * Binds an empty, mutable ArrayList of file records to activity scope, so injected screens of one
 * scoped component share it.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class LaFileListModule {

    @Provides
    @ActivityScope
    static List<LaFilePojo> provideLaFileList() {
        return new ArrayList<>();
    }
}
