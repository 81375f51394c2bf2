/*
 * Dagger factory for the list binding. create returns one shared instance, and every get calls
 * ListModule.provideList, failing with a NullPointerException if that returns null.
 */
package com.project.zz_baselibrary.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ListFactory implements Factory<List<Object>> {
    private static final ListFactory INSTANCE = new ListFactory();

    public static ListFactory create() {
        return INSTANCE;
    }

    @Override
    public List<Object> get() {
        return Preconditions.checkNotNull(ListModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
