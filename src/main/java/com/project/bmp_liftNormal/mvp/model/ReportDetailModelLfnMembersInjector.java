/*
 * Writes gson and application straight into the fields of an already constructed
 * ReportDetailModelLfn, so those fields must be reachable from this package. injectMembers draws
 * one value from each provider per call and passes it to the static setters, which
 * ReportDetailModelLfnFactory also calls after running the constructor.
 */
package com.project.bmp_liftNormal.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportDetailModelLfnMembersInjector implements MembersInjector<ReportDetailModelLfn> {
    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public ReportDetailModelLfnMembersInjector(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public void injectMembers(ReportDetailModelLfn instance) {
        // Both providers are asked again on every call, so sharing of one Gson depends on how each
        // provider is scoped.
        injectGson(instance, gsonProvider.get());
        injectApplication(instance, applicationProvider.get());
    }

    public static void injectGson(ReportDetailModelLfn instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ReportDetailModelLfn instance, Application application) {
        instance.application = application;
    }
}
