package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class ExpenseDetailModelMembersInjector implements MembersInjector<ExpenseDetailModel> {
    /**
     * Writes the field directly, so it must stay package-visible; null is stored unchecked.
     */
    public static void injectGson(ExpenseDetailModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ExpenseDetailModel instance, Application application) {
        instance.application = application;
    }
}
