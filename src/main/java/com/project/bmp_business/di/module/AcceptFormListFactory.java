/*
 * Supplies List<AL_AcceptFormListBean> by calling AcceptFormListModule.provideAcceptFormList
 * through a single shared, stateless factory instance.
 */
package com.project.bmp_business.di.module;

import com.project.zz_applibrary.network.bean.AL_AcceptFormListBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AcceptFormListFactory implements Factory<List<AL_AcceptFormListBean>> {
    private static final AcceptFormListFactory INSTANCE = new AcceptFormListFactory();

    public static AcceptFormListFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public List<AL_AcceptFormListBean> get() {
        // Returns a new empty ArrayList on every call, since nothing is cached; null is rejected
        // with NullPointerException.
        return Preconditions.checkNotNull(AcceptFormListModule.provideAcceptFormList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
