/*
 * Supplies Dagger with the schedule page object from MySchedulePageModule through one shared
 * instance; each get call builds a new object.
 */
package com.project.bmp_business.di.module;

import com.project.bmp_business.pojo.MySchedulePagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MySchedulePageFactory implements Factory<MySchedulePagePojo> {
    private static final MySchedulePageFactory INSTANCE = new MySchedulePageFactory();

    public static MySchedulePageFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public MySchedulePagePojo get() {
        // A null result becomes NullPointerException with this message.
        return Preconditions.checkNotNull(
                MySchedulePageModule.provideMySchedulePage(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
