/*
 * Supplies List<AL_UserWorkPlanPojo> by calling
 * FilterAndWorkPlanListModule.provideUserWorkPlanList through one shared, stateless factory
 * instance.
 */
package com.project.bmp_business.di.module;

import com.project.zz_applibrary.pojo.AL_UserWorkPlanPojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class UserWorkPlanListFactory implements Factory<List<AL_UserWorkPlanPojo>> {
    private static final UserWorkPlanListFactory INSTANCE = new UserWorkPlanListFactory();

    public static UserWorkPlanListFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public List<AL_UserWorkPlanPojo> get() {
        // Returns a new empty ArrayList on every call, since nothing is cached; null is rejected
        // with NullPointerException.
        return Preconditions.checkNotNull(FilterAndWorkPlanListModule.provideUserWorkPlanList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
