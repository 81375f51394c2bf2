/*
 * Dagger member injector for the application-form detail screen. Each injectMembers call takes one
 * object from the provider and assigns it to the activity's pagePojo field. The static helper does
 * that assignment without needing a provider.
 */
package com.project.bmp_pipePublic.mvp.ui.activity;

import com.project.bmp_pipePublic.pagePojo.ApplyFormDetailPagePojoPpp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyFormDetailPppActivityMembersInjector
        implements MembersInjector<ApplyFormDetailPppActivity> {

    private final Provider<ApplyFormDetailPagePojoPpp> pagePojoProvider;

    public ApplyFormDetailPppActivityMembersInjector(Provider<ApplyFormDetailPagePojoPpp> pagePojoProvider) {
        this.pagePojoProvider = pagePojoProvider;
    }

    @Override
    public void injectMembers(ApplyFormDetailPppActivity instance) {
        // The provider is asked anew on every injection, so what each activity gets depends on the
        // provider's scoping.
        injectPagePojo(instance, pagePojoProvider.get());
    }

    public static void injectPagePojo(
            ApplyFormDetailPppActivity instance, ApplyFormDetailPagePojoPpp pagePojo) {
        instance.pagePojo = pagePojo;
    }
}
