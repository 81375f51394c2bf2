/*
 * Activity-scoped model that takes all its repository behaviour from ApplyFormDetailModelComm and
 * only adds injected Gson and Application fields, which onDestroy drops after the parent's cleanup
 * has run.
 */
package com.project.bmp_liftNormal.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.project.bmp_z_comm.contract.ApplyFormRepository;
import com.project.bmp_z_comm.mvp.model.ApplyFormDetailModelComm;

import javax.inject.Inject;

@ActivityScope
public class ApplyFormDetailModelLfn extends ApplyFormDetailModelComm implements ApplyFormRepository {
    @Inject
    Gson gson;
    @Inject
    Application application;
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    protected ApplyFormDetailModelLfn() {
        super(null);
    }
}
