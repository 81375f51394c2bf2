/*
 * Dagger members injector for BL_Activity. Each injectMembers call takes a presenter from the
 * provider given at construction and hands it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter for injection.
 */
package com.project.zz_baselibrary.common.extend;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class BL_Activity_MembersInjector<P extends IPresenter> implements MembersInjector<BL_Activity<P>> {
    private final Provider<P> mPresenterProvider;

    public BL_Activity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<BL_Activity<P>> create(Provider<P> mPresenterProvider) {
        return new BL_Activity_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BL_Activity<P> instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
