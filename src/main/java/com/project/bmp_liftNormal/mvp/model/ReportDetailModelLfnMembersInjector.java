package com.project.bmp_liftNormal.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

/**
 * Writes the fields directly, so gson and application must stay non-private; a null argument is
 * stored as given.
 */
public final class ReportDetailModelLfnMembersInjector implements MembersInjector<ReportDetailModelLfn> {
    public ReportDetailModelLfnMembersInjector() {
    }

    public static void injectGson(ReportDetailModelLfn instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ReportDetailModelLfn instance, Application application) {
        instance.application = application;
    }
}
