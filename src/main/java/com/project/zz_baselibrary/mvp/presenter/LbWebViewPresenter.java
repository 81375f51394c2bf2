/*
 * Presenter for the web-view screen that joins the model contract and the view interface through
 * its base class. It adds no behaviour beyond holding injected framework services and releasing
 * them on destroy.
 */
package com.project.zz_baselibrary.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.zz_baselibrary.contract.LbBaseContract;
import com.project.zz_baselibrary.contract.LbWebViewView;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LbWebViewPresenter extends BasePresenter<LbBaseContract, LbWebViewView> {

    /**
     * Filled by field injection after construction, so these fields are still null while the
     * constructor runs.
     */
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    List<Object> objects;

    @Inject
    public LbWebViewPresenter(LbBaseContract model, LbWebViewView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the injected services are cleared.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
