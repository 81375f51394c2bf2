package com.project.bmp_liftNormal.mvp.ui.activity;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

public final class ReportDetailLfnActivityInjector implements MembersInjector<ReportDetailLfnActivity> {
    /**
     * filePojo must be visible within the package for this direct assignment to compile.
     */
    public static void injectFilePojo(ReportDetailLfnActivity instance, LaFilePojo filePojo) {
        instance.filePojo = filePojo;
    }
}
