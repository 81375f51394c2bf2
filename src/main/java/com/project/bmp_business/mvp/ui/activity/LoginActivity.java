/*
 * Runs the login screen, offering account/password, WeChat authorization, face authentication,
 * phone-number prefill and a login bean passed in the launching intent. Every request-sending path
 * (loginWithAccount, loginWithUserId, loginWithWx, loginWithBean, bindWxAccount) first requires
 * the shared ProtocolUtil acceptance flag, then calls UserPresenter with a success and an error
 * callback. The success callbacks all run the same three steps, while the error callbacks branch
 * on LoginException codes or on server message text. Those branches lead to the update dialog, a
 * face-verification detour or the WeChat bind dialog. Face-auth detours return through
 * onActivityResult, where the request code selects which login or bind call to retry with the
 * returned userId. The UpdateView callbacks either show the update dialog or run a script before
 * opening MainActivity.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.UpdateView;
import com.project.bmp_business.di.DaggerUserInjector;
import com.project.bmp_business.mvp.presenter.UserPresenter;
import com.project.bmp_business.widget.AppUpdateDialog;
import com.project.bmp_z_comm.exception.LoginException;
import com.project.bmp_z_comm.mvp.ui.activity.FaceAuthActivity;
import com.project.bmp_z_comm.pojo.WxBindPojo;
import com.project.bmp_z_comm.util.ProtocolUtil;
import com.project.bmp_z_comm.widget.WxBindDialog;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_IdentityPojo;
import com.project.zz_applibrary.network.bean.AL_LoginBean;
import com.project.zz_applibrary.network.bean.LaAccountPojo;
import com.project.zz_applibrary.pojo.AL_VersionInfoPojo;
import com.project.zz_applibrary.pojo.LaEnvPojo;
import com.project.zz_applibrary.thirdapi.faceocr.LaFaceOcrApi;
import com.project.zz_applibrary.thirdapi.util.LaThirdApiUtil;
import com.project.zz_applibrary.thirdapi.wx.LaWxApi;
import com.project.zz_applibrary.thirdapi.wx.base.LaWxLoginCallBack;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_applibrary.util.AL_LuaScriptManager;
import com.project.zz_applibrary.util.listener.LaLuaScriptCallBack;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppExitUtil;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbAppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.project.zz_baselibrary.util.pojo.ClickMovementMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * 登入界面Activity
 */
public class LoginActivity extends BL_Activity<UserPresenter> implements UpdateView {

    /**
     * Bound in initView; bindListeners, initViewState, initData and loginWithAccount dereference
     * these without null checks, so they must be bound before initData runs.
     */
    private EditText accountInput, passwordInput;
    private ImageView passwordToggle, protocolChoose, wxLoginButton, phoneLoginButton, faceLoginButton;
    private LinearLayout protocolArea, envLayout, operateLayout;
    private TextView protocolText, versionText, envShowText, envChangeText, operateLoginButton;

    /**
     * Created lazily by getWxBindDialog; the pojo it holds is read back in onActivityResult for
     * REQUEST_BIND_WX, so the same instance must live from showing the dialog until the face-auth
     * result arrives.
     */
    private WxBindDialog wxBindDialog;
    /**
     * Created lazily by getUpdateDialog; the version pojo bound to it by showUpdateInfo supplies
     * the download URL used by its callbacks.
     */
    private AppUpdateDialog updateDialog;

    /**
     * Interface callback with an empty body; lists delivered here are not shown.
     */
    @Override
    public void showIdentityList(List<AL_IdentityPojo> list) {

    }

    /**
     * Interface callback with an empty body; account lists delivered here are not shown.
     */
    @Override
    public void showAccountList(List<LaAccountPojo> list) {

    }

    /**
     * EventBus subscriber, active only between register in initData and unregister in onDestroy; a
     * bind-success event toasts and closes the WeChat bind dialog.
     */
    @Subscriber
    public void MessageEvent(BL_MessageEvent event) {
        if (event == null) {
            return;
        }
        // The blank check runs before equals, so a null message id returns without an exception;
        // any other id is ignored.
        if (LbStrUtil.isNotBlank(event.getMessageId()) && event.getMessageId().equals(AL_Constant.AL_EB_BIND_SUC)) {
            AL_DialogUtil.showToast(getBindActivity(), "绑定成功");
            closeWxBindDialog();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy pairs with the register call in initData, so no
        // event reaches this activity once it is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injector with the app component and this activity as the view, then injects
        // into this activity; the login methods still return early when mPresenter is null.
        DaggerUserInjector
                .builder()
                .activityComponent(appComponent)
                .view(this)
                .build()
                .injectLogin(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registered before any auto-login starts, so a bind-success event raised during that flow
        // can close the bind dialog.
        EventBus.getDefault().register(this);
        //设置状态栏
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        bindListeners();
        initProtocolView();
        // initViewState fills the account and password fields from saved preferences, and
        // canLoginByAccount below reads those fields, so this call must come before the login
        // decision.
        initViewState();

        //登入判断
        boolean needAutoLogin = getIntent() != null && getIntent().getBooleanExtra("AUTO_LOGIN", true) && ProtocolUtil.hasProtocol();
        // needAutoLogin is true when the AUTO_LOGIN extra is absent (default true) and the
        // protocol is accepted; canLoginByBean needs the bl_page_pojo extra to be an AL_LoginBean,
        // which the instanceof check alone already guarantees is non-null.
        boolean canLoginByBean = getIntent() != null && getIntent().hasExtra("bl_page_pojo") && getIntent().getSerializableExtra("bl_page_pojo") != null && getIntent().getSerializableExtra("bl_page_pojo") instanceof AL_LoginBean;
        boolean canLoginByAccount = LbStrUtil.isNotBlank(accountInput.getText().toString()) && LbStrUtil.isNotBlank(passwordInput.getText().toString());
        // The bean wins over saved credentials. For example, AUTO_LOGIN=false skips both branches,
        // and only a non-blank toastMessage extra is shown.
        if (needAutoLogin && canLoginByBean) {
            loginWithBean((AL_LoginBean) getIntent().getSerializableExtra("bl_page_pojo"));
        } else if (needAutoLogin && canLoginByAccount) {
            loginWithAccount(null);
        } else {
            String toastMessage = getIntent().hasExtra("toastMessage") ? LbStrUtil.toValidStr(getIntent().getStringExtra("toastMessage")) : "";
            if (LbStrUtil.isNotBlank(toastMessage)) {
                showMessage(toastMessage);
            }
        }
    }

    /**
     * 绑定控件
     */
    @Override
    protected void initView() {
        accountInput = findViewById(R.id.bmp_al_account_input);
        passwordInput = findViewById(R.id.bmp_al_password_input);
        passwordToggle = findViewById(R.id.bmp_al_pwd_change);
        protocolArea = findViewById(R.id.bmp_al_protocol_area);
        protocolChoose = findViewById(R.id.bmp_al_protocol_choose);
        protocolText = findViewById(R.id.bmp_al_protocol);
        wxLoginButton = findViewById(R.id.bmp_al_login_wx);
        faceLoginButton = findViewById(R.id.bmp_al_login_face);
        phoneLoginButton = findViewById(R.id.bmp_al_login_phone);
        envLayout = findViewById(R.id.bmp_al_env_layout);
        envShowText = findViewById(R.id.bmp_al_env_show);
        envChangeText = findViewById(R.id.bmp_al_env_change);
        versionText = findViewById(R.id.bmp_al_version);
        operateLayout = findViewById(R.id.bmp_al_operate_layout);
        operateLoginButton = findViewById(R.id.bmp_al_operate_login);
    }

    /**
     * 切换环境
     */
    private void switchEnv(LaEnvPojo checkedEnvPojo) {
        // A null pick or the environment already in use does nothing.
        if (checkedEnvPojo == null) {
            return;
        }
        if (checkedEnvPojo.getEnvCode() == LaConfig.getEnvCode()) {
            return;
        }
        // The new code is saved before the restart prompt, so declining the restart still leaves
        // it stored for the next launch.
        LaConfig.saveEnvCode(checkedEnvPojo.getEnvCode());
        // Confirming the dialog calls restartApp, which relaunches the app on LoginActivity.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "环境切换需重启APP后才生效,请确认是否重启APP", o -> restartApp(o));
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        //密码显示切换
        passwordToggle.setOnClickListener(this);
        //选择协议
        protocolArea.setOnClickListener(this);
        //微信登入
        wxLoginButton.setOnClickListener(this);
        //人脸登入
        faceLoginButton.setOnClickListener(this);
        //本机号码登入
        phoneLoginButton.setOnClickListener(this);
        //键盘确认按钮
        passwordInput.setOnEditorActionListener((tv, actionId, event) -> onEditorAction(tv, actionId, event));
        //帐号登入
        operateLoginButton.setOnClickListener(this);
        //环境切换
        envChangeText.setOnClickListener(this);
    }

    /**
     * 登入初始化
     */
    private void initViewState() {
        //帐号
        accountInput.setInputType(InputType.TYPE_CLASS_TEXT);
        // NEXT moves focus to the password field; the password field's SEND action is turned into
        // a login-button click by onEditorAction.
        accountInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // Prefills the last saved user id; together with the saved password below, this is what
        // lets initData take the canLoginByAccount branch.
        accountInput.setText(AL_SpUtil.getString("current_userId").trim());
        //密码
        passwordInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        passwordInput.setText(AL_SpUtil.getString("current_password").trim());
        if (LbStrUtil.isNotBlank(passwordInput.getText().toString())) {
            // Puts the cursor after the restored password rather than at its start.
            passwordInput.setSelection(passwordInput.getText().toString().length());
        }
        // Picks the eye icon from the field's current visibility so the icon and the field start
        // in sync.
        passwordToggle.setImageResource(BL_AppUtil.isPassWordShow(passwordInput) ? R.mipmap.al_login_password_show : R.mipmap.al_login_password_hide);

        //协议初始化
        refreshProtocolState();
        //微信登入
        wxLoginButton.setVisibility(View.VISIBLE);
        //本机号码登入
        phoneLoginButton.setVisibility(View.GONE);
        //人脸登入
        faceLoginButton.setVisibility(View.VISIBLE);
        //环境
        envLayout.setVisibility(LaConfig.showEnvName() ? View.VISIBLE : View.GONE);
        // Shows the name for the current environment code; the whole env row is visible only when
        // LaConfig.showEnvName is true.
        envShowText.setText(String.format("当前处于\"%s\"环境", LaConfig.getEnvName(LaConfig.getEnvCode())));
        //版本
        versionText.setText("V " + BL_AppUtil.getVersionName(getBindActivity()));
    }

    /**
     * 初始化协议区域
     * */
    private void initProtocolView() {
        // A saved user id counts as prior acceptance. For example, a fresh install with no saved
        // id and no acceptance passes false, the box shows unchecked, and initData skips
        // auto-login.
        ProtocolUtil.initProtocol(ProtocolUtil.hasProtocol() || LbStrUtil.isNotBlank(AL_SpUtil.getString("current_userId", "")));
        protocolArea.setVisibility(View.VISIBLE);
        protocolChoose.setImageResource(ProtocolUtil.hasProtocol() ? R.drawable.bl_vector_cb_choose_has : R.drawable.bl_vector_cb_choose_not);
        protocolText.setText(ProtocolUtil.getProtocolSpanStrLogin(getBindActivity()));
        // ClickMovementMethod makes the clickable spans in the protocol text respond to taps.
        protocolText.setMovementMethod(ClickMovementMethod.getInstance());
    }

    /**
     * 获取应用更新弹窗
     */
    @Override
    public AppUpdateDialog getUpdateDialog() {
        if (updateDialog == null) {
            // Width is 90% of the screen; for example, a 1080 px wide screen gives (int) 972.0 =
            // 972 px.
            updateDialog = new AppUpdateDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT, new AppUpdateDialog.AppUpdateCallBack() {
                @Override
                public void startLoading() {
                    // Each step guards the next dereference; any missing piece silently skips the
                    // download.
                    if (mPresenter == null) {
                        return;
                    }
                    if (getUpdateDialog() == null) {
                        return;
                    }
                    if (getUpdateDialog().getVersionPojo() == null) {
                        return;
                    }
                    // The URL comes from the version pojo bound by showUpdateInfo.
                    mPresenter.downloadApk(getUpdateDialog().getVersionPojo().getApkDownloadUrl());
                }

                @Override
                public void requestPermissions(String[] tipPmNames) {
                    // Request code 7005 with storage tips; askPm's callback runs the same guarded
                    // download as startLoading.
                    askPm(tipPmNames, 7005, new LbPmTips("文件下载", "存储"), index -> {
                        downloadApk(index);
                    });
                }

                private void downloadApk(int index) {
                    if (mPresenter == null) {
                        return;
                    }
                    if (getUpdateDialog() == null) {
                        return;
                    }
                    if (getUpdateDialog().getVersionPojo() == null) {
                        return;
                    }
                    mPresenter.downloadApk(getUpdateDialog().getVersionPojo().getApkDownloadUrl());
                }
            });
        }
        return updateDialog;
    }

    /**
     * 获取WxBind dialog
     * */
    private WxBindDialog getWxBindDialog() {
        if (wxBindDialog == null) {
            // Uses the full screen width; submitting the dialog hands its pojo to submitWxBind.
            wxBindDialog = new WxBindDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 1.0), ViewGroup.LayoutParams.WRAP_CONTENT, (BL_Consumer<WxBindPojo>) pojo -> {
                submitWxBind(pojo);
            });
        }
        return wxBindDialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code picks a retry. REQUEST_IMPROVE_INFO logs in by user id,
        // REQUEST_FORGET_PWD repeats the password login with a face id, and REQUEST_BIND_WX
        // repeats the bind. Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK && requestCode == LoginActivity.REQUEST_IMPROVE_INFO) {
            if (data == null || !data.hasExtra("userId") || LbStrUtil.isBlank(data.getStringExtra("userId"))) {
                showMessage("登陆失败,未获取到对应的用户信息!");
                return;
            }
            loginWithUserId(data.getStringExtra("userId"));
        } else if (resultCode == RESULT_OK && requestCode == LoginActivity.REQUEST_FORGET_PWD) {
            if (data == null || !data.hasExtra("userId") || LbStrUtil.isBlank(data.getStringExtra("userId"))) {
                showMessage("人脸验证失败,未获取到对应的用户信息!");
                return;
            }
            // The returned userId becomes the faceId field, sent with whatever account and
            // password are currently typed.
            loginWithAccount(data.getStringExtra("userId"));
        } else if (resultCode == RESULT_OK && requestCode == LoginActivity.REQUEST_BIND_WX) {
            if (data == null || !data.hasExtra("userId") || LbStrUtil.isBlank(data.getStringExtra("userId"))) {
                showMessage("人脸验证失败,未获取到对应的用户信息!");
                return;
            }
            // The pojo shown in the bind dialog is reused, now with the face-auth userId attached.
            bindWxAccount(getWxBindDialog().getWxBindPojo(), data.getStringExtra("userId"));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bmp_al_pwd_change) {
            BL_AppUtil.changePassWordShow(passwordInput);
            passwordToggle.setImageResource(BL_AppUtil.isPassWordShow(passwordInput) ? R.mipmap.al_login_password_show : R.mipmap.al_login_password_hide);
        } else if (v.getId() == R.id.bmp_al_login_wx) {
            // All four login entries are passed to ProtocolUtil.protocolCheck as callbacks, and
            // each callback calls ProtocolUtil.initProtocol(true) before it proceeds.
            ProtocolUtil.protocolCheck(getBindActivity(), o -> {
                startWxLogin(o);
            });
        } else if (v.getId() == R.id.bmp_al_login_phone) {
            ProtocolUtil.protocolCheck(getBindActivity(), o -> {
                requestPhoneLogin(o);
            });
        } else if (v.getId() == R.id.bmp_al_login_face) {
            ProtocolUtil.protocolCheck(getBindActivity(), o -> {
                requestFaceLoginPermission(o);
            });
        } else if (v.getId() == R.id.bmp_al_operate_login) {
            ProtocolUtil.protocolCheck(getBindActivity(), o -> {
                handleLoginClick(o);
            });
        } else if (v.getId() == R.id.bmp_al_protocol_area) {
            //协议
            ProtocolUtil.changeProtocol();
            // changeProtocol has already flipped the acceptance flag, so this redraw shows the new
            // state.
            refreshProtocolState();
        } else if (v.getId() == R.id.bmp_al_env_change) {
            // The picked environment goes to switchEnv, which ignores a null pick or the current
            // one.
            AL_DialogUtil.showPojoPicker(getBindActivity(), LaConfig.getEnvChangeList(false), pojo -> {
                switchEnv(pojo);
            });
        }
    }

    /**
     * 重启app
     */
    private void restartApp(Object o) {
        // Restarts through BL_AppExitUtil with an intent that opens this login screen again.
        BL_AppExitUtil.getInstance().reStart(getBindActivity(), new Intent(getBindActivity(), LoginActivity.class));
    }

    /**
     * 登入按钮被点击
     */
    private void handleLoginClick(Object o) {
        //初始化协议
        ProtocolUtil.initProtocol(true);
        // Marks the protocol accepted and redraws the box before loginWithAccount, whose
        // hasProtocol check would otherwise stop with a toast.
        refreshProtocolState();
        //密码登入
        loginWithAccount(null);
    }

    /**
     * 刷新协议显示
     * */
    private void refreshProtocolState() {
        // Only the checkbox icon depends on state; the area itself is always made visible.
        protocolArea.setVisibility(View.VISIBLE);
        protocolChoose.setImageResource(ProtocolUtil.hasProtocol() ? R.drawable.bl_vector_cb_choose_has : R.drawable.bl_vector_cb_choose_not);
    }

    /**
     * 微信绑定弹窗提交后进行绑定
     *
     * @param pojo WxBindPojo 微信绑定用户信息
     * */
    private void submitWxBind(WxBindPojo pojo) {
        // A dialog submit has no face-auth id yet; the retry after face verification comes from
        // onActivityResult with the returned userId.
        bindWxAccount(pojo, null);
    }

    /**
     * 绑定微信前发起人脸验证
     * */
    private void startFaceVerifyForBind(int pmReqCode){
        // Face config is initialised before FaceAuthActivity starts; the REQUEST_BIND_WX result
        // leads back to bindWxAccount.
        LaFaceOcrApi.getInstance().initConfig();
        Intent intent = new Intent(getBindActivity(), FaceAuthActivity.class);
        startActivityForResult(intent, LoginActivity.REQUEST_BIND_WX);
    }

    /**
     * 申请绑定微信前人脸验证所需权限
     * */
    private void requestFaceVerifyForBindPermission(Object o) {
        // Camera permission under PM_REQUEST_FACE_BIND_WX; askPm's callback opens face
        // verification for binding.
        askPm(LbPmUtil.PM_CAMERA, PM_REQUEST_FACE_BIND_WX, new LbPmTips("人脸验证", "存储,相机", "用于采集人脸信息进行识别"), index -> {
            startFaceVerifyForBind(index);
        });
    }

    /**
     * 新设备登录时发起人脸验证
     * */
    private void startFaceVerify(int pmReqCode){
        // The REQUEST_FORGET_PWD result makes onActivityResult repeat the password login with the
        // returned userId as faceId.
        LaFaceOcrApi.getInstance().initConfig();
        Intent intent = new Intent(getBindActivity(), FaceAuthActivity.class);
        startActivityForResult(intent, LoginActivity.REQUEST_FORGET_PWD);
    }

    /**
     * 新设备登录时申请人脸验证所需权限
     * */
    private void requestFaceVerifyPermission(Object o) {
        // Reached from the new-device dialog in handleAccountLoginError.
        askPm(LbPmUtil.PM_CAMERA, PM_REQUEST_CAMERA, new LbPmTips("人脸验证", "存储,相机", "用于采集人脸信息进行识别"), index -> {
            startFaceVerify(index);
        });
    }

    /**
     * [活体检测成功后回调]
     * 通过提交的ID来登陆
     * @param uId String 登陆用户的userId
     * */
    private void loginWithUserId(String uId) {
        // Guards run in order: presenter present, protocol accepted, id not blank; each failing
        // guard returns before showLoading.
        if (mPresenter == null) {
            return;
        }
        if (!ProtocolUtil.hasProtocol()) {
            showMessage("请先阅读并同意《用户协议及隐私政策》");
            return;
        }
        if (LbStrUtil.isBlank(uId)) {
            showMessage("登陆失败,未获取到对应的用户信息!");
            return;
        }
        showLoading();
        Map<String, String> queryMap = new HashMap();
        queryMap.put("userId", uId);
        queryMap.put("grantType", "password");
        // Sends {userId, grantType=password}; the two callbacks go to the shared success steps or
        // to the update-or-toast error handler.
        mPresenter.loginByUserId2(queryMap, result -> {
                    onUserIdLoginSuccess(result);
                },
                error -> {
                    handleUserIdLoginError(error);
                });
    }

    /**
     * 通过提交的ID来登陆验证后成功回调
     * */
    private void onUserIdLoginSuccess(Boolean aBoolean) {
        // The same three steps follow every successful login or bind: initialise third-party APIs
        // for the current account, fetch the achieve type, then initialise basic data with a
        // timeout.
        LaThirdApiUtil.initBeforeMain(AL_UserUtil.getInstance().getAccount());
        if (mPresenter != null) {
            mPresenter.fetchAchieveType();
        }
        if (mPresenter != null) {
            mPresenter.initBasicDataWithTimeout(true);
        }
    }

    /**
     * 通过提交的ID来登陆验证后失败回调
     * */
    private void handleUserIdLoginError(Throwable error) {
        // Hides loading first. Error code 20300 with an AL_VersionInfoPojo payload opens the
        // update dialog; any other error shows the converted status message.
        hideLoading();
        //提示更新
        if (error != null && error instanceof LoginException && ((LoginException) error).getErrorCode() == 20300 && ((LoginException) error).getData() != null && ((LoginException) error).getData() instanceof AL_VersionInfoPojo) {
            showUpdateInfo((AL_VersionInfoPojo) ((LoginException) error).getData());
        } else {
            showMessage(BL_NetErrorMsg.convertStatusCode(error));
        }
    }

    /**
     * 微信授权信息登陆
     *
     * @param pojo WxBindPojo 微信登陆的bean
     * @param zzAuthId String 附加的账号,可为空
     * */
    private void loginWithWx(WxBindPojo pojo, String zzAuthId) {
        if (mPresenter == null) {
            return;
        }
        if (!ProtocolUtil.hasProtocol()) {
            showMessage("请先阅读并同意《用户协议及隐私政策》");
            return;
        }
        // Both the WeChat code and the state string are needed; startWxLogin and
        // loginWxWithAccount set both when building the pojo.
        if (pojo == null || LbStrUtil.isBlank(pojo.getWxCode()) || LbStrUtil.isBlank(pojo.getWxState())) {
            showMessage("登陆失败,微信用户相关信息为空");
            return;
        }
        showLoading();
        mPresenter.loginByWx2(pojo, zzAuthId, result -> {
                    onWxLoginSuccess(result);
                },
                error -> {
                    // The pojo goes to the error handler so it can be prefilled and shown in the
                    // bind dialog.
                    handleWxLoginError(pojo, error);
                });
    }

    /**
     * 微信验证登陆成功后回调
     * */
    private void onWxLoginSuccess(Boolean aBoolean) {
        LaThirdApiUtil.initBeforeMain(AL_UserUtil.getInstance().getAccount());
        if (mPresenter != null) {
            mPresenter.fetchAchieveType();
        }
        if (mPresenter != null) {
            mPresenter.initBasicDataWithTimeout(true);
        }
    }

    /**
     * 微信验证登陆失败后回调
     * @param pojo 微信数据
     * @param error 异常
     * */
    private void handleWxLoginError(WxBindPojo pojo, Throwable error) {
        hideLoading();
        //提示更新
        if (error != null && error instanceof LoginException && ((LoginException) error).getErrorCode() == 20300 && ((LoginException) error).getData() != null && ((LoginException) error).getData() instanceof AL_VersionInfoPojo) {
            showUpdateInfo((AL_VersionInfoPojo) ((LoginException) error).getData());
        } else {
            // The branches below match Chinese text in the converted server message, so a change
            // to the server wording changes which branch runs.
            String errorContent = BL_NetErrorMsg.convertStatusCode(error);
            // An unbound-WeChat message opens the bind dialog so the user can link this WeChat
            // identity to an account.
            if (LbStrUtil.isNotBlank(errorContent) && errorContent.contains("未绑定") && errorContent.contains("微信")) {
                if (LbStrUtil.isBlank(pojo.getAccount()) && LbStrUtil.isBlank(pojo.getPwd())) {
                    // Saved credentials are filled in only when both fields are blank, so
                    // credentials carried over from loginWxWithAccount are kept.
                    pojo.setBindInfo(AL_SpUtil.getString(getApplicationContext(), "current_userId").trim(), AL_SpUtil.getString(getApplicationContext(), "current_password").trim());
                }
                showWxBindDialog(pojo);
            } else if (LbStrUtil.isNotBlank(errorContent) && errorContent.contains("微信绑定用户") && errorContent.contains("指定用户") && errorContent.contains("不匹配")) {
                showMessage("该微信已与其他账户绑定,请先在PC端解绑后再进行绑定登录");
            } else {
                showMessage(errorContent);
            }
        }
    }

    /**
     * 关闭微信绑定弹窗
     * */
    public void closeWxBindDialog() {
        // getWxBindDialog creates the dialog if none exists, so this call never dereferences null.
        getWxBindDialog().close();
    }

    /**
     * 显示应用更新信息
     * */
    @Override
    public void showUpdateInfo(AL_VersionInfoPojo pojo) {
        // The bound pojo later supplies the download URL; reset runs before show.
        getUpdateDialog().bindVersionPojo(pojo).reset().show();
    }

    /**
     * 执行登录脚本后进入主页
     * */
    @Override
    public void showNoUpdate() {
        // Runs script "13" with this activity and the user pojo. onNext opens MainActivity, plays
        // the transition animation and finishes this screen; onError only toasts and stays here.
        runLuaScript("13", new LaLuaScriptCallBack() {
            @Override
            public void onError() {
                showMessage("必须脚本执行失败!请联系管理员!");
            }

            @Override
            public void onNext() {
                Intent eventIntent = new Intent(getBindActivity(), MainActivity.class);
                launchActivity(eventIntent);
                AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
                killMyself();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 显示微信绑定弹窗
     * */
    public void showWxBindDialog(WxBindPojo pojo) {
        // changePageData loads the pojo into the dialog; the same pojo is read back via
        // getWxBindPojo when the bind is retried after face verification.
        getWxBindDialog().changePageData(pojo).show();
    }

    /**
     * 软键盘动作
     * */
    private boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            // Clicking the button sends the keyboard login through the same protocolCheck path as
            // a tap.
            operateLoginButton.performClick();
        }
        // Returns true for any action id, so the keyboard's default handling never runs for this
        // field.
        return true;
    }

    /**
     * [选择登陆方式]
     * 微信授权登陆
     * */
    private void startWxLogin(Object o) {
        // Tapping the WeChat entry counts as accepting the protocol, so loginWithWx's hasProtocol
        // check passes.
        ProtocolUtil.initProtocol(true);
        refreshProtocolState();
        LaWxApi.getInstance().wxLogin(new LaWxLoginCallBack() {
            @Override
            public void onWxLoginSuc(String wxCode) {
                // The first argument is a string: the millisecond time joined with five random
                // digits. For example, time 1000 and digits 04217 give "100004217".
                WxBindPojo pojo = new WxBindPojo(System.currentTimeMillis() + LbStrUtil.randomNumStr(5), wxCode);
                loginWithWx(pojo, null);
            }

            @Override
            public void onWxLoginErr(Throwable e) {
                // Uses the exception's own message when present, otherwise a generic
                // WeChat-authorization failure text.
                showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "微信授权失败");
            }
        });
    }

    /**
     * [选择登陆方式]
     * 选择人脸登陆方式
     * */
    private void requestFaceLoginPermission(Object o) {
        ProtocolUtil.initProtocol(true);
        refreshProtocolState();
        // Camera permission under PM_REQUEST_FACE_LOGIN; askPm's callback starts the face login.
        askPm(LbPmUtil.PM_CAMERA, PM_REQUEST_FACE_LOGIN, new LbPmTips("人脸登录", "存储,相机", "用于采集人脸信息进行识别"), index -> {
            startFaceAuthForLogin(index);
        });
    }

    /**
     * [选择人脸登陆方式]发起人脸活体请求
     * */
    private void startFaceAuthForLogin(int pmReqCode){
        LaFaceOcrApi.getInstance().initConfig();
        Intent intent = new Intent(getBindActivity(), FaceAuthActivity.class);
        // isAuthForLogin marks this as a login run; the REQUEST_IMPROVE_INFO result is sent to
        // loginWithUserId.
        intent.putExtra("isAuthForLogin", true);
        startActivityForResult(intent, LoginActivity.REQUEST_IMPROVE_INFO);
    }

    /**
     * [选择登陆方式]
     * 使用本机号码登陆
     * */
    private void requestPhoneLogin(Object object) {
        ProtocolUtil.initProtocol(true);
        refreshProtocolState();
        // Phone-read permission under PM_REQUEST_PHONE; askPm's callback prefills the number.
        askPm(LbPmUtil.PM_PHONE_READ, PM_REQUEST_PHONE, new LbPmTips("号码登录", "读取电话号码", "用于读取本机号码来登录"), index -> {
            fillPhoneNumber(index);
        });
    }

    /**
     * [选择登陆方式]
     * 默认填充电话号码
     * */
    private void fillPhoneNumber(int index) {
        // Only fills the account field; no login request is sent.
        String phone = LbAppUtil.readPhone(getBindActivity());
        if (LbStrUtil.isBlank(phone)) {
            showMessage("无法获取到手机号码");
            return;
        }
        if (accountInput != null) {
            accountInput.setText(phone);
        }
    }

    /**
     * 账号密码登入
     *
     * @param endValidateZzAuthId String 人脸验证后返回的用户标识
     */
    private void loginWithAccount(String endValidateZzAuthId) {
        if (mPresenter == null) {
            return;
        }
        if (!ProtocolUtil.hasProtocol()) {
            showMessage("请先阅读并同意《用户协议及隐私政策》");
            return;
        }
        // Blank fields shake instead of showing a toast; the account is checked before the
        // password, so only one field shakes per attempt.
        if (LbStrUtil.isBlank(accountInput.getText().toString())) {
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.bl_anim_shake);
            accountInput.startAnimation(shake);
            return;
        }
        if (LbStrUtil.isBlank(passwordInput.getText().toString())) {
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.bl_anim_shake);
            passwordInput.startAnimation(shake);
            return;
        }
        showLoading();
        Map<String, String> requestMap = new HashMap();
        // Values are trimmed before sending, while the blank checks above run on the untrimmed
        // text.
        requestMap.put("account", LbStrUtil.toValidStr(accountInput.getText().toString().trim()));
        requestMap.put("password", LbStrUtil.toValidStr(passwordInput.getText().toString().trim()));
        // faceId is added only after face verification, that is, from the REQUEST_FORGET_PWD
        // result.
        if (LbStrUtil.isNotBlank(endValidateZzAuthId)) {
            requestMap.put("faceId", endValidateZzAuthId);
        }
        requestMap.put("grantType", "password");
        mPresenter.loginByPassword(requestMap, result -> {
                    onAccountLoginSuccess(result);
                },
                error -> {
                    // The request map goes to the error handler so the WeChat and face fallbacks
                    // can reuse the same account and password.
                    handleAccountLoginError(requestMap, error);
                });
    }

    /**
     * bean登录成功回调
     * */
    private void onBeanLoginSuccess(Boolean aBoolean) {
        LaThirdApiUtil.initBeforeMain(AL_UserUtil.getInstance().getAccount());
        if (mPresenter != null) {
            mPresenter.fetchAchieveType();
        }
        if (mPresenter != null) {
            mPresenter.initBasicDataWithTimeout(true);
        }
    }

    /**
     * 账号密码登录成功回调
     * */
    private void onAccountLoginSuccess(Boolean aBoolean) {
        LaThirdApiUtil.initBeforeMain(AL_UserUtil.getInstance().getAccount());
        if (mPresenter != null) {
            mPresenter.fetchAchieveType();
        }
        if (mPresenter != null) {
            mPresenter.initBasicDataWithTimeout(true);
        }
    }

    /**
     * 账号密码登录失败回调
     * */
    private void handleAccountLoginError(Map requestMap, Throwable error) {
        hideLoading();
        // Error code 20301 leads through a confirm dialog to face verification, and its
        // REQUEST_FORGET_PWD result repeats this login with a faceId; 20300 with version data
        // opens the update dialog.
        if (error != null && error instanceof LoginException && ((LoginException) error).getErrorCode() == 20301) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), "检测到用户在新设备上登录,需进行人脸验证!", "前去验证", o -> {
                requestFaceVerifyPermission(o);
            });
        } else if (error != null && error instanceof LoginException && ((LoginException) error).getErrorCode() == 20300 && ((LoginException) error).getData() != null && ((LoginException) error).getData() instanceof AL_VersionInfoPojo) {
            showUpdateInfo((AL_VersionInfoPojo) ((LoginException) error).getData());
        } else {
            String errorContent = BL_NetErrorMsg.convertStatusCode(error);
            // This server text offers a three-way choice; both fallbacks receive the original
            // request map.
            if (LbStrUtil.isNotBlank(errorContent) && errorContent.contains("请使用微信或人脸登陆")) {
                AL_DialogUtil.showMsgChooseDialog(getBindActivity(), errorContent, "微信登陆", o -> loginWxWithAccount(requestMap, o), "人脸登录", o -> requestFaceLoginWithAccountPermission(requestMap, o), "取消", null);
            } else {
                // Falls back to a string resource when the converted message is blank.
                showMessage(LbStrUtil.isNotBlank(errorContent) ? errorContent : LbStrUtil.getResStr(R.string.bmp_comm_login_error));
            }
        }
    }

    /**
     * 根据账号密码请求人脸验证权限
     * */
    private void requestFaceLoginWithAccountPermission(Map accountMap, Object o) {
        // Camera permission under PM_REQUEST_FACE_LOGIN_BY_ACCOUNT; askPm's callback carries the
        // account map forward.
        askPm(LbPmUtil.PM_CAMERA, PM_REQUEST_FACE_LOGIN_BY_ACCOUNT, new LbPmTips("人脸登录", "存储,相机", "用于采集人脸信息进行识别"), index -> {
            startFaceLoginWithAccount(accountMap, index);
        });
    }

    /**
     * 根据账号密码发起人脸验证
     * */
    private void startFaceLoginWithAccount(Map accountMap, int pmReqCode) {
        LaFaceOcrApi.getInstance().initConfig();
        Intent intent = new Intent(getBindActivity(), FaceAuthActivity.class);
        intent.putExtra("isAuthForLogin", true);
        // Account and password extras are added only when non-blank; the REQUEST_IMPROVE_INFO
        // result then goes to loginWithUserId.
        if (LbStrUtil.isNotBlank((String) accountMap.get("account"))) {
            intent.putExtra("authAccount", (String) accountMap.get("account"));
        }
        if (LbStrUtil.isNotBlank((String) accountMap.get("password"))) {
            intent.putExtra("authPwd", (String) accountMap.get("password"));
        }
        startActivityForResult(intent, LoginActivity.REQUEST_IMPROVE_INFO);
    }

    /**
     * 账号密码登录被要求改用微信时,发起微信授权并带上账号密码
     * */
    private void loginWxWithAccount(Map accountMap, Object o) {
        LaWxApi.getInstance().wxLogin(new LaWxLoginCallBack() {
            @Override
            public void onWxLoginSuc(String wxCode) {
                // setBindInfo returns the pojo, so the trimmed account and password ride along,
                // and the untrimmed account is also sent as zzAuthId.
                WxBindPojo pojo = new WxBindPojo(System.currentTimeMillis() + LbStrUtil.randomNumStr(5), wxCode).setBindInfo(((String) accountMap.get("account")).trim(), ((String) accountMap.get("password")).trim());
                loginWithWx(pojo, (String) accountMap.get("account"));
            }

            @Override
            public void onWxLoginErr(Throwable e) {
                showMessage(e != null && LbStrUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "微信授权失败");
            }
        });
    }

    /**
     * 脚本流程
     * */
    private void runLuaScript(String scriptId, LaLuaScriptCallBack lua) {
        // The script gets this activity as its only argument and the current user pojo under
        // "userPojo", scoped by the tenant id.
        List<Object> args = new ArrayList<>();
        args.add(this);
        Map<String, Object> businessData = new HashMap<>();
        businessData.put("userPojo", AL_UserUtil.getInstance().getUserPojo(getBindActivity()));
        AL_LuaScriptManager.getInstance()
                .init("tent", AL_UserUtil.getInstance().getTenantId(getBindActivity()), scriptId, businessData, args, lua)
                .execute();
    }

    /**
     * 通过传入的bean进行登陆
     *
     * @param loginBean AL_LoginBean 登录信息
     */
    private void loginWithBean(AL_LoginBean loginBean) {
        if (mPresenter == null) {
            return;
        }
        // Same guard order as the other login paths: presenter, protocol, then input.
        if (!ProtocolUtil.hasProtocol()) {
            showMessage("请先阅读并同意《用户协议及隐私政策》");
            return;
        }
        if (loginBean == null) {
            showMessage("登陆失败,未获取到对应的用户信息!");
            return;
        }
        showLoading();
        // Success runs the shared post-login steps; errors go to the update-or-toast handler.
        mPresenter.loginByBean(loginBean, result -> {
                    onBeanLoginSuccess(result);
                },
                error -> {
                    handleBeanLoginError(error);
                });
    }

    /**
     * bean登录失败回调
     * */
    private void handleBeanLoginError(Throwable error) {
        // Hides loading first. Error code 20300 with an AL_VersionInfoPojo payload opens the
        // update dialog; otherwise the converted status message is shown.
        hideLoading();
        //提示更新
        if (error != null && error instanceof LoginException && ((LoginException) error).getErrorCode() == 20300 && ((LoginException) error).getData() != null && ((LoginException) error).getData() instanceof AL_VersionInfoPojo) {
            showUpdateInfo((AL_VersionInfoPojo) ((LoginException) error).getData());
        } else {
            showMessage(BL_NetErrorMsg.convertStatusCode(error));
        }
    }

    /**
     * 【选择登陆方式】
     * 进行账号的绑定
     * @param pojo WxBindPojo 微信登陆用户的信息
     * @param zzAuthId String 人脸验证后返回的userId
     * */
    private void bindWxAccount(WxBindPojo pojo, String zzAuthId) {
        if (mPresenter == null) {
            return;
        }
        if (!ProtocolUtil.hasProtocol()) {
            showMessage("请先阅读并同意《用户协议及隐私政策》");
            return;
        }
        // All four fields must be present: WeChat code, state, account and password, checked in
        // that order with a separate toast for each.
        if (pojo == null || LbStrUtil.isBlank(pojo.getWxCode()) || LbStrUtil.isBlank(pojo.getWxState())) {
            showMessage("绑定失败,微信用户相关信息为空");
            return;
        }
        if (LbStrUtil.isBlank(pojo.getAccount())) {
            showMessage("绑定失败,请先录入账号");
            return;
        } else if (LbStrUtil.isBlank(pojo.getPwd())) {
            showMessage("绑定失败,请先录入密码");
            return;
        }
        showLoading();
        // zzAuthId is null on a first submit and holds the face-auth userId on the retry from
        // onActivityResult.
        mPresenter.loginByWxBind(pojo, zzAuthId, result -> {
                    onWxBindSuccess(result);
                },
                error -> {
                    handleWxBindError(error);
                });
    }

    /**
     * 微信绑定成功回调
     * */
    private void onWxBindSuccess(Boolean aBoolean) {
        LaThirdApiUtil.initBeforeMain(AL_UserUtil.getInstance().getAccount());
        if (mPresenter != null) {
            mPresenter.fetchAchieveType();
        }
        if (mPresenter != null) {
            mPresenter.initBasicDataWithTimeout(true);
        }
    }

    /**
     * 绑定微信账号失败回调
     * */
    private void handleWxBindError(Throwable error) {
        hideLoading();
        // Error code 20302 shows the server's message in a confirm dialog, and confirming starts
        // face verification, whose REQUEST_BIND_WX result repeats this bind with the returned
        // userId.
        if (error != null && error instanceof LoginException && ((LoginException) error).getErrorCode() == 20302) {
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), error.getMessage(), o -> requestFaceVerifyForBindPermission(o));
        } else if (error != null && error instanceof LoginException && ((LoginException) error).getErrorCode() == 20300 && ((LoginException) error).getData() != null && ((LoginException) error).getData() instanceof AL_VersionInfoPojo) {
            showUpdateInfo((AL_VersionInfoPojo) ((LoginException) error).getData());
        } else {
            String errorContent = BL_NetErrorMsg.convertStatusCode(error);
            // A message naming an account already bound to WeChat is replaced by a fixed
            // instruction to unbind on the PC side first.
            if (LbStrUtil.isNotBlank(errorContent) && errorContent.contains("已绑定") && errorContent.contains("微信")) {
                showMessage("该账户已与其他微信账户绑定,请先在PC端解绑后再进行绑定");
            } else {
                showMessage(errorContent);
            }
        }
    }

    /** 人脸登录的requestCode */
    private static final int REQUEST_IMPROVE_INFO = 60011;
    /** 绑定微信前人脸验证的requestCode */
    private static final int REQUEST_BIND_WX = 60013;
    /** 新设备登录人脸验证的requestCode */
    private static final int REQUEST_FORGET_PWD = 60012;
    /** 7001 - [人脸登录]申请权限的请求码 */
    private static final int PM_REQUEST_FACE_LOGIN = 0x1b59;
    /** 7002 - [新设备登录人脸验证]申请权限的请求码 */
    private static final int PM_REQUEST_CAMERA = 0x1b5a;
    /** 7003 - [账号密码登录转人脸登录]申请权限的请求码 */
    private static final int PM_REQUEST_FACE_LOGIN_BY_ACCOUNT = 0x1b5b;
    /** 7004 - [绑定微信前人脸验证]申请权限的请求码 */
    private static final int PM_REQUEST_FACE_BIND_WX = 0x1b5c;
    /** 7006 - [号码登录]申请权限的请求码 */
    private static final int PM_REQUEST_PHONE = 0x1b5e;

}
