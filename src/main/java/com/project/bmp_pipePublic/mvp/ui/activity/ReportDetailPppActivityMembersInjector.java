/*
 * Injects a ReportDetailPppActivity. injectMembers gets a presenter and hands it to the base
 * activity's injector. It then gets a LaFilePojo and stores it in the activity's filePojo field,
 * asking each provider once per call.
 */
package com.project.bmp_pipePublic.mvp.ui.activity;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

import com.project.bmp_pipePublic.mvp.presenter.ReportDetailPresenterPpp;

import javax.inject.Provider;

public final class ReportDetailPppActivityMembersInjector implements MembersInjector<ReportDetailPppActivity> {
  private final Provider<ReportDetailPresenterPpp> mPresenterProvider;

  private final Provider<LaFilePojo> filePojoProvider;

  public ReportDetailPppActivityMembersInjector(
      Provider<ReportDetailPresenterPpp> mPresenterProvider,
      Provider<LaFilePojo> filePojoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.filePojoProvider = filePojoProvider;
  }

  @Override
  public void injectMembers(ReportDetailPppActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectFilePojo(instance, filePojoProvider.get());
  }

  public static void injectFilePojo(ReportDetailPppActivity instance, LaFilePojo filePojo) {
    // Plain assignment; a null LaFilePojo from the provider is stored unchanged.
    instance.filePojo = filePojo;
  }
}
