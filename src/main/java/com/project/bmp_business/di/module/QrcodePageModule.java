/*
 * Binds a new, empty QrcodePagePojo under activity scope, giving one shared instance per
 * activity-scoped component.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_business.pojo.QrcodePagePojo;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class QrcodePageModule {

    @Provides
    @ActivityScope
    static QrcodePagePojo provideQrcodePagePojo() {
        return new QrcodePagePojo();
    }

}
