/*
 * Dagger module that builds a fresh MaintainDetailHolder; MaintainDetailHolderFactory calls this
 * static method directly instead of going through a component.
 */
package com.project.bmp_maintain.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_maintain.pojo.state.MaintainDetailHolder;

import dagger.Provides;

@dagger.Module
public abstract class MaintainDetailHolderModule {
    @Provides
    @ActivityScope
    static MaintainDetailHolder provideMaintainDetailHolder(){
        return new MaintainDetailHolder();
    }
}
