/*
 * Supplies List<AL_CheckPlanPojo> by calling CheckPlanListModule.provideCheckPlanList through one
 * shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CheckPlanListFactory implements Factory<List<AL_CheckPlanPojo>> {
    private static final CheckPlanListFactory INSTANCE = new CheckPlanListFactory();

    public static CheckPlanListFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public List<AL_CheckPlanPojo> get() {
        // Returns a new empty ArrayList on every call, since nothing is cached; null is rejected
        // with NullPointerException.
        return Preconditions.checkNotNull(CheckPlanListModule.provideCheckPlanList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
