/*
 * Dagger MembersInjector for CommBaseFileActivity. create wraps a presenter Provider, and
 * injectMembers fills only the presenter inherited from the base activity, because the activity
 * declares no injected fields of its own.
 */
package com.project.bmp_z_comm.extend;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommBaseFileActivity_MembersInjector<P extends IPresenter> implements MembersInjector<CommBaseFileActivity<P>> {
  // Held for the life of the injector and queried again on each injectMembers call, so the
  // provider decides whether presenter instances are shared.
  private final Provider<P> mPresenterProvider;

  public CommBaseFileActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<CommBaseFileActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new CommBaseFileActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommBaseFileActivity<P> instance) {
    // Takes a presenter from mPresenterProvider on each injection and passes it to BaseActivity_MembersInjector.injectMPresenter together
    // with the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
