/*
 * Shows the signed-in user's profile and settings menu, and routes each menu tap to another
 * screen, a permission-gated action or a presenter request. The view fields are filled by
 * initViews from initView, and their click listeners are bound right after. initData then renders
 * the cached user from AL_UserUtil and starts an asynchronous version check. refreshUserInfo
 * dereferences those view fields, so it can only run once initViews has assigned them. The
 * presenter answers through the UpdateView callbacks (showIdentityList, showAccountList,
 * showUpdateInfo), and an EventBus user-info event or a successful face capture triggers a full
 * re-render.
 */
package com.project.bmp_business.check.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_a_top.mvp.ui.activity.OpexDetailActivity;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.UpdateView;
import com.project.bmp_business.di.DaggerUserInjector;
import com.project.bmp_business.mvp.presenter.UserPresenter;
import com.project.bmp_business.mvp.ui.activity.FeedBackDetailActivity;
import com.project.bmp_business.mvp.ui.activity.LoginActivity;
import com.project.bmp_business.mvp.ui.activity.MyScheduleActivity;
import com.project.bmp_business.mvp.ui.activity.MyToolnumActivity;
import com.project.bmp_business.mvp.ui.activity.PunchActivity;
import com.project.bmp_business.mvp.ui.activity.SystemConfigActivity;
import com.project.bmp_business.mvp.ui.activity.UserCardActivity;
import com.project.bmp_business.mvp.ui.activity.UserInfoEditActivity;
import com.project.bmp_business.mvp.ui.activity.UserPasswordEditActivity;
import com.project.bmp_business.mvp.ui.activity.UserQrcodeActivity;
import com.project.bmp_business.mvp.ui.activity.WebTbsViewActivity;
import com.project.bmp_business.mvp.ui.activity.WebTbsViewActivityBus;
import com.project.bmp_business.widget.AppUpdateDialog;
import com.project.bmp_z_comm.mvp.ui.activity.FaceCollectActivity;
import com.project.bmp_z_comm.mvp.ui.activity.SalaryDetailActivity;
import com.project.bmp_z_comm.mvp.ui.activity.SignActivity;
import com.project.bmp_z_comm.mvp.ui.activity.UserThirdAccountListActivity;
import com.project.bmp_z_comm.util.ApkVersionUtil;
import com.project.bmp_z_comm.util.ClientUtil;
import com.project.bmp_z_comm.widget.AccountChildDialog;
import com.project.zz_applibrary.app.tenantGrid.LaGridUtil;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_IdentityPojo;
import com.project.zz_applibrary.network.bean.LaAccountPojo;
import com.project.zz_applibrary.pojo.AL_VersionInfoPojo;
import com.project.zz_applibrary.thirdapi.faceocr.LaFaceOcrApi;
import com.project.zz_applibrary.thirdapi.faceocr.base.LaFaceOcrConstant;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;
import com.project.zz_baselibrary.pojo.LbCodeStr;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;

import io.reactivex.internal.functions.Functions;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import com.project.zz_applibrary.common.AL_Constant;

/**
 * Presenter-backed fragment that also serves as the UpdateView the injected presenter reports back
 * to, and as the single click listener for every menu row.
 */
@SuppressWarnings("all")
public class MineFragment extends BL_Fragment<UserPresenter> implements UpdateView
{

    private LinearLayout accountLayout;
    /**
     * 账号
     */
    private TextView accountText;
    /**
     * Tap target for punching in; it asks for location permission before opening the punch screen.
     */
    private TextView punchText;
    /**
     * 跳转二维码
     */
    private ImageView qrcodeImage;
    /**
     * Shown only for group tenants or for users that have a main account id; tapping it asks the
     * presenter for the child-account list.
     */
    private LinearLayout childAccountLayout;
    /**
     * Built on the first non-empty account list and reused after that; picking an account in it
     * leads to confirmSwitchAccount.
     */
    private AccountChildDialog accountChildDialog;
    private TextView childAccountNameText;
    /**
     * Stays null until the version check succeeds; refreshUserInfo shows the "new version" badge
     * only when it is non-null.
     */
    private AL_VersionInfoPojo versionInfo = null;

    /**
     * Created lazily by getUpdateDialog and then reused, so every update prompt shares one dialog.
     */
    private AppUpdateDialog appUpdateDialog;

    private void checkNewVersion()
    {
        // Queries the newest mobile version for the current tenant and account. On success the
        // result goes to setVersionInfo. The error handler uses nothing from the throwable, so a
        // failed check leaves versionInfo null and the badge hidden.
        ApkVersionUtil.getNewestVersionInfoMobile(AL_UserUtil.getInstance().getTenantId(),
                AL_UserUtil.getInstance().getAccount(), false, this::setVersionInfo, throwable -> Functions.emptyConsumer());
    }

    private void initAccountChildDialog()
    {
        // The dialog is 95% of the screen width and 70% of its height, truncated to int; a 1000 x
        // 2000 px screen gives 950 x 1400.
        accountChildDialog = new AccountChildDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(getBindActivity()) * 0.95),
                (int) (BL_AppUtil.getScreenHeightPx(getBindActivity()) * 0.7), null, (BL_Consumer<LaAccountPojo>) account -> confirmSwitchAccount(account));
    }

    private void setVersionInfo(AL_VersionInfoPojo versionInfoPojo)
    {
        // Runs from the asynchronous version-check callback; storing first lets the full re-render
        // below show the badge.
        this.versionInfo = versionInfoPojo;
        refreshUserInfo();
    }

    private void confirmSwitchAccount(LaAccountPojo accountPojo)
    {
        // Null input, a blank account, or the account already signed in all return without a
        // prompt. For example, picking "a01" while signed in as "a01" does nothing.
        if (accountPojo == null) return;
        if (LbStrUtil.isBlank(accountPojo.getAccount())) return;
        if (accountPojo.getAccount().equals(AL_UserUtil.getInstance().getAccount())) return;
        // The confirm dialog invokes its callback only when the user accepts. The account shown in
        // the message is normalized through toValidStr.
        AL_DialogUtil.showMsgChooseDialog(getBindActivity(), String.format("请确认是否切换至账号(%s)", LbStrUtil.toValidStr(accountPojo.getAccount())), value -> {
            switchSubAccount(accountPojo, value);
        });
    }

    private void switchSubAccount(LaAccountPojo accountPojo, Object value)
    {
        if (mPresenter == null) return;
        // The token refresh is keyed by the sub-account id, not by the account string that was
        // checked earlier.
        mPresenter.refreshSubAccountToken(LbStrUtil.toValidStr(accountPojo.getSubAccountId()));
    }

    /**
     * Matches the askPm callback shape, which passes the request code; it runs only after the
     * location grant for code 7001.
     */
    private void gotoPunch(int requestCode)
    {
        startActivity(new Intent(getActivity(), PunchActivity.class));
        AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
    }

    private void gotoHatDevice(int requestCode)
    {
        // Runs after the Bluetooth and location grant for request 7002.
        ClientUtil.gotoVideoDeviceHat(getBindActivity(), null);
    }

    private void onFaceLicenseSelected(LbCodeStr o)
    {
        // A null option or a blank code returns early, so the previous face license stays in
        // force.
        if (o == null) return;
        if (LbStrUtil.isBlank(o.getCode())) return;
        // The chosen code becomes the global face license used by the face OCR API, and the
        // option's display value is written to the row.
        LaFaceOcrConstant.setFaceLicense(LbStrUtil.toValidStr(o.getCode()));
        faceLicenseText.setText(LbStrUtil.toValidStr(o.getValue()));
    }

    private void startFaceCollect(int requestCode)
    {
        // Configuration is initialized before the collector starts. Result code 60001 is the value
        // onActivityResult checks to re-render the face row.
        LaFaceOcrApi.getInstance().initConfig();
        startActivityForResult(new Intent(getBindActivity(), FaceCollectActivity.class), 60001);
    }

    /**
     * Adapts the presenter's log sharing to the askPm callback shape; it runs after the storage
     * grant for code 7004.
     */
    private void uploadLog(int requestCode)
    {
        if (mPresenter == null) return;
        mPresenter.shareLog();
    }

    /**
     * Runs after the storage grant for code 7005 and asks the presenter to reload basic data.
     */
    private void clearCache(int requestCode)
    {
        if (mPresenter == null) return;
        mPresenter.initBasicData();
    }

    /**
     * Called when the user accepts the clear-cache prompt, so the storage permission is requested
     * only after that choice.
     */
    private void confirmClearCache(Object value)
    {
        askPm(LbPmUtil.PM_EXTERNAL, 7005, new LbPmTips("清空缓存",
                "存储"), this::clearCache);
    }

    /**
     * CLEAR_TASK together with NEW_TASK makes the login screen the only activity left in a new
     * task, so Back cannot return here. AUTO_LOGIN false keeps the login screen from signing
     * straight back in. The connection is cleared before the login screen starts.
     */
    private void logout(Object object)
    {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("AUTO_LOGIN", false);
        ClientUtil.clearConnect();
        startActivity(intent);
    }

    private void onIdentitySelected(AL_IdentityPojo identityPojo)
    {
        // A null entry, a blank identity id, or the identity already active are ignored; any other
        // id is sent to the presenter for a new token.
        if (identityPojo == null) return;
        if (LbStrUtil.isBlank(identityPojo.getUserExpandIdentityId())) return;
        if (identityPojo.getUserExpandIdentityId().equals(AL_UserUtil.getInstance().getIdentityId()))
            return;
        if (mPresenter == null) return;
        mPresenter.refreshIdentityToken(identityPojo.getUserExpandIdentityId());
    }

    /**
     * Divider views, each shown or hidden together with the row it separates.
     */
    private View salaryLine;
    private View hatLine;
    private View scheduleLine;
    private View toolLine;
    private View studyInfoLine;
    private View systemConfigLine;
    private View ideaFeedbackLine;
    private View ideaOpexLine;
    /**
     * 加载用户信息
     */
    private void refreshUserInfo()
    {
        // Reads the cached user from AL_UserUtil and sets the text and visibility of every row. It
        // is called from initData, after the version check, on a user-info event, and after a
        // successful face capture.
        AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo();
        // An avatar URL loads through Glide; with no user or a blank avatar, the default head
        // image is used.
        if (userPojo != null && LbStrUtil.isNotBlank(userPojo.getAvatar()))
            Glide.with(getBindActivity()).load(userPojo.getAvatar()).into(headImage);
        else
            Glide.with(getBindActivity()).load(R.mipmap.al_icon_default_headimg).into(headImage);
        nameText.setText(userPojo != null ? LbStrUtil.toValidStr(userPojo.getName()) : "");
        // The sex icon shows for values 1 and 2 and is hidden otherwise. The next line picks male
        // for 1 and female for any other value, which is only visible when the value is 2.
        sexImage.setVisibility(userPojo.getSex() == 1 || userPojo.getSex() == 2 ? View.VISIBLE :
                View.GONE);
        sexImage.setImageResource(userPojo.getSex() == 1 ? R.mipmap.al_gender_male : R.mipmap.al_gender_female);
        accountText.setText(LbStrUtil.toValidStr(userPojo.getAccount()));
        identityNameText.setText(LbStrUtil.toValidStr(userPojo.getIdentityName()));
        // The child-account row shows when the tenant is a group tenant or when this user has a
        // main account id.
        childAccountLayout.setVisibility(AL_TenantUtil.getInstance().isGroupTenant() || LbStrUtil.isNotBlank(userPojo.getMainAccountId()) ? View.VISIBLE : View.GONE);

        childAccountNameText.setText(LbStrUtil.toValidStr(userPojo.getName()));

        signLayout.setVisibility(View.VISIBLE);
        qrcodeClickLayout.setVisibility(View.VISIBLE);

        // The salary divider and row both depend on the person-management permission, the same
        // check that gates the head-layout tap.
        salaryLine.setVisibility(AL_TenantUtil.isCanManagePerson() ? View.VISIBLE : View.GONE);
        salaryLayout.setVisibility(AL_TenantUtil.isCanManagePerson() ? View.VISIBLE : View.GONE);
        codeText.setText(LbStrUtil.toValidStr(userPojo.getCode()));

        thirdAccountLayout.setVisibility(View.VISIBLE);

        // The helmet rows appear only when isCheck is true. The text shows the bound helmet code
        // in gray, or a red "not bound" placeholder when the code is blank.
        hatLine.setVisibility(AL_UserUtil.getInstance().isCheck() ? View.VISIBLE : View.GONE);
        hatLayout.setVisibility(AL_UserUtil.getInstance().isCheck() ? View.VISIBLE : View.GONE);
        hatText.setText(LbStrUtil.isNotBlank(userPojo.getHatCode()) ? userPojo.getHatCode() :
                "未绑定安全帽");
        (hatText).setTextColor(BL_ColorUtil.getResColor(LbStrUtil.isNotBlank(userPojo.getHatCode()) ?
                R.color.bl_tc_gray : R.color.bl_tc_red));

        // The schedule rows need both the work-plan switch and isCheck; if either is false, the
        // divider and the row are both GONE.
        boolean isPlanOpen = LaGridUtil.isWorkPlanOpen();
        scheduleLine.setVisibility(isPlanOpen && AL_UserUtil.getInstance().isCheck() ? View.VISIBLE : View.GONE);
        scheduleLayout.setVisibility((isPlanOpen && AL_UserUtil.getInstance().isCheck()) ? View.VISIBLE : View.GONE);

        faceLicenseLayout.setVisibility(View.VISIBLE);
        faceLicenseText.setText(LbStrUtil.toValidStr(LaFaceOcrConstant.getFaceLicenseName()));

        faceBindLayout.setVisibility(View.VISIBLE);
        // A non-blank faceId shows "collected" and hides the arrow. INVISIBLE keeps the row's
        // layout width, and onClick ignores taps on this row in that case.
        faceBindText.setText(LbStrUtil.isNotBlank(userPojo.getFaceId()) ? "已收集" : "");
        faceBindArrow.setVisibility(LbStrUtil.isNotBlank(userPojo.getFaceId()) ? View.INVISIBLE : View.VISIBLE);

        toolLine.setVisibility(AL_UserUtil.getInstance().isCheck() ? View.VISIBLE : View.GONE);
        toolLayout.setVisibility(AL_UserUtil.getInstance().isCheck() ? View.VISIBLE : View.GONE);
        // A tool number such as "12" renders as "12号工具箱" in gray; a blank one renders as the red
        // unbound text. onResume repeats this logic.
        toolNumText.setText(LbStrUtil.isNotBlank(userPojo.getToolnum()) ? String.format("%s号工具箱", userPojo.getToolnum()) : "未绑定工具箱");
        (toolNumText).setTextColor(BL_ColorUtil.getResColor(LbStrUtil.isNotBlank(userPojo.getToolnum()) ?
                R.color.bl_tc_gray : R.color.bl_tc_red));

        editUserInfoClickLayout.setVisibility(View.VISIBLE);
        editPasswordClickLayout.setVisibility(View.VISIBLE);
        mobileText.setText(LbStrUtil.toValidStr(userPojo.getPhone()));

        studyInfoLayout.setVisibility(View.VISIBLE);
        // The title depends on the tenant's train flag, and onClick reuses the same choice as the
        // page title for the study screen.
        studyInfoTitleText.setText(AL_TenantUtil.isStudyInfoIsTrain() ? "培训" : "学习资料");
        studyInfoLine.setVisibility(View.VISIBLE);

        currentVersionLayout.setVisibility(View.VISIBLE);
        // Prefixes the installed version name; a version name of 1.2.3 shows as "V 1.2.3".
        currentVersionText.setText(String.format("V %s", BL_AppUtil.getVersionName()));
        versionNewText.setVisibility(versionInfo != null ? View.VISIBLE : View.GONE);

        systemTrainLayout.setVisibility(View.VISIBLE);
        systemConfigLayout.setVisibility(View.VISIBLE);
        systemConfigLine.setVisibility(View.VISIBLE);
        ideaFeedbackLayout.setVisibility(View.VISIBLE);
        ideaOpexLayout.setVisibility(View.VISIBLE);
        logShareLayout.setVisibility(View.VISIBLE);
        clearCacheLayout.setVisibility(View.VISIBLE);
    }

    private void initViews(View view)
    {
        // Every lookup here must finish before bindClickListeners or refreshUserInfo run, because
        // both use these fields without null checks.
        headLayout = view.findViewById(R.id.bmp_fmm_head_layout);
        headImageLayout = view.findViewById(R.id.bmp_fmm_userinfo_headimg_layout);
        headImage = view.findViewById(R.id.bmp_fmm_userinfo_headimg);
        nameLayout = view.findViewById(R.id.bmp_fmm_userinfo_name_layout);
        nameText = view.findViewById(R.id.bmp_fmm_userinfo_name);
        sexImage = view.findViewById(R.id.bmp_fmm_userinfo_sex);
        punchText = view.findViewById(R.id.bmp_fmm_go_punch);
        accountLayout = view.findViewById(R.id.bmp_fmm_userinfo_account_layout);
        accountText = view.findViewById(R.id.bmp_fmm_userinfo_account);
        qrcodeImage = view.findViewById(R.id.bmp_fmm_userinfo_qrcode);
        identityLayout = view.findViewById(R.id.bmp_fmm_identity_layout);
        identityNameText = view.findViewById(R.id.bmp_fmm_identity_name);
        childAccountLayout = view.findViewById(R.id.bmp_fmm_child_account_layout);
        childAccountNameText = view.findViewById(R.id.bmp_fmm_child_account_name);
        signLayout = view.findViewById(R.id.bmp_fmm_mine_sign_layout);
        qrcodeClickLayout = view.findViewById(R.id.bmp_fmm_mine_qrcode_click_layout);
        salaryLine = view.findViewById(R.id.bmp_fmm_mine_salary_line);
        salaryLayout = view.findViewById(R.id.bmp_fmm_mine_salary_layout);
        codeText = view.findViewById(R.id.bmp_fmm_mine_code);
        thirdAccountLayout = view.findViewById(R.id.bmp_fmm_mine_third_account_layout);
        thirdAccountText = view.findViewById(R.id.bmp_fmm_mine_third_account);
        thirdAccountClickLayout = view.findViewById(R.id.bmp_fmm_mine_third_account_click_layout);
        hatLine = view.findViewById(R.id.bmp_fmm_mine_hat_line);
        hatLayout = view.findViewById(R.id.bmp_fmm_mine_hat_layout);
        hatText = view.findViewById(R.id.bmp_fmm_mine_hat);
        hatClickLayout = view.findViewById(R.id.bmp_fmm_mine_hat_click_layout);
        scheduleLine = view.findViewById(R.id.bmp_fmm_mine_schedule_line);
        scheduleLayout = view.findViewById(R.id.bmp_fmm_mine_schedule_layout);
        scheduleClickLayout = view.findViewById(R.id.bmp_fmm_mine_schedule_click_layout);
        faceLicenseLayout = view.findViewById(R.id.bmp_fmm_mine_face_license_layout);
        faceLicenseText = view.findViewById(R.id.bmp_fmm_mine_face_license);
        faceBindLayout = view.findViewById(R.id.bmp_fmm_mine_face_bind_layout);
        faceBindText = view.findViewById(R.id.bmp_fmm_mine_face_bind);
        faceBindArrow = view.findViewById(R.id.bmp_fmm_mine_face_bind_arrow);
        toolLine = view.findViewById(R.id.bmp_fmm_mine_tool_line);
        toolLayout = view.findViewById(R.id.bmp_fmm_mine_tool_layout);
        editUserInfoClickLayout = view.findViewById(R.id.bmp_fmm_edit_userinfo_click_layout);
        editPasswordClickLayout = view.findViewById(R.id.bmp_fmm_edit_password_click_layout);
        mobileText = view.findViewById(R.id.bmp_fmm_mobile);
        toolNumText = view.findViewById(R.id.bmp_fmm_mine_tool_num);
        studyInfoLayout = view.findViewById(R.id.bmp_fmm_study_info_layout);
        studyInfoTitleText = view.findViewById(R.id.bmp_fmm_study_info_title);
        studyInfoLine = view.findViewById(R.id.bmp_fmm_study_info_line);
        currentVersionLayout = view.findViewById(R.id.bmp_fmm_current_version_layout);
        currentVersionText = view.findViewById(R.id.bmp_fmm_current_version);
        versionNewText = view.findViewById(R.id.bmp_fmm_version_new);
        systemTrainLayout = view.findViewById(R.id.bmp_fmm_system_train_layout);
        systemConfigLine = view.findViewById(R.id.bmp_fmm_system_config_line);
        systemConfigLayout = view.findViewById(R.id.bmp_fmm_system_config_layout);
        ideaFeedbackLine = view.findViewById(R.id.bmp_fmm_idea_feedback_line);
        ideaFeedbackLayout = view.findViewById(R.id.bmp_fmm_idea_feedback_layout);
        ideaOpexLine = view.findViewById(R.id.bmp_fmm_idea_opex_line);
        ideaOpexLayout = view.findViewById(R.id.bmp_fmm_idea_opex_layout);
        clearCacheLayout = view.findViewById(R.id.bmp_fmm_clear_cache_layout);
        logShareLayout = view.findViewById(R.id.bmp_fmm_log_share_layout);
        operateQuitText = view.findViewById(R.id.bmp_fmm_operate_quit);
    }

    /**
     * EventBus subscriber, registered in initData and unregistered in onDestroyView. A null
     * message or a blank id is ignored, and only the user-info-update id triggers a re-render.
     */
    @Subscriber
    public void MessageEvent(BL_MessageEvent msg)
    {
        if (msg == null) return;
        if (LbStrUtil.isBlank(msg.getMessageId())) return;
        if (msg.getMessageId().equals(AL_Constant.AL_EB_USERINFO_UPDATE))
        {
            refreshUserInfo();
        }
    }

    @Override
    public void showUpdateInfo(AL_VersionInfoPojo versionInfoMobilePojo)
    {
        // Presenter callback for a newer version. The shared dialog is rebound to the new version
        // data and reset before it is shown.
        getUpdateDialog().bindVersionPojo(versionInfoMobilePojo).reset().show();
    }

    /**
     * When the presenter finds no newer version, this screen shows nothing.
     */
    @Override
    public void showNoUpdate()
    {

    }

    private LinearLayout headImageLayout;
    private ImageView headImage;
    private LinearLayout nameLayout;
    private TextView nameText;
    private ImageView sexImage;
    private LinearLayout identityLayout;
    private TextView identityNameText;
    private LinearLayout signLayout;
    private LinearLayout qrcodeClickLayout;
    private TextView codeText;
    private LinearLayout salaryLayout;
    private LinearLayout thirdAccountLayout;
    private TextView thirdAccountText;
    private LinearLayout thirdAccountClickLayout;
    private LinearLayout hatLayout;
    private TextView hatText;
    private LinearLayout hatClickLayout;
    private LinearLayout scheduleLayout;
    private LinearLayout scheduleClickLayout;
    private LinearLayout faceLicenseLayout;
    private TextView faceLicenseText;
    private LinearLayout faceBindLayout;
    private TextView faceBindText;
    private ImageView faceBindArrow;
    private LinearLayout toolLayout;
    private TextView toolNumText;
    private LinearLayout editUserInfoClickLayout;
    private TextView mobileText;
    private LinearLayout editPasswordClickLayout;
    private LinearLayout studyInfoLayout;
    private TextView studyInfoTitleText;
    private LinearLayout currentVersionLayout;
    private TextView currentVersionText;
    private TextView versionNewText;
    private LinearLayout systemTrainLayout;
    private LinearLayout systemConfigLayout;
    private LinearLayout ideaFeedbackLayout;
    private LinearLayout ideaOpexLayout;
    private LinearLayout clearCacheLayout;
    private LinearLayout logShareLayout;
    private TextView operateQuitText;
    private LinearLayout headLayout;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent)
    {
        // Dagger builds the component with this fragment as the view and injects the presenter.
        // Handlers still check mPresenter for null before using it.
        DaggerUserInjector.builder().activityComponent(appComponent).view(this).build().injectPersonalFragment(this);
    }

    @Override
    protected int getLayoutResource()
    {
        return R.layout.bmp_fragment_main_mine;
    }

    @Override
    public void setData(@Nullable Object data)
    {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        // Registering before the first render means user-info events posted from here on reach
        // MessageEvent.
        EventBus.getDefault().register(this);
        refreshUserInfo();
        // The result arrives asynchronously through setVersionInfo, which renders the screen a
        // second time.
        checkNewVersion();
    }

    @Override
    protected void initView(View rootView)
    {
        // Views must be looked up before listeners are attached to them.
        initViews(rootView);
        bindClickListeners();
    }

    private void bindClickListeners()
    {
        // Each row uses this fragment as its listener, so onClick tells them apart by view id.
        headLayout.setOnClickListener(this);
        punchText.setOnClickListener(this);
        qrcodeImage.setOnClickListener(this);
        identityLayout.setOnClickListener(this);
        childAccountLayout.setOnClickListener(this);
        qrcodeClickLayout.setOnClickListener(this);
        salaryLayout.setOnClickListener(this);
        signLayout.setOnClickListener(this);
        toolLayout.setOnClickListener(this);
        editUserInfoClickLayout.setOnClickListener(this);
        thirdAccountClickLayout.setOnClickListener(this);
        hatClickLayout.setOnClickListener(this);
        scheduleClickLayout.setOnClickListener(this);
        faceLicenseLayout.setOnClickListener(this);
        faceBindLayout.setOnClickListener(this);
        editPasswordClickLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        operateQuitText.setOnClickListener(this);
        systemTrainLayout.setOnClickListener(this);
        systemConfigLayout.setOnClickListener(this);
        ideaFeedbackLayout.setOnClickListener(this);
        ideaOpexLayout.setOnClickListener(this);
        studyInfoLayout.setOnClickListener(this);
        currentVersionLayout.setOnClickListener(this);
        logShareLayout.setOnClickListener(this);
    }

    @Override
    public AppUpdateDialog getUpdateDialog()
    {
        // Built on first use at 90% of the screen width with wrap-content height; later calls
        // return the same instance.
        if (appUpdateDialog == null)
            appUpdateDialog = new AppUpdateDialog(getBindActivity(), (int) (BL_AppUtil.getScreenWidthPx(
                    getBindActivity()) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT, new AppUpdateDialog.AppUpdateCallBack()
            {
                // The askPm callback for request 7006. It repeats the startLoading checks, and
                // getUpdateDialog here returns the already created instance.
                private void downloadApkAfterPermission(int requestCode)
                {
                    if (mPresenter == null) return;
                    if (getUpdateDialog() == null) return;
                    if (getUpdateDialog().getVersionPojo() == null) return;
                    mPresenter.downloadApk(getUpdateDialog().getVersionPojo().getApkDownloadUrl());
                }

                @Override
                public void startLoading()
                {
                    // A missing presenter, dialog or bound version returns without downloading;
                    // otherwise the bound version's APK URL is passed to the presenter.
                    if (mPresenter == null) return;
                    if (getUpdateDialog() == null) return;
                    if (getUpdateDialog().getVersionPojo() == null) return;
                    mPresenter.downloadApk(getUpdateDialog().getVersionPojo().getApkDownloadUrl());
                }

                @Override
                public void requestPermissions(String[] permissions)
                {
                    // The dialog hands over the permissions it needs, and the download starts only
                    // after they are granted under request code 7006.
                    askPm(permissions, 7006, new LbPmTips("文件下载", "存储"),
                            this::downloadApkAfterPermission);
                }
            });
        return appUpdateDialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a successful result from the face collector (60001) re-renders here; every other
        // result goes to the superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == 60001)
            refreshUserInfo();
        else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v)
    {
        // Dispatches by view id. The head layout opens the user card only when the user can manage
        // people; otherwise the tap does nothing.
        if (v.getId() == R.id.bmp_fmm_head_layout)
        {
            if (!AL_TenantUtil.isCanManagePerson())
                return;
            startActivity(new Intent(getActivity(), UserCardActivity.class));
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        }
        else if (v.getId() == R.id.bmp_fmm_go_punch)
        {
            // Each permission-gated action has its own request code: 7001 punch, 7002 helmet, 7003
            // face, 7004 log share, 7005 cache clear, 7006 APK download.
            askPm(LbPmUtil.PM_LOCATION, 7001, new LbPmTips("打卡", "定位",
                    "用于获取打卡时的位置信息"), this::gotoPunch);
        }
        else if (v.getId() == R.id.bmp_fmm_identity_layout)
        {
            // The presenter answers through showIdentityList, which opens the identity picker.
            if (mPresenter == null) return;
            mPresenter.loadIdentities();
        }
        else if (v.getId() == R.id.bmp_fmm_child_account_layout)
        {
            // The presenter answers through showAccountList, which fills the child-account dialog.
            if (mPresenter == null) return;
            mPresenter.loadChildAccounts();
        }
        else if (v.getId() == R.id.bmp_fmm_userinfo_qrcode || v.getId() == R.id.bmp_fmm_mine_qrcode_click_layout)
        {
            // The header QR image and the QR row both open the same screen.
            startActivity(new Intent(getActivity(), UserQrcodeActivity.class));
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        }
        else if (v.getId() == R.id.bmp_fmm_mine_salary_layout)
        {
            startActivity(new Intent(getActivity(), SalaryDetailActivity.class));
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        }
        else if (v.getId() == R.id.bmp_fmm_mine_sign_layout)
        {
            Intent intent = new Intent(getActivity(), SignActivity.class);
            // The sign screen gets an int page tag of 0, while the exception-request screen
            // further down gets a string tag.
            intent.putExtra("bl_page_tag", 0);
            startActivity(intent);
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        }
        else if (v.getId() == R.id.bmp_fmm_system_train_layout)
        {
            Intent intent = new Intent(getActivity(), WebTbsViewActivity.class);
            intent.putExtra("bl_page_title", LbStrUtil.getResStr(R.string.bl_system_train));
            intent.putExtra("bl_webview_url", LaConfig.getTrainUrl());
            // Passes this fragment's simple class name, "MineFragment", as the caller marker.
            intent.putExtra("bl_from_activty", MineFragment.class.getSimpleName());
            startActivity(intent);
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        }
        else if (v.getId() == R.id.bmp_fmm_system_config_layout)
        {
            startActivity(new Intent(getActivity(), SystemConfigActivity.class));
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        }
        else if (v.getId() == R.id.bmp_fmm_idea_feedback_layout)
        {
            startActivity(new Intent(getActivity(), FeedBackDetailActivity.class));
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        }
        else if (v.getId() == R.id.bmp_fmm_idea_opex_layout)
        {
            Intent intent = new Intent(getActivity(), OpexDetailActivity.class);
            intent.putExtra("bl_page_title", "异常申请");
            intent.putExtra("bl_page_tag", "bl_page_add");
            startActivity(intent);
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        }
        else if (v.getId() == R.id.bmp_fmm_mine_third_account_click_layout)
        {
            startActivity(new Intent(getActivity(), UserThirdAccountListActivity.class));
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        }
        else if (v.getId() == R.id.bmp_fmm_mine_hat_click_layout)
        {
            askPm(LbPmUtil.PM_BLUETOOTH, 7002, new LbPmTips("安全帽连接",
                    "蓝牙,定位", "用于连接附近安全帽"), this::gotoHatDevice);
        }
        else if (v.getId() == R.id.bmp_fmm_mine_schedule_click_layout)
        {
            startActivity(new Intent(getActivity(), MyScheduleActivity.class));
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        }
        else if (v.getId() == R.id.bmp_fmm_mine_face_license_layout)
        {
            // The picker lists the face license options and hands the chosen one to
            // onFaceLicenseSelected.
            AL_DialogUtil.showPojoPicker(getBindActivity(), LaFaceOcrConstant.getFaceLicenseData(), o -> {
                onFaceLicenseSelected(o);
            });
        }
        else if (v.getId() == R.id.bmp_fmm_mine_face_bind_layout)
        {
            // No cached user, or a face that is already collected, makes the tap a no-op.
            // Sub-account users get a message telling them to switch to the main account, and only
            // main-account users reach the camera permission request.
            AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo();
            if (userPojo == null) return;
            if (LbStrUtil.isNotBlank(userPojo.getFaceId())) return;
            if (LbStrUtil.isNotBlank(userPojo.getMainAccountId()))
            {
                showMessage("请切换至主账号收集人脸");
                return;
            }
            askPm(LbPmUtil.PM_CAMERA, 7003, new LbPmTips("人脸采集",
                    "存储,相机"), this::startFaceCollect);
        }
        else if (v.getId() == R.id.bmp_fmm_edit_userinfo_click_layout)
        {
            startActivity(new Intent(getActivity(), UserInfoEditActivity.class));
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        }
        else if (v.getId() == R.id.bmp_fmm_mine_tool_layout)
        {
            startActivity(new Intent(getActivity(), MyToolnumActivity.class));
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        }
        else if (v.getId() == R.id.bmp_fmm_edit_password_click_layout)
        {
            startActivity(new Intent(getActivity(), UserPasswordEditActivity.class));
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        }
        else if (v.getId() == R.id.bmp_fmm_study_info_layout)
        {
            Intent intent = new Intent(getBindActivity(), WebTbsViewActivityBus.class);
            intent.putExtra("bl_page_title", AL_TenantUtil.isStudyInfoIsTrain() ? "培训" : "学习资料");
            intent.putExtra("bl_webview_url", LaConfig.getStudyInfoUrl());
            startActivity(intent);
            AL_AppUtil.startGoToNextActivityAnim(getBindActivity());
        }
        else if (v.getId() == R.id.bmp_fmm_current_version_layout)
        {
            if (mPresenter == null) return;
            // Asks the presenter directly; a newer version comes back through showUpdateInfo.
            mPresenter.checkNewestVersion();
        }
        else if (v.getId() == R.id.bmp_fmm_log_share_layout)
        {
            askPm(LbPmUtil.PM_EXTERNAL, 7004, new LbPmTips("日志分享",
                    "存储"), this::uploadLog);
        }
        else if (v.getId() == R.id.bmp_fmm_clear_cache_layout)
        {
            // The cache is cleared only after the user accepts this prompt and then grants storage
            // access.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bl_tips_clear_cache), this::confirmClearCache);
        }
        else if (v.getId() == R.id.bmp_fmm_operate_quit)
        {
            // Logout runs only after the user accepts the confirmation dialog.
            AL_DialogUtil.showMsgChooseDialog(getBindActivity(), LbStrUtil.getResStr(R.string.bl_tips_quit_login), this::logout);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Pairs with the registration in initData, so events stop reaching this fragment once its
        // view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume()
    {
        // Only the tool-box row is re-read on each resume; the other rows update through events,
        // activity results or the version callback.
        super.onResume();
        AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo();
        toolLayout.setVisibility(AL_UserUtil.getInstance().isCheck() ? View.VISIBLE :
                View.GONE);
        toolNumText.setText(userPojo != null && LbStrUtil.isNotBlank(userPojo.getToolnum()) ? String.format("%s号工具箱", userPojo.getToolnum()) : "未绑定工具箱");
        (toolNumText).setTextColor(BL_ColorUtil.getResColor(userPojo != null && LbStrUtil.isNotBlank(userPojo.getToolnum()) ?
                R.color.bl_tc_gray : R.color.bl_tc_red));
    }

    @Override
    public void showIdentityList(List<AL_IdentityPojo> data)
    {
        // A null or empty list shows no picker; the chosen identity goes to onIdentitySelected.
        if (data == null) return;
        if (data.isEmpty()) return;
        AL_DialogUtil.showPojoPicker(getBindActivity(), data, this::onIdentitySelected);
    }

    @Override
    public void showAccountList(List<LaAccountPojo> data)
    {
        if (data == null) return;
        if (data.isEmpty()) return;
        // The dialog is created on the first non-empty list. changePageInfo returns the dialog, so
        // loading new data and showing it chain into one call.
        if (accountChildDialog == null) initAccountChildDialog();
        accountChildDialog.changePageInfo(data).show();
    }
}
