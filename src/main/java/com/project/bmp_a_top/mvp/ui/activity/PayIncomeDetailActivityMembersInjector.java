/*
 * Sets a PayIncomeDetailActivity's pagePojo field; injectMembers itself changes nothing.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import com.project.bmp_a_top.pagePojo.PayIncomeDetailPagePojo;

import dagger.MembersInjector;

public final class PayIncomeDetailActivityMembersInjector implements MembersInjector<PayIncomeDetailActivity> {
  @Override
  public void injectMembers(PayIncomeDetailActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectPagePojo(PayIncomeDetailActivity instance, PayIncomeDetailPagePojo pagePojo) {
    // Replaces any earlier page object; the field must be visible in this package for the write.
    instance.pagePojo = pagePojo;
  }
}
