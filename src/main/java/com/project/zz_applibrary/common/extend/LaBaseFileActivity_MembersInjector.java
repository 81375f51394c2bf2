/*
 * Injects the presenter into a LaBaseFileActivity for Dagger. The constructor or create stores a
 * Provider of the presenter type, and injectMembers hands the presenter obtained from it to
 * BaseActivity_MembersInjector.
 */
package com.project.zz_applibrary.common.extend;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaBaseFileActivity_MembersInjector<P extends IPresenter> implements MembersInjector<LaBaseFileActivity<P>> {

    /**
     * Held for the injector's lifetime; its get() is not called until injectMembers runs.
     */
    private final Provider<P> mPresenterProvider;

    public LaBaseFileActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory equivalent to calling the constructor with the same provider.
     */
    public static <P extends IPresenter> MembersInjector<LaBaseFileActivity<P>> create(Provider<P> mPresenterProvider) {
        return new LaBaseFileActivity_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(LaBaseFileActivity<P> instance) {
        // The provider's get() runs once per injection, and its presenter is passed together with
        // the instance to BaseActivity_MembersInjector.injectMPresenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
