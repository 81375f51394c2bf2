/*
 * A Dagger members injector for InvoiceListActivity with two static setters, one for the page
 * object and one for the filter list. injectMembers assigns nothing.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.pagePojo.InvoiceInfoPagePojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import java.util.List;

public final class InvoiceListActivityInjector implements MembersInjector<InvoiceListActivity> {
  @Override
  public void injectMembers(InvoiceListActivity instance) {
    // Fields are assigned through the static inject methods.
  }

  /**
   * This setter writes only pagePojo, so it and injectFilterList can run in either order.
   */
  public static void injectPage(InvoiceListActivity instance, InvoiceInfoPagePojo page) {
    instance.pagePojo = page;
  }

  /**
   * The list reference is kept as is, not copied, so edits to it are seen through filterPojos.
   */
  public static void injectFilterList(InvoiceListActivity instance,
      List<BL_FilterBasePojo> filterList) {
    instance.filterPojos = filterList;
  }
}
