/*
 * Activity-scoped model built on ApplyFormDetailModelComm that holds a Gson and an Application
 * through field injection and drops both references when it is destroyed.
 */
package com.project.bmp_factoryCar.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.ApplyFormRepository;
import com.project.bmp_z_comm.mvp.model.ApplyFormDetailModelComm;

import javax.inject.Inject;

@ActivityScope
public class ApplyFormDetailModelFc extends ApplyFormDetailModelComm implements ApplyFormRepository {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Override
    public void onDestroy() {
        // The parent's cleanup runs first. The fields are then nulled so the model no longer keeps
        // the Gson or the Application alive.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    protected ApplyFormDetailModelFc() {
        super(null);
    }
}
