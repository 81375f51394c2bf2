/*
 * Dagger members injector for BL_Fragment: each injectMembers call takes a presenter from its
 * provider and passes it to the base fragment's presenter injection.
 */
package com.project.zz_baselibrary.common.extend;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BL_Fragment_MembersInjector<P extends IPresenter> implements MembersInjector<BL_Fragment<P>> {
  private final Provider<P> mPresenterProvider;

  public BL_Fragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BL_Fragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new BL_Fragment_MembersInjector<>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BL_Fragment<P> instance) {
    // get() is called once per injected fragment; whether it yields a shared presenter depends on
    // the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
