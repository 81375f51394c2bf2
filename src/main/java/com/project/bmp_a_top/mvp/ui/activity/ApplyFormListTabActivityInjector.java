/*
 * A Dagger MembersInjector for ApplyFormListTabActivity. Each injectMembers call asks both
 * providers for a value, then assigns the filter list to filterList and the role menu list to
 * roleMenus.
 */
package com.project.bmp_a_top.mvp.ui.activity;

import com.project.zz_applibrary.pojo.AL_RoleMenuPojo;
import com.project.zz_baselibrary.pojo.filterpojo.BL_FilterBasePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

public final class ApplyFormListTabActivityInjector
        implements MembersInjector<ApplyFormListTabActivity> {
  private final Provider<List<BL_FilterBasePojo>> filtersProvider;
  private final Provider<List<AL_RoleMenuPojo>> roleMenusProvider;

  public ApplyFormListTabActivityInjector(Provider<List<BL_FilterBasePojo>> filtersProvider, Provider<List<AL_RoleMenuPojo>> roleMenusProvider) {
    this.filtersProvider = filtersProvider;
    this.roleMenusProvider = roleMenusProvider;
  }

  @Override
  public void injectMembers(ApplyFormListTabActivity instance) {
    // Filters are set before role menus. The two calls write different fields, so neither
    // assignment overwrites the other.
    injectFilters(instance, filtersProvider.get());
    injectRoleMenus(instance, roleMenusProvider.get());
  }


    /**
     * The static setters assign references exactly as given, so a caller can set one field without
     * the other.
     */
    public static void injectFilters(
            ApplyFormListTabActivity instance, List<BL_FilterBasePojo> filters) {
        instance.filterList = filters;
    }

    public static void injectRoleMenus(
            ApplyFormListTabActivity instance, List<AL_RoleMenuPojo> roleMenus) {
        instance.roleMenus = roleMenus;
    }
}
