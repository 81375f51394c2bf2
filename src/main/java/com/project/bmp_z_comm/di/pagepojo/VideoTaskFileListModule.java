/*
 * Provides a new empty ArrayList of VideoTaskFilePojo per @ActivityScope component; being mutable
 * and shared, its contents are seen by every injectee.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.pojo.video.VideoTaskFilePojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class VideoTaskFileListModule {
    @ActivityScope
    @Provides
    static List<VideoTaskFilePojo> provideVideoTaskFileList(){
        return new ArrayList<>();
    }
}
