/*
 * Injects a DeviceListPppActivity. injectMembers gets a presenter from the first provider and
 * passes it to the base activity's injector. It then gets a device list from the second provider
 * and stores it in the activity's deviceList field. Each provider is asked once per call.
 */
package com.project.bmp_pipePublic.mvp.ui.activity;

import com.project.bmp_pipePublic.mvp.presenter.DeviceListPresenterPpp;
import com.project.zz_applibrary.db.entity.device.AL_DeviceGyogdPojo;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class DeviceListPppActivityMembersInjector implements MembersInjector<DeviceListPppActivity> {
  private final Provider<DeviceListPresenterPpp> mPresenterProvider;

  private final Provider<List<AL_DeviceGyogdPojo>> deviceListProvider;

  public DeviceListPppActivityMembersInjector(Provider<DeviceListPresenterPpp> mPresenterProvider,
      Provider<List<AL_DeviceGyogdPojo>> deviceListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.deviceListProvider = deviceListProvider;
  }

  @Override
  public void injectMembers(DeviceListPppActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDeviceList(instance, deviceListProvider.get());
  }

  public static void injectDeviceList(DeviceListPppActivity instance,
      List<AL_DeviceGyogdPojo> deviceList) {
    // The list is assigned by reference, not copied, so changes made through the activity show in
    // the provider's list object and the reverse.
    instance.deviceList = deviceList;
  }
}
