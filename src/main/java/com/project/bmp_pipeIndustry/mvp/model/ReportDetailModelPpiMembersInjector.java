package com.project.bmp_pipeIndustry.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Writes the package-private fields directly, so it must stay in the model's package. Values are
 * not null-checked here.
 */
public final class ReportDetailModelPpiMembersInjector
        implements dagger.MembersInjector<ReportDetailModelPpi> {
    public static void injectGson(ReportDetailModelPpi instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ReportDetailModelPpi instance, Application application) {
        instance.application = application;
    }
}
