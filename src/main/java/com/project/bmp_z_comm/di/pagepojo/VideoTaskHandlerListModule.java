/*
 * Provides a new empty ArrayList of VideoTaskHandlerPojo per @ActivityScope component; being
 * mutable and shared, items added by one injectee are seen by the others.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.pojo.video.VideoTaskHandlerPojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class VideoTaskHandlerListModule {
    @ActivityScope
    @Provides
    static List<VideoTaskHandlerPojo> provideVideoTaskHandlerList(){
        return new ArrayList<>();
    }
}
