/*
 * A Dagger members injector for LaBaseFileFragment. Each injectMembers call takes a presenter from
 * the stored provider and sets it on the fragment through
 * BaseFragment_MembersInjector.injectMPresenter. The static create method builds an injector
 * around the given provider.
 */
package com.project.zz_applibrary.common.extend;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaBaseFileFragment_MembersInjector<P extends IPresenter> implements MembersInjector<LaBaseFileFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public LaBaseFileFragment_MembersInjector(Provider<P> presenterProvider) {
        this.mPresenterProvider = presenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<LaBaseFileFragment<P>> create(Provider<P> presenterProvider) {
        return new LaBaseFileFragment_MembersInjector<P>(presenterProvider);
    }

    @Override
    public void injectMembers(LaBaseFileFragment<P> instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
