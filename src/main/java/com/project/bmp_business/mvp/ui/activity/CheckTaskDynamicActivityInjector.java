/*
 * Sets CheckTaskDynamicActivity's pageData field to the dynamic page data from its provider;
 * injectMembers reads the provider once per call and passes the value to the static method.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.bmp_business.pojo.CheckTaskDynamicPagePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckTaskDynamicActivityInjector implements MembersInjector<CheckTaskDynamicActivity> {
  private final Provider<CheckTaskDynamicPagePojo> dynamicPojoProvider;

  public CheckTaskDynamicActivityInjector(Provider<CheckTaskDynamicPagePojo> dynamicPojoProvider) {
    this.dynamicPojoProvider = dynamicPojoProvider;
  }

  @Override
  public void injectMembers(CheckTaskDynamicActivity instance) {
    CheckTaskDynamicActivityInjector.injectDynamicPojo(instance, dynamicPojoProvider.get());
  }

  /**
   * Assigns directly, so pageData must not be private; the value, null included, is stored as
   * given.
   */
  public static void injectDynamicPojo(CheckTaskDynamicActivity instance,
      CheckTaskDynamicPagePojo dynamicPojo) {
    instance.pageData = dynamicPojo;
  }
}
