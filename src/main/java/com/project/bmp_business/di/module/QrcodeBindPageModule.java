/*
 * Binds a new, empty QrcodeBindPagePojo under activity scope, giving one shared instance per
 * activity-scoped component.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.pojo.QrcodeBindPagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class QrcodeBindPageModule {

    @Provides
    @ActivityScope
    static QrcodeBindPagePojo provideQrcodeBindPagePojo() {
        return new QrcodeBindPagePojo();
    }

}
