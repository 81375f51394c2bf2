package com.project.zz_baselibrary.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.d_2;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.zz_baselibrary.contract.LbBaseContract;
import com.project.zz_baselibrary.contract.LbWebViewView;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LbWebViewPresenter extends BasePresenter<LbBaseContract, LbWebViewView> {

    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    c_2 imageLoader;
    @Inject
    d_2 appManager;
    @Inject
    List<Object> objects;

    @Inject
    public LbWebViewPresenter(LbBaseContract model, LbWebViewView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
