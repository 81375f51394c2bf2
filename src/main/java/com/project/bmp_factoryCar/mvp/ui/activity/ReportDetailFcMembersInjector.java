/*
 * Dagger members injector for ReportDetailFcActivity. injectMembers assigns a LaFilePojo from the
 * provider to the activity's filePojo field. injectFilePojo does the same with an object passed in
 * directly.
 */
package com.project.bmp_factoryCar.mvp.ui.activity;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportDetailFcMembersInjector implements MembersInjector<ReportDetailFcActivity> {
    private final Provider<LaFilePojo> filePojoProvider;

    public ReportDetailFcMembersInjector(Provider<LaFilePojo> filePojoProvider) {
        this.filePojoProvider = filePojoProvider;
    }

    @Override
    public void injectMembers(ReportDetailFcActivity instance) {
        instance.filePojo = this.filePojoProvider.get();
    }

    public static void injectFilePojo(ReportDetailFcActivity instance, LaFilePojo filePojo) {
        instance.filePojo = filePojo;
    }
}
