/*
 * Provides the List<MtTaskListPojo> binding to Dagger by calling ListModule.provideMtTaskList()
 * and rejecting a null result.
 */
package com.project.bmp_maintain.di.provider;

import com.project.bmp_maintain.pojo.MtTaskListPojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

//MtTaskListFactory对象提供工厂实现类.
public final class MtTaskListFactory implements Factory<List<MtTaskListPojo>> {
    private static final MtTaskListFactory INSTANCE = new MtTaskListFactory();

    public static MtTaskListFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public List<MtTaskListPojo> get() {
        // Each call gets a new empty ArrayList from ListModule; a null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(ListModule.provideMtTaskList(),"Cannot return null from a non-@Nullable @Provides method");
    }
}
