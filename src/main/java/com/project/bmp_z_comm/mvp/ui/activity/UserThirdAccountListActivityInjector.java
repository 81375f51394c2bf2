/*
 * Stores a list of LaUserThirdAccountPojo into a UserThirdAccountListActivity's accountList field.
 * The interface method injectMembers always throws, so only the static setter performs injection.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.zz_applibrary.pojo.LaUserThirdAccountPojo;

import dagger.MembersInjector;

import java.util.List;

public final class UserThirdAccountListActivityInjector
    implements MembersInjector<UserThirdAccountListActivity> {
  @Override
  public void injectMembers(UserThirdAccountListActivity instance) {
    // Injection is done only through the static injectAccountList method
    throw new UnsupportedOperationException();
  }

  /**
   * The list reference itself is stored, not a copy, so later changes to that list are visible
   * through the activity's accountList.
   */
  public static void injectAccountList(UserThirdAccountListActivity instance,
      List<LaUserThirdAccountPojo> accountList) {
    instance.accountList = accountList;
  }
}
