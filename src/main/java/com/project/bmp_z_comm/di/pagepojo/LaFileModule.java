/*
 * Provides one LaFilePojo per @ActivityScope component, built with the constant 1003.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class LaFileModule {
    @ActivityScope
    @Provides
    static LaFilePojo provideLaFile(){
        return new LaFilePojo(1003);
    }
}
