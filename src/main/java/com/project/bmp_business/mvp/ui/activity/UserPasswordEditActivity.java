/*
 * Lets the user change their password through three password fields: old, new and confirmation.
 * Each field has an eye icon that switches it between masked and shown text, and the header has
 * back and submit buttons. initView binds all views. initData then sets up the header, wires the
 * three icons to onClick and draws each icon from its field's current state. onClick routes by
 * view id: back closes the screen, an icon flips its field and redraws itself, and submit checks
 * the fields in a fixed order before passing three trimmed values to UserPresenter.submitPassword.
 * The UpdateView callbacks have no effect here.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.di.DaggerUserInjector;
import com.project.bmp_business.contract.UpdateView;
import com.project.bmp_business.mvp.presenter.UserPresenter;
import com.project.bmp_business.widget.AppUpdateDialog;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.network.bean.AL_IdentityPojo;
import com.project.zz_applibrary.network.bean.LaAccountPojo;
import com.project.zz_applibrary.pojo.AL_VersionInfoPojo;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑个人密码
 */
public class UserPasswordEditActivity extends BL_Activity<UserPresenter> implements UpdateView {

    /**
     * Every view field is null until initView assigns it, and initData, the two helpers and
     * onClick rely on that having happened.
     */
    private LinearLayout rootLayout;

    private LinearLayout oldPasswordLayout;
    private EditText oldPasswordEdit;
    private ImageView oldPasswordToggle;
    private LinearLayout newPasswordLayout;
    private EditText newPasswordEdit;
    private ImageView newPasswordToggle;
    private LinearLayout confirmPasswordLayout;
    private EditText confirmPasswordEdit;
    private ImageView confirmPasswordToggle;
    private LinearLayout tipsLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;
    private LinearLayout rightTitleLayout;
    private TextView rightTitle;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_user_password_edit;
    }

    /**
     * Makes the activity the listener for the three eye icons. setOnClickListener replaces any
     * earlier listener, so calling this more than once still leaves one handler per icon.
     */
    private void bindToggleClicks() {
        oldPasswordToggle.setOnClickListener(this);
        newPasswordToggle.setOnClickListener(this);
        confirmPasswordToggle.setOnClickListener(this);
    }

    /**
     * Picks each icon from what BL_AppUtil.isPassWordShow reports for its field: the show image
     * when the text is visible, the hide image otherwise. It runs once at start so the icons match
     * the fields' initial input type; after that, onClick updates one icon at a time.
     */
    private void refreshToggleIcons() {
        oldPasswordToggle.setImageResource(BL_AppUtil.isPassWordShow(oldPasswordEdit)
                ? R.mipmap.al_login_password_show : R.mipmap.al_login_password_hide);
        newPasswordToggle.setImageResource(BL_AppUtil.isPassWordShow(newPasswordEdit)
                ? R.mipmap.al_login_password_show : R.mipmap.al_login_password_hide);
        confirmPasswordToggle.setImageResource(BL_AppUtil.isPassWordShow(confirmPasswordEdit)
                ? R.mipmap.al_login_password_show : R.mipmap.al_login_password_hide);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Hands the header layout to ImmersionBar as the title bar, with dark status bar text
        // turned off.
        ImmersionBar.with(this)
                .titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();

        bindToggleClicks();
        refreshToggleIcons();

        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(R.string.bl_edit_password);

        rightTitleLayout.setVisibility(View.VISIBLE);
        // The back and submit buttons share onClick with the eye icons and are told apart there by
        // view id.
        rightTitleLayout.setOnClickListener(this);
        rightTitle.setText(R.string.bl_submit);

        bindToggleClicks();
    }

    @Override
    protected void initView() {
        rootLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        rightTitleLayout = findViewById(R.id.bl_iha_right_title_layout);
        rightTitle = findViewById(R.id.bl_iha_right_title);

        oldPasswordLayout = findViewById(R.id.bmp_aupe_password_old_layout);
        oldPasswordEdit = findViewById(R.id.bmp_aupe_password_old);
        oldPasswordToggle = findViewById(R.id.bmp_aupe_password_old_change);
        newPasswordLayout = findViewById(R.id.bmp_aupe_password_new_layout);
        newPasswordEdit = findViewById(R.id.bmp_aupe_password_new);
        newPasswordToggle = findViewById(R.id.bmp_aupe_password_new_change);
        confirmPasswordLayout = findViewById(R.id.bmp_aupe_password_confirm_layout);
        confirmPasswordEdit = findViewById(R.id.bmp_aupe_password_confirm);
        confirmPasswordToggle = findViewById(R.id.bmp_aupe_password_confirm_change);
        tipsLayout = findViewById(R.id.bmp_aupe_password_edit_tips_layout);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            // Back: finishes this activity and then plays the return transition on the bound
            // activity.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bmp_aupe_password_old_change) {
            // Flips the field first and then reads its state back, so the icon shows the state
            // after the tap. For example, a masked field becomes visible and gets the show image.
            BL_AppUtil.changePassWordShow(oldPasswordEdit);
            oldPasswordToggle.setImageResource(BL_AppUtil.isPassWordShow(oldPasswordEdit) ? R.mipmap.al_login_password_show : R.mipmap.al_login_password_hide);
        } else if (v.getId() == R.id.bmp_aupe_password_new_change) {
            BL_AppUtil.changePassWordShow(newPasswordEdit);
            newPasswordToggle.setImageResource(BL_AppUtil.isPassWordShow(newPasswordEdit) ? R.mipmap.al_login_password_show : R.mipmap.al_login_password_hide);
        } else if (v.getId() == R.id.bmp_aupe_password_confirm_change) {
            BL_AppUtil.changePassWordShow(confirmPasswordEdit);
            confirmPasswordToggle.setImageResource(BL_AppUtil.isPassWordShow(confirmPasswordEdit) ? R.mipmap.al_login_password_show : R.mipmap.al_login_password_hide);
        } else if (v.getId() == R.id.bl_iha_right_title_layout) {
            // The checks run in this order and stop at the first failure with one message: blank
            // old password, blank new password, new password rejected by isPwd, blank
            // confirmation, then new and confirmation differing. For example, a new password that
            // isPwd rejects is reported even when the confirmation is empty.
            if (LbStrUtil.isBlank(oldPasswordEdit.getText().toString())) {
                showMessage(LbStrUtil.getResStr(R.string.bmp_error_none_password_old));
                return;
            }
            if (LbStrUtil.isBlank(newPasswordEdit.getText().toString())) {
                showMessage(LbStrUtil.getResStr(R.string.bmp_error_none_password_new));
                return;
            }
            if (!LbStrUtil.isPwd(newPasswordEdit.getText().toString())) {
                showMessage(LbStrUtil.getResStr(R.string.bmp_error_wrong_password_new));
                return;
            }
            if (LbStrUtil.isBlank(confirmPasswordEdit.getText().toString())) {
                showMessage(LbStrUtil.getResStr(R.string.bmp_error_none_password_confirm));
                return;
            }
            // Compares the raw texts with String.equals, so case and spaces count. "abc1 " and
            // "abc1" therefore fail here, although the map below would hold them trimmed and
            // equal.
            if (!newPasswordEdit.getText().toString().equals(confirmPasswordEdit.getText().toString())) {
                showMessage(LbStrUtil.getResStr(R.string.bmp_error_diff_password_new_confirm));
                return;
            }
            // Sends both the new value and its confirmation, under newPassword and newPassword1.
            // Locally, the old password is only checked for being non-blank.
            Map<String, String> map = new HashMap<>();
            map.put("oldPassword", oldPasswordEdit.getText().toString().trim());
            map.put("newPassword", newPasswordEdit.getText().toString().trim());
            map.put("newPassword1", confirmPasswordEdit.getText().toString().trim());

            // When mPresenter is null, a submit that passes every check sends nothing and shows no
            // message.
            if (mPresenter != null) {
                mPresenter.submitPassword(map);
            }
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent piece) {
        // Builds the user injector from the app component and this view, then injects this
        // activity through injectUserPasswordEdit.
        DaggerUserInjector
                .builder()
                .activityComponent(piece)
                .view(this)
                .build()
                .injectUserPasswordEdit(this);
    }

    /**
     * This screen has no update or list UI, so these UpdateView callbacks are empty and
     * getUpdateDialog hands callers null.
     */
    @Override
    public void showUpdateInfo(AL_VersionInfoPojo appUpdateInfo) {

    }

    @Override
    public void showNoUpdate() {

    }

    @Override
    public AppUpdateDialog getUpdateDialog() {
        return null;
    }

    @Override
    public void showIdentityList(List<AL_IdentityPojo> identifyPojoList) {

    }

    @Override
    public void showAccountList(List<LaAccountPojo> accountPojoList) {

    }
}
