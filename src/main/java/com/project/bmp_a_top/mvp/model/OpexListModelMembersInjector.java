package com.project.bmp_a_top.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class OpexListModelMembersInjector implements MembersInjector<OpexListModel> {
    /**
     * Writes the field directly, so it must stay package-visible; null is stored as given.
     */
    public static void injectGson(OpexListModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(OpexListModel instance, Application application) {
        instance.application = application;
    }
}
