/*
 * Lets a Dagger caller set MainActivity's filter list field directly, while the generic
 * injectMembers entry point refuses by throwing.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

public final class MainActivityInjector
    implements MembersInjector<MainActivity> {
  @Override
  public void injectMembers(MainActivity instance) {
    // Injection is done only through the static injectFilterList method
    throw new UnsupportedOperationException();
  }

  public static void injectFilterList(MainActivity instance,
      List<BL_FilterBasePojo> filterList) {
    // Stores the given list reference as-is, null included.
    instance.filterPojos = filterList;
  }
}
