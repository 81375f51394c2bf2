/*
 * Supplies List<AL_ApplyFormListBean> by calling ApplyFormListModule.provideApplyFormList through
 * a single shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ApplyFormListFactory implements Factory<List<AL_ApplyFormListBean>> {
    private static final ApplyFormListFactory INSTANCE = new ApplyFormListFactory();

    public static ApplyFormListFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public List<AL_ApplyFormListBean> get() {
        // Returns a new empty ArrayList on every call, since nothing is cached; null is rejected
        // with NullPointerException.
        return Preconditions.checkNotNull(ApplyFormListModule.provideApplyFormList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
