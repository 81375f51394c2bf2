/*
 * Sets CheckGenerateListActivity's checkPlans field to the check plan list from its provider;
 * injectMembers reads the provider once per call and passes the value to the static method.
 */
package com.project.bmp_business.mvp.ui.activity;

import com.project.zz_applibrary.db.entity.AL_CheckPlanPojo;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CheckGenerateListActivityInjector implements MembersInjector<CheckGenerateListActivity> {
  private final Provider<List<AL_CheckPlanPojo>> checkPlansProvider;

  public CheckGenerateListActivityInjector(Provider<List<AL_CheckPlanPojo>> checkPlansProvider) {
    this.checkPlansProvider = checkPlansProvider;
  }

  @Override
  public void injectMembers(CheckGenerateListActivity instance) {
    CheckGenerateListActivityInjector.injectCheckPlanList(instance, checkPlansProvider.get());
  }

  /**
   * Assigns directly, so checkPlans must not be private; a null or empty list is stored as given.
   */
  public static void injectCheckPlanList(CheckGenerateListActivity instance,
      List<AL_CheckPlanPojo> checkPlans) {
    instance.checkPlans = checkPlans;
  }
}
