/*
 * Fills the injectable fields of a DeviceDetailPppActivity from two providers. injectMembers gets
 * a presenter and passes it to the base activity's injector. It then gets a page pojo and assigns
 * it to the activity's devicePagePojo field. Each call asks each provider once, so whether
 * instances are shared depends on how each provider is scoped.
 */
package com.project.bmp_pipePublic.mvp.ui.activity;

import com.project.bmp_pipePublic.pagePojo.DeviceDetailPagePojoPpp;

import dagger.MembersInjector;

import com.project.bmp_pipePublic.mvp.presenter.DeviceDetailPresenterPpp;

import javax.inject.Provider;

public final class DeviceDetailPppActivityMembersInjector implements MembersInjector<DeviceDetailPppActivity> {
  private final Provider<DeviceDetailPresenterPpp> mPresenterProvider;

  private final Provider<DeviceDetailPagePojoPpp> devicePagePojoProvider;

  public DeviceDetailPppActivityMembersInjector(
      Provider<DeviceDetailPresenterPpp> mPresenterProvider,
      Provider<DeviceDetailPagePojoPpp> devicePagePojoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.devicePagePojoProvider = devicePagePojoProvider;
  }

  @Override
  public void injectMembers(DeviceDetailPppActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDevicePagePojo(instance, devicePagePojoProvider.get());
  }

  public static void injectDevicePagePojo(DeviceDetailPppActivity instance,
      DeviceDetailPagePojoPpp devicePagePojo) {
    // Plain field assignment with no null check, so a null from the provider is stored as is;
    // being static, it can also set a ready object directly.
    instance.devicePagePojo = devicePagePojo;
  }
}
