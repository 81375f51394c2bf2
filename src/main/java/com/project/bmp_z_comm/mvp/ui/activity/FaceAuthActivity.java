/*
 * Runs a liveness face scan, keeps the best cropped image, saves it as a JPEG file, and sends it
 * for face authentication; on success it finishes with RESULT_OK and returns the matched user id.
 * Intent extras fill the injected FacePagePojo, which also holds the chosen image and later
 * supplies the account and password that pre-fill the bind dialog. If the server finds no user for
 * the face during a login, a bind dialog collects account and password and posts a bind request. A
 * bind that demands WeChat authorization starts a WeChat login, exchanges its code for a user id
 * and binds again with that id. Each request runs on a new thread and reports on the main thread,
 * where loading is hidden before the outcome is shown.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.FaceBindView;
import com.project.bmp_z_comm.di.component.FaceComponentImpl;
import com.project.bmp_z_comm.exception.FaceAuthException;
import com.project.bmp_z_comm.exception.LoginException;
import com.project.bmp_z_comm.mvp.presenter.FacePresenter;
import com.project.bmp_z_comm.pojo.FaceBindPojo;
import com.project.bmp_z_comm.pojo.pagePojo.FacePagePojo;
import com.project.bmp_z_comm.util.BaiduFaceUtil;
import com.project.bmp_z_comm.widget.FaceBindDialog;
import com.project.zz_applibrary.common.AL_Constant;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.thirdapi.wx.LaWxApi;
import com.project.zz_applibrary.thirdapi.wx.base.LaWxLoginCallBack;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.FileOutputStream;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * @Description 人脸认证页面
 */
public class FaceAuthActivity extends FaceLivenessActivity<FacePresenter> implements FaceBindView {

    /**
     * Shared page state; readIntentExtras writes into it and later steps read it, so it must
     * already be injected when readIntentExtras runs.
     */
    @Inject
    FacePagePojo pagePojo;

    /**
     * Created lazily by getBindDialog and then reused, so the bind data it holds is still there
     * when onWxUserIdReceived reads it back.
     */
    private FaceBindDialog bindDialog;

    /**
     * 读取页面数据
     */
    private void readIntentExtras() {
        // Only extras that are present are copied; absent keys leave the current pagePojo values
        // untouched.
        if (getIntent() == null) return;
        if (getIntent().hasExtra("authAccount")) {
            pagePojo.setAuthAccount(LbStrUtil.toValidStr(getIntent().getStringExtra("authAccount")));
        }
        if (getIntent().hasExtra("authPwd")) {
            pagePojo.setAuthPwd(LbStrUtil.toValidStr(getIntent().getStringExtra("authPwd")));
        }
        if (getIntent().hasExtra("authUserId")) {
            pagePojo.setAuthUserId(LbStrUtil.toValidStr(getIntent().getStringExtra("authUserId")));
        }
        if (getIntent().hasExtra("isAuthForLogin")) {
            pagePojo.setAuthForLogin(getIntent().getBooleanExtra("isAuthForLogin", false));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.readIntentExtras();
        //申请权限
        askPm(LbPmUtil.PM_CAMERA, 7001,
                new LbPmTips("人脸识别", "存储,相机"), aBoolean -> Functions.emptyConsumer());
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageCropMap) {
        super.onLivenessCompletion(status, message, base64ImageCropMap);
        // Acts only when the scan succeeded and the inherited completion flag is set.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            // Reset first so an image from an earlier scan is never reused when this map has no
            // usable entry.
            pagePojo.setBestImage("");
            // Prefers the "bestImage0" entry; otherwise takes the value of the first non-blank key
            // in HashMap iteration order, e.g. {"" → a, "img1" → b} yields b.
            if (base64ImageCropMap != null && base64ImageCropMap.containsKey("bestImage0")) {
                pagePojo.setBestImage(base64ImageCropMap.get("bestImage0"));
            } else if (base64ImageCropMap != null) {
                for (String key : base64ImageCropMap.keySet()) {
                    if (LbStrUtil.isNotBlank(key)) {
                        pagePojo.setBestImage(base64ImageCropMap.get(key));
                        break;
                    }
                }
            }
            if (LbStrUtil.isNotBlank(pagePojo.getBestImage())) {
                // If decoding fails the file is not written, but authentication below still runs
                // with the base64 string.
                Bitmap bitmap = base64ToBitmap(pagePojo.getBestImage());
                if (bitmap != null) {
                    //使用BitmapFactory.decodeFile(path)可以还原图片
                    try (FileOutputStream fileOutputStream = new FileOutputStream(AL_FileUtil.getDownPublicFile(getBindActivity(), AL_Constant.IMG_NAME_FACE_AUTH, true))) {
                        // JPEG at quality 100; flush only after a successful compress, and
                        // try-with-resources closes the stream either way. Write errors are only
                        // printed, so authentication still goes ahead.
                        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                            fileOutputStream.flush();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            //开始进行人脸认证请求
            startFaceAuth(pagePojo.getBestImage());
        } else if (status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            // Only the three timeout statuses show a message here, falling back to a resource
            // string when the message is blank; other failure statuses show nothing.
            showMessage(!LbStrUtil.isNotBlank(message) ? LbStrUtil.getResStr(R.string.bl_error_spot_face) : message);
        }
    }

    /**
     * 构建人脸认证请求
     */
    private ObservableSource<String> buildFaceAuthRequest(String base64Str, Boolean aBoolean) throws Exception {
        // The second request argument is passed as null and aBoolean is ignored; it only exists to
        // fit the flatMap signature.
        return BaiduFaceUtil.getInstance().getFaceAuthRequest(
                base64Str, null, pagePojo.getAuthUserId(), pagePojo.getAuthAccount());
    }

    /**
     * 人脸认证成功返回
     */
    private void onFaceAuthSuccess(String s) throws Exception {
        // Hides the loading shown by startFaceAuth; a blank user id counts as failure and the page
        // stays open.
        hideLoading();
        if (LbStrUtil.isBlank(s)) {
            showMessage("认证失败,未获取到有效的用户信息");
            return;
        }
        AL_DialogUtil.showToast(getBindActivity(), "认证成功");
        finishWithUserId(s);
    }

    /**
     * 禁用账号
     */
    private void disableAccount(String otherAccount, Object flag) {
        // The dialog's flag argument is ignored; the presenter performs the disabling.
        mPresenter.disableUser(otherAccount);
    }

    /**
     * 人脸认证失败返回
     */
    private void onFaceAuthError(String base64Str, Throwable t) throws Exception {
        hideLoading();
        // A "user empty" error during a login opens the bind dialog with the same image so the
        // face can be bound; outside a login it only shows a hint.
        if (t != null && t instanceof FaceAuthException
                && ((FaceAuthException) t).getErrorCode() == FaceAuthException.ERROR_CODE_USER_EMPTY) { //业务逻辑要求绑定人脸
            if (pagePojo.isAuthForLogin()) {
                FaceBindPojo bindPojo = new FaceBindPojo(base64Str);
                bindPojo.setTips("人脸未录入绑定,请先输入账号密码进行绑定!");
                this.showFaceBind(bindPojo);
            } else {
                showMessage("人脸认证失败,请确认\"是否已录入绑定人脸\"或\"用户状态是否正常\"");
            }
        } else {
            // Other errors are classified by substrings of the converted message text.
            String errorMsg = BL_NetErrorMsg.convertStatusCode(t);
            if (errorMsg.contains("匹配用户异常") && errorMsg.contains("不同租户")) {
                String otherAccount = "";//他用的账号
                if (errorMsg.contains("【") && errorMsg.contains("】")) {
                    // Takes the text between the last 【 and the last 】, e.g. "…【abc】" gives "abc".
                    otherAccount = errorMsg.substring(errorMsg.lastIndexOf("【") + 1, errorMsg.lastIndexOf("】"));
                }
                if (LbStrUtil.isNotBlank(otherAccount)) {
                    String finalOtherAccount = otherAccount;
                    // Confirming the dialog disables the other tenant's account through the
                    // presenter.
                    AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "人脸已与其他租户的账号绑定,请确认是否禁用之前的账号?", "禁用"
                            , candidate -> disableAccount(finalOtherAccount, candidate));
                } else {
                    showMessage(String.format("认证失败:%s", "人脸已与其他租户的账号绑定"));
                }
            } else if (errorMsg.contains("匹配用户异常") && errorMsg.contains("同一租户") && errorMsg.contains("不同账号")) {
                showMessage(String.format("认证失败:%s", "人脸已与其他账号绑定"));
            } else {
                showMessage(String.format("认证失败:%s", errorMsg));
            }
        }

    }

    /**
     * 认证通过,结束页面并返回用户Id信息
     */
    private void finishWithUserId(String userId) {
        // Both authentication and bind success end here, putting the id under "userId" with
        // RESULT_OK before the page closes with the back animation.
        Intent intent = new Intent();
        intent.putExtra("userId", userId);
        setResult(Activity.RESULT_OK, intent);
        killMyself();
        AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
    }

    /**
     * 人脸绑定成功返回
     */
    private void onFaceBindSuccess(String s) throws Exception {
        hideLoading();
        // A blank id after binding is reported as failure and the page stays open.
        if (LbStrUtil.isNotBlank(s)) {
            AL_DialogUtil.showToast(getBindActivity(), "绑定成功");
            finishWithUserId(s);
        } else {
            showMessage("绑定失败,绑定后用户Id信息为空");
        }
    }

    /**
     * 开始微信登录认证
     */
    private void startWxLogin(FaceBindPojo input, Object candidate) {
        // Errors show the throwable's message or a fallback; on success the code is sent for
        // WeChat auth together with the account entered in the dialog.
        LaWxApi.getInstance().wxLogin(new LaWxLoginCallBack() {
            @Override
            public void onWxLoginErr(Throwable throwable) {
                showMessage(throwable != null && LbStrUtil.isNotBlank(throwable.getMessage())
                        ? throwable.getMessage() : "微信认证失败,微信授权失败");
            }

            @Override
            public void onWxLoginSuc(String code) {
                // The nonce is the current milliseconds followed by five random digits, e.g. 1234
                // and "56789" give "123456789".
                wxAuth(code, System.currentTimeMillis() + LbStrUtil.randomNumStr(5), input.getAccount());
            }
        });
    }

    /**
     * 人脸绑定失败返回
     */
    private void onFaceBindError(FaceBindPojo input, Throwable t) throws Exception {
        hideLoading();
        // When the bind needs WeChat authorization, confirming the dialog starts a WeChat login
        // that carries the same bind input.
        if (t != null && t instanceof LoginException
                && ((LoginException) t).getErrorCode() == LoginException.ERROR_CODE_NEED_WX_AUTH) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), t.getMessage()
                    , candidate -> startWxLogin(input, candidate));
        } else {
            showMessage(BL_NetErrorMsg.convertStatusCode(t));
        }
    }

    /**
     * 微信用户授权成功
     */
    private void onWxUserIdReceived(String s) throws Exception {
        hideLoading();
        if (LbStrUtil.isBlank(s)) {
            showMessage("微信认证失败,微信对应的用户ID信息为空");
            return;
        }
        // Binds again, using the dialog's stored bind data plus the user id that WeChat returned.
        this.bindFaceInfo(this.getBindDialog().getBindPojo(), s);
    }

    /**
     * 微信授权失败
     */
    private void onWxAuthError(Throwable t) throws Exception {
        hideLoading();
        showMessage(BL_NetErrorMsg.convertStatusCode(t));
    }

    /**
     * 开始进行人脸认证请求
     */
    public void startFaceAuth(String bestImage) {
        // A blank image stops here without showing loading.
        if (LbStrUtil.isBlank(bestImage)) {
            showMessage("认证失败,人脸相关信息为空");
            return;
        }
        showLoading();
        // just(true) only triggers the request on a new thread; both handlers run on the main
        // thread and hide the loading shown here.
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .flatMap(aBoolean -> buildFaceAuthRequest(bestImage, aBoolean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onFaceAuthSuccess(s), t -> onFaceAuthError(bestImage, t));
    }

    /**
     * 绑定人脸信息 包含工号
     */
    public void bindFaceInfo(FaceBindPojo input, String userId) {
        // Checks run in order: image, then account, then password; the first failure shows its
        // message and no request is made.
        if (input == null || LbStrUtil.isBlank(input.getBestImage())) {
            showMessage("绑定失败,人脸相关信息为空");
            return;
        }
        if (LbStrUtil.isBlank(input.getAccount())) {
            showMessage("绑定失败,请先录入账号");
            return;
        }
        if (LbStrUtil.isBlank(input.getPwd())) {
            showMessage("绑定失败,请先录入密码");
            return;
        }
        showLoading();
        // userId is null for a bind from the dialog and the WeChat user id after WeChat auth.
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .flatMap(aBoolean -> BaiduFaceUtil.getInstance().getFaceBindRequest(input, userId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onFaceBindSuccess(s), t -> onFaceBindError(input, t));
    }


    /**
     * 微信认证 包含工号
     */
    public void wxAuth(String wxCardKey, String nonce, String account) {
        // Only the code and nonce are checked; the account is passed through as given.
        if (LbStrUtil.isBlank(wxCardKey) || LbStrUtil.isBlank(nonce)) {
            showMessage("微信用户相关信息为空");
            return;
        }
        showLoading();
        Observable.just(true)
                .subscribeOn(Schedulers.newThread())
                .flatMap(aBoolean -> BaiduFaceUtil.getInstance().getWxAuthRequest(wxCardKey, nonce, account))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onWxUserIdReceived(s), t -> onWxAuthError(t));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the DI component for this view and injects this activity's @Inject fields,
        // including pagePojo.
        FaceComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    //绑定弹窗
    public FaceBindDialog getBindDialog() {
        if (this.bindDialog == null) {
            // Width is the full screen width (factor 1) and height -2, which Android treats as
            // WRAP_CONTENT; submitting the dialog routes to bindFaceFromDialog.
            this.bindDialog = new FaceBindDialog(this.getBindActivity(),
                    (int) (BL_AppUtil.getScreenWidthPx(this.getBindActivity()) * 1d), -2,
                    (BL_Consumer<FaceBindPojo>) pojo -> bindFaceFromDialog(pojo));
        }
        return this.bindDialog;
    }

    //弹窗绑定人脸
    private void bindFaceFromDialog(FaceBindPojo input) {
        // The first bind attempt from the dialog has no user id yet.
        bindFaceInfo(input, null);
    }

    @Override
    public void showFaceBind(FaceBindPojo input) {
        // Without an image nothing can be bound, so the dialog is not opened.
        if (input == null || LbStrUtil.isBlank(input.getBestImage())) {
            showMessage("人脸信息异常!");
            return;
        }
        //自动填充账号密码信息
        if (LbStrUtil.isNotBlank(pagePojo.getAuthAccount())) {
            input.setAccount(pagePojo.getAuthAccount().trim());
        } else {
            input.setAccount(LbStrUtil.toValidStr(AL_SpUtil.getString("current_userId").trim()));
        }
        if (LbStrUtil.isNotBlank(pagePojo.getAuthPwd())) {
            input.setPwd(pagePojo.getAuthPwd().trim());
        } else {
            input.setPwd(LbStrUtil.toValidStr(AL_SpUtil.getString("current_password").trim()));
        }
        // Loads the filled data into the dialog, then shows it.
        this.getBindDialog().changePageData(input).show();

    }
}
