/*
 * Shows a form for editing the signed-in user's name, phone and email, prefilled from the locally
 * cached user record, and passes the edited values to the presenter on submit. initView binds the
 * header bar and form views. initData then sets up the header, with a back arrow on the left and
 * submit text on the right, routes both to onClick, and fills the fields. onClick either closes
 * the screen or checks the three fields in turn and hands a four-entry map to
 * UserPresenter.submitUserInfo. The UpdateView callbacks do nothing here, and getUpdateDialog
 * returns null.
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
import com.project.zz_applibrary.common.util.AL_SpUtil;
import com.project.zz_applibrary.db.entity.AL_UserPojo;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_IdentityPojo;
import com.project.zz_applibrary.network.bean.LaAccountPojo;
import com.project.zz_applibrary.pojo.AL_VersionInfoPojo;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑个人信息
 */
public class UserInfoEditActivity extends BL_Activity<UserPresenter> implements UpdateView {

    /**
     * Every view field is null until initView assigns it, and initData, fillUserInfo and onClick
     * all dereference these fields, so initView must have run before them.
     */
    private LinearLayout rootLayout;
    private LinearLayout nameLayout;
    private EditText nameEdit;
    private LinearLayout mobileLayout;
    private EditText mobileEdit;
    private LinearLayout mailboxLayout;
    private EditText mailboxEdit;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;
    private LinearLayout rightTitleLayout;
    private TextView rightTitle;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_user_info_edit;
    }

    /**
     * Copies name, phone and email from the cached user into the three edit fields, passing each
     * value through LbStrUtil.toValidStr first. With no cached user it returns early and leaves
     * the fields as the layout defines them.
     */
    private void fillUserInfo() {
        AL_UserPojo userPojo = AL_UserUtil.getInstance().getUserPojo();

        if (userPojo == null)
            return;

        nameEdit.setText(LbStrUtil.toValidStr(userPojo.getName()));
        mobileEdit.setText(LbStrUtil.toValidStr(userPojo.getPhone()));
        mailboxEdit.setText(LbStrUtil.toValidStr(userPojo.getEmail()));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Hands the header layout to ImmersionBar as the title bar for status bar handling, with
        // dark status bar text turned off.
        ImmersionBar.with(this)
                .titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();
        leftImgLayout.setVisibility(View.VISIBLE);
        // The activity itself is the click listener, and onClick tells the back tap from the
        // submit tap by view id.
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(R.string.bl_edit_userinfo);

        rightTitleLayout.setVisibility(View.VISIBLE);
        rightTitleLayout.setOnClickListener(this);
        rightTitle.setText(R.string.bl_submit);

        // Prefills the form, so a submit without edits sends back the cached values.
        fillUserInfo();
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

        nameLayout = findViewById(R.id.bmp_auie_name_layout);
        nameEdit = findViewById(R.id.bmp_auie_name);
        mobileLayout = findViewById(R.id.bmp_auie_mobile_layout);
        mobileEdit = findViewById(R.id.bmp_auie_mobile);
        mailboxLayout = findViewById(R.id.bmp_auie_mailbox_layout);
        mailboxEdit = findViewById(R.id.bmp_auie_mailbox);

    }

    @Override
    public void onClick(View v) {
        // Back: finishes this activity and then plays the return transition on the bound activity.
        if (v.getId() == R.id.bl_iha_left_img_layout) {

            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bl_iha_right_title_layout) {
            // The checks run in this order and stop at the first failure, showing one message:
            // blank name, blank phone, blank email, then email format. For example, a blank name
            // together with a malformed email reports only the missing name.
            if (LbStrUtil.isBlank(nameEdit.getText().toString())) {
                showMessage(LbStrUtil.getResStr(R.string.bmp_error_none_name));
                return;
            }
            if (LbStrUtil.isBlank(mobileEdit.getText().toString())) {
                showMessage(LbStrUtil.getResStr(R.string.bmp_error_none_mobile));
                return;
            }
            if (LbStrUtil.isBlank(mailboxEdit.getText().toString())) {
                showMessage(LbStrUtil.getResStr(R.string.bmp_error_none_mailbox));
                return;
            }
            // Only the email has a format check; the phone number is only required to be
            // non-blank.
            if (!LbStrUtil.isEmail(mailboxEdit.getText().toString())) {
                showMessage(LbStrUtil.getResStr(R.string.bmp_error_wrong_mailbox));
                return;
            }
            // The id comes from the stored preference key current_id, not from the cached user
            // record that filled the form.
            Map<String, String> map = new HashMap<>();
            map.put("id", AL_SpUtil.getString("current_id"));
            map.put("name", LbStrUtil.toValidStr(nameEdit.getText().toString()));
            map.put("phone", LbStrUtil.toValidStr(mobileEdit.getText().toString()));
            map.put("email", LbStrUtil.toValidStr(mailboxEdit.getText().toString()));

            // When mPresenter is null, a submit that passes every check sends nothing and shows no
            // message.
            if (mPresenter != null) {
                mPresenter.submitUserInfo(map);
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent piece) {
        // Builds the user injector from the app component and this view, then injects this
        // activity through injectUserInfoEdit.
        DaggerUserInjector
                .builder()
                .activityComponent(piece)
                .view(this)
                .build()
                .injectUserInfoEdit(this);
    }

    /**
     * This screen has no update or list UI, so these UpdateView callbacks are empty and
     * getUpdateDialog hands callers null instead of a dialog.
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
