/*
 * Dagger member-injector for the device list screen; the interface method changes nothing, while
 * the static method sets chooseModel to the given state.
 */
package com.project.bmp_maintain.mvp.ui.activity;

import com.project.bmp_maintain.pojo.state.DeviceState;

import dagger.MembersInjector;

public final class DeviceListActivityInjector implements MembersInjector<DeviceListActivityMt> {
  
  @Override
  public void injectMembers(DeviceListActivityMt instance) {
  }

  public static void injectField(DeviceListActivityMt instance, DeviceState chooseModel) {
    instance.chooseModel = chooseModel;
  }
}
