/*
 * Sends the injected page's qrcodeUuid and device id to the model through bindDevice and reports
 * the outcome through the view. A loading indicator is shown for the whole request. The request is
 * tied to the view lifecycle and runs on a new thread. Both consumers run on the main thread
 * because they show toasts or messages and may close the screen. onDestroy releases injected
 * references after the base teardown.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;
import android.widget.Toast;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.ApplyFormView;
import com.project.bmp_business.contract.FeedBackDeleteModel;
import com.project.bmp_business.pojo.QrcodeBindPagePojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class QrcodeBindPresenter extends BasePresenter<FeedBackDeleteModel, ApplyFormView> {

    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Injected page state that bindDevice reads, so its uuid and device pojo must be set before
     * the call, and getDevicePojo() must not be null.
     */
    @Inject
    QrcodeBindPagePojo qrcodeBindPage;

    @Inject
    public QrcodeBindPresenter(FeedBackDeleteModel model, ApplyFormView rootView) {
        super(model, rootView);
    }

    public void bindDevice() {
        // Both consumers hide the indicator, so it is cleared on every outcome.
        mRootView.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("qrcodeUuid", qrcodeBindPage.getQrcodeUuid());
        // A null device id becomes an empty string; otherwise concatenation turns it into text,
        // e.g. a value of 42 becomes "42".
        params.put("deviceId", qrcodeBindPage.getDevicePojo().getDeviceId() != null ? (qrcodeBindPage.getDevicePojo().getDeviceId() + "") : "");
        // The request is bound to the view lifecycle, sent on a new thread and observed on the
        // main thread, since the consumers touch UI.
        mModel.deleteFeedBackData(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AL_NormalPojoResult>() {
                               @Override
                               public void accept(AL_NormalPojoResult result) throws Exception {
                                   mRootView.hideLoading();
                                   // A null result counts as failure. On success the server's
                                   // message is preferred over the default saved text, and this is
                                   // the only branch that closes the screen.
                                   if (result != null && result.isSuccess()) {
                                       if (BL_StringUtil.isValidString(result.getMsg())) {
                                           Toast.makeText(mRootView.getBindActivity(), result.getMsg(), Toast.LENGTH_SHORT).show();
                                       } else {
                                           Toast.makeText(mRootView.getBindActivity(), R.string.bl_success_savedata, Toast.LENGTH_SHORT).show();
                                       }
                                       // 结束自己
                                       mRootView.killMyself();
                                   } else if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                                       mRootView.showMessage(result.getMsg());
                                   } else {
                                       // This branch covers a failed or null result with no usable
                                       // message, so it falls back to the generic load-error
                                       // resource.
                                       mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_error_getdata));
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mRootView.hideLoading();
                                // Uses the throwable's own message when it has one, else the
                                // generic error resource; the screen stays open either way.
                                if (throwable != null && BL_StringUtil.isValidString(throwable.getMessage())) {
                                    mRootView.showMessage(throwable.getMessage());
                                } else {
                                    mRootView.showMessage(BL_StringUtil.getResString(mRootView.getBindActivity(), R.string.bl_error_getdata));
                                }
                            }
                        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base class teardown, the injected handler, manager, loader and application are
        // nulled; qrcodeBindPage keeps its value.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
