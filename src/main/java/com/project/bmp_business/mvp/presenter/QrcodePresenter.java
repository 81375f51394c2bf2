/*
 * Drives a scan screen with two flows. bindQrcode asks the model about a scanned uuid and, on
 * success, opens either a device info page or a task list filtered by that uuid. startAuthorize
 * encrypts a scanned token and sends it with the stored refresh token, then toasts success or
 * offers a dialog to scan again or leave. Both flows show loading first, hide it in every
 * callback, do their work on a new thread, deliver results on the main thread, and are bound to
 * the view lifecycle.
 */
package com.project.bmp_business.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.project.bmp_a_top.mvp.ui.activity.CheckTaskListTabActivity;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.AuthorizeView;
import com.project.bmp_business.contract.QrcodeModel2;
import com.project.bmp_business.mvp.ui.activity.QrcodeDeviceInfoActivity;
import com.project.bmp_business.pojo.QrcodePagePojo;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.LaLoginUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.RequestBody;

@ActivityScope
public class QrcodePresenter extends BasePresenter<QrcodeModel2, AuthorizeView> {

    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    QrcodePagePojo qrcodePage;

    @Inject
    public QrcodePresenter(QrcodeModel2 model, AuthorizeView rootView) {
        super(model, rootView);
    }

    /**
     * Every non-success path calls continueScan so that scanning resumes. Both success paths
     * start a new page and then close this one.
     */
    public void bindQrcode(String qrcodeStr, String qrcodeUuid) {
        mRootView.showLoading();
        // The request carries only qrcodeUuid.
        mModel.getQrcodeUuidBind(qrcodeUuid)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            mRootView.hideLoading();
                            // A successful result whose data holds a valid device id opens
                            // QrcodeDeviceInfoActivity. Any other success, including one with null
                            // data, opens the task list instead.
                            if (result != null && result.isSuccess()) {
                                // 绑定成功
                                if (result.getData() != null && BL_StringUtil.isValidString(result.getData().getDeviceId())) {
                                    // 是设备二维码，跳转到二维码界面
                                    Intent activity = new Intent(mRootView.getBindActivity(), QrcodeDeviceInfoActivity.class);
                                    activity.putExtra("qrcodeUuid", qrcodeUuid);
                                    mRootView.getBindActivity().startActivity(activity);
                                    // 结束自己
                                    mRootView.killMyself();
                                } else {
                                    Intent activity = new Intent(mRootView.getBindActivity(), CheckTaskListTabActivity.class);
                                    // The list page is opened with tag 0, index 0 and a filter
                                    // Bundle holding the uuid under "qrcodeUuid".
                                    activity.putExtra("bl_page_tag", 0);
                                    activity.putExtra("bl_page_index", 0);
                                    Bundle pageFilter = new Bundle();
                                    pageFilter.putString("qrcodeUuid", BL_StringUtil.toValidString(qrcodeUuid));
                                    activity.putExtra("bl_page_filter", pageFilter);
                                    mRootView.getBindActivity().startActivity(activity);
                                    // 结束自己
                                    mRootView.killMyself();
                                }
                            } else if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                                mRootView.showMessage(result.getMsg());
                                // 绑定失败，继续扫码
                                mRootView.continueScan();
                            } else {
                                // Falls back to a resource id when the server gives no message.
                                mRootView.showMessage(R.string.bl_error_getdata);
                                // 绑定失败，继续扫码
                                mRootView.continueScan();
                            }
                        },
                        throwable -> {
                            mRootView.hideLoading();
                            // BL_NetErrorMsg turns the throwable into display text before scanning
                            // resumes.
                            mRootView.showMessage(BL_NetErrorMsg.convertStatusCode(throwable));
                            // 绑定失败，继续扫码
                            mRootView.continueScan();
                        }
                );
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the injected handler, manager, loader and application after the base class
        // teardown.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }


    public void startAuthorize(String tokenStr) {
        mRootView.showLoading();
        // The token is wrapped in an Observable so that the encryption and preference read in
        // authorizeQrcode run on the new thread rather than the main one. flatMap then swaps in
        // the network request.
        Observable.just(tokenStr)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.newThread())
                .flatMap(requestToken -> authorizeQrcode(requestToken))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> handleAuthorizeResult(result),
                        throwable -> handleAuthorizeError(throwable)
                );
    }

    /**
     * Returns an error Observable instead of throwing when an input is unusable, so both cases
     * reach handleAuthorizeError. The encrypted token is checked first, so if both values are
     * invalid only the parse-failure error is emitted.
     */
    private ObservableSource<AL_NormalPojoResult> authorizeQrcode(String requestToken) throws Exception {
        String encryptToken = LaLoginUtil.encryptLoginInfo(requestToken);
        String refreshToken = AL_SpUtil.getString("refresh_token");
        if (!BL_StringUtil.isValidString(encryptToken)) {
            return Observable.error(new Throwable("二维码内容解析失败"));
        } else if (!BL_StringUtil.isValidString(refreshToken)) {
            return Observable.error(new Throwable("Token异常"));
        } else {
            // The encrypted token is sent with a "sha-512=" prefix, and the refresh token becomes
            // a request body with no media type.
            return mModel.qrcodeAuthorize("sha-512=" + encryptToken, RequestBody.create(null, refreshToken));
        }
    }

    private void handleAuthorizeResult(AL_NormalPojoResult result) throws Exception {
        mRootView.hideLoading();
        // A null result counts as failure. On failure the dialog text is the server's message when
        // valid, else the save-error resource. The dialog lets the user scan again or leave.
        if (result != null && result.isSuccess()) {
            // 验证成功
            AL_DialogUtil.showToast("登陆成功");
            // 结束自己
            mRootView.killMyself();
        } else {
            String message = "";
            if (result != null && BL_StringUtil.isValidString(result.getMsg())) {
                message = result.getMsg();
            } else {
                message = BL_StringUtil.getResString(R.string.bl_error_savedata);
            }
            AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(), message,
                    "继续扫描", v -> scanAgain(v), "退出当前页面", v -> exitAfterCancel(v));
        }
    }

    private void handleAuthorizeError(Throwable throwable) throws Exception {
        mRootView.hideLoading();
        // Shows the same two-button dialog as a failed result, with its text derived from the
        // throwable.
        AL_DialogUtil.showMsgChooseDialog(mRootView.getBindActivity(), BL_NetErrorMsg.convertStatusCode(throwable),
                "继续扫描", v -> scanAgainFromError(v), "退出当前页面", v -> exitAfterError(v));
    }

    /**
     * These are the error dialog's button callbacks: continue scanning, or close the page.
     */
    private void scanAgainFromError(Object view) {
        // 验证失败，继续扫码
        mRootView.continueScan();
    }

    private void exitAfterError(Object view) {
        // 退出当前页
        mRootView.killMyself();
    }

    /**
     * These are the failed-result dialog's button callbacks and behave like the error-dialog pair.
     */
    private void scanAgain(Object v) {
        // 继续扫码
        mRootView.continueScan();
    }

    private void exitAfterCancel(Object v) {
        // 退出当前页
        mRootView.killMyself();
    }
}
