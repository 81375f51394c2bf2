/*
 * Sets an ExpenseDetailActivity's detailPojo field; injectMembers itself does nothing.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import com.project.bmp_a_top.pagePojo.ExpenseDetailPagePojo;

import dagger.MembersInjector;

public final class ExpenseDetailActivityMembersInjector implements MembersInjector<ExpenseDetailActivity> {
  @Override
  public void injectMembers(ExpenseDetailActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectPagePojo(ExpenseDetailActivity instance, ExpenseDetailPagePojo detailPojo) {
    // The field must be reachable from this package for this assignment; null passes through
    // unchecked.
    instance.detailPojo = detailPojo;
  }
}
