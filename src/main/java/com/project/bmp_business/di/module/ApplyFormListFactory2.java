/*
 * Hands Dagger the apply-form list from ApplyFormWithFilterModule.provideApplyFormListCopy through
 * a single shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.zz_applibrary.network.bean.AL_ApplyFormListBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ApplyFormListFactory2 implements Factory<List<AL_ApplyFormListBean>> {
    private static final ApplyFormListFactory2 INSTANCE = new ApplyFormListFactory2();

    public static ApplyFormListFactory2 getInstance() {
        return INSTANCE;
    }

    @Override
    public List<AL_ApplyFormListBean> get() {
        // A null from the provider fails here with NullPointerException carrying this message, so
        // null is never injected.
        return Preconditions.checkNotNull(
                ApplyFormWithFilterModule.provideApplyFormListCopy(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
