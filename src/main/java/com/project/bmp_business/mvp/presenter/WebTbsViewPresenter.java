/*
 * Presenter for a web view screen that adds no behaviour of its own beyond its base class. It
 * receives the model and view through its constructor and four framework objects by field
 * injection. onDestroy releases those four fields.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.project.bmp_business.contract.ApprovalBaseView;
import com.project.bmp_business.contract.CorrectReportBaseModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class WebTbsViewPresenter extends BasePresenter<CorrectReportBaseModel, ApprovalBaseView> {

    /**
     * Package-visible so that WebTbsViewPresenterMembersInjector can assign it directly; the same
     * applies to the three fields below.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public WebTbsViewPresenter(CorrectReportBaseModel model, ApprovalBaseView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected fields are set to null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
