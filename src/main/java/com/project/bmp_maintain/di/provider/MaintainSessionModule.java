/*
 * Dagger module that builds a fresh MaintainSession; MaintainSessionFactory calls this static
 * method directly instead of going through a component.
 */
package com.project.bmp_maintain.di.provider;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_maintain.pojo.state.MaintainSession;

import dagger.Provides;

@dagger.Module
public abstract class MaintainSessionModule {
    @Provides
    @ActivityScope
    static MaintainSession provideMaintainSession(){
        return new MaintainSession();
    }
}
