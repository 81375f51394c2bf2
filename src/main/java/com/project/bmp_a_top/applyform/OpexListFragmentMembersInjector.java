/*
 * Fills OpexListFragment's injected opexList field: injectMembers takes one list from the provider
 * per call and passes it to injectOpexes, which assigns it directly to the package-visible field.
 */
package com.project.bmp_a_top.applyform;

import com.project.zz_applibrary.pojo.AL_OpexPojo;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class OpexListFragmentMembersInjector implements MembersInjector<OpexListFragment> {
  @Override
  public void injectMembers(OpexListFragment instance) {
    injectOpexes(instance, this.opexesProvider.get());
  }

  /**
   * get() is called once per injectMembers call.
   */
  private final Provider<List<AL_OpexPojo>> opexesProvider;

  public OpexListFragmentMembersInjector(Provider<List<AL_OpexPojo>> opexesProvider) {
    this.opexesProvider = opexesProvider;
  }

  /**
   * Assigns the given list to {@link OpexListFragment#opexList}.
   */
  public static void injectOpexes(OpexListFragment instance, List<AL_OpexPojo> opexes) {
    instance.opexList = opexes;
  }
}
