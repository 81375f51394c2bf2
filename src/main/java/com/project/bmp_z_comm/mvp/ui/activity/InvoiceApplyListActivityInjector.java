/*
 * A Dagger members injector for InvoiceApplyListActivity. injectMembers assigns nothing, and the
 * static injectPage sets pagePojo to the given InvoiceApplyInfoPagePojo, replacing any earlier
 * value.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.pagePojo.InvoiceApplyInfoPagePojo;

import dagger.MembersInjector;

public final class InvoiceApplyListActivityInjector implements MembersInjector<InvoiceApplyListActivity> {
  @Override
  public void injectMembers(InvoiceApplyListActivity instance) {
    // Fields are assigned through the static inject method.
  }

  public static void injectPage(InvoiceApplyListActivity instance, InvoiceApplyInfoPagePojo page) {
    instance.pagePojo = page;
  }
}
