package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.b_2;

public final class PayIncomeDetailModelMembersInjector implements b_2<PayIncomeDetailModel> {
    /**
     * Writes the field directly, so it must stay package-visible; null is stored unchecked.
     */
    public static void injectGson(PayIncomeDetailModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(PayIncomeDetailModel instance, Application application) {
        instance.application = application;
    }
}
