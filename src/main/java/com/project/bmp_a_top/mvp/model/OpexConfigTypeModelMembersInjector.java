package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class OpexConfigTypeModelMembersInjector implements MembersInjector<OpexConfigTypeModel> {
    /**
     * Writes the field directly, so it must stay package-visible; null is stored unchecked.
     */
    public static void injectGson(OpexConfigTypeModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(OpexConfigTypeModel instance, Application application) {
        instance.application = application;
    }
}
