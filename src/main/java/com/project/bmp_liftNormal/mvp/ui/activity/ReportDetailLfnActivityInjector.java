/*
 * Dagger members injector that sets ReportDetailLfnActivity's filePojo field. injectMembers gets a
 * value from the provider on each call and passes it to the static injectFilePojo, which assigns
 * it directly.
 */
package com.project.bmp_liftNormal.mvp.ui.activity;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportDetailLfnActivityInjector implements MembersInjector<ReportDetailLfnActivity> {
    private final Provider<LaFilePojo> filePojoProvider;

    public ReportDetailLfnActivityInjector(Provider<LaFilePojo> filePojoProvider) {
        this.filePojoProvider = filePojoProvider;
    }

    @Override
    public void injectMembers(ReportDetailLfnActivity instance) {
        injectFilePojo(instance, filePojoProvider.get());
    }

    /**
     * Assigns the given object as is, null included, so the field must be visible within this
     * package.
     */
    public static void injectFilePojo(ReportDetailLfnActivity instance, LaFilePojo filePojo) {
        instance.filePojo = filePojo;
    }
}
