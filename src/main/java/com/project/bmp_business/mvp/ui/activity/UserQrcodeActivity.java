/*
 * Shows the signed-in user's personal QR code, loaded from the URL that
 * AL_AppUtil.getMineQrcodeUrl returns, and keeps a copy as a public image file named from the
 * user's name. initData sets up the header and starts the load when the screen opens. On the main
 * thread, it then either shows and saves the loaded image or, on error, shows and saves a bundled
 * placeholder under the same name. The header's right icon shares that saved file, and the
 * copy-link row puts the URL on the clipboard. The other two share rows do nothing when tapped.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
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
import com.project.bmp_z_comm.util.CommFileUtil;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.network.bean.AL_IdentityPojo;
import com.project.zz_applibrary.network.bean.LaAccountPojo;
import com.project.zz_applibrary.pojo.AL_VersionInfoPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;

/**
 * 我的二维码
 */
public class UserQrcodeActivity extends BL_Activity<UserPresenter> implements UpdateView {

    /**
     * Every view field is null until initView assigns it, and initData and the load callbacks use
     * these fields directly.
     */
    private LinearLayout rootLayout;
    private LinearLayout leftImgLayout;
    private ImageView leftImg;
    private LinearLayout rightImgLayout;
    private ImageView rightImg;
    private LinearLayout centerTitleLayout;
    private TextView centerTitle;

    private ImageView qrcodeImage;

    private LinearLayout wechatShareLayout;
    private LinearLayout circleShareLayout;
    private LinearLayout linkShareLayout;

    /**
     * Set once in initData. The copy-link tap treats a blank value as having no link.
     */
    private String qrcodeUrl;

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_mine_qrcode;
    }

    private void bindShareClicks() {
        wechatShareLayout.setOnClickListener(this);
        circleShareLayout.setOnClickListener(this);
        linkShareLayout.setOnClickListener(this);
    }

    /**
     * Success path of the load. A null drawable is ignored, leaving the image view and any saved
     * file unchanged. Otherwise the image is shown, then written from the view's drawable under
     * the file name built from the user's name, the same name the share icon reads.
     */
    private void saveQrcodeImage(Drawable drawable) throws Exception {
        if (drawable == null) {
            return;
        }
        qrcodeImage.setImageDrawable(drawable);
        AL_FileUtil.saveImgToPublicFile(qrcodeImage.getDrawable(), CommFileUtil.getUserQrcodeFileName(AL_UserUtil.getInstance().getName()));
    }

    /**
     * Error path: tells the user to make sure a staff code exists, swaps in the bundled qrcode
     * drawable and saves it under the same file name, so a later share sends the placeholder.
     */
    private void onQrcodeLoadError(Throwable throwable) throws Exception {
        AL_DialogUtil.showToast(getBindActivity(), "生成个人码失败,请确定有维护员工码");
        qrcodeImage.setImageDrawable(getResources().getDrawable(R.drawable.qrcode));
        AL_FileUtil.saveImgToPublicFile(qrcodeImage.getDrawable(), CommFileUtil.getUserQrcodeFileName(AL_UserUtil.getInstance().getName()));
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not stored.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(R.id.bl_iha_layout)
                .statusBarDarkFont(false)
                .init();

        bindShareClicks();
        leftImgLayout.setVisibility(View.VISIBLE);
        rightImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        rightImg.setImageResource(R.drawable.al_pdf_share);
        rightImg.setVisibility(View.VISIBLE);
        // The share icon reads the public file for the current user's name. That file is written
        // only inside the load callbacks, so a tap before they run finds whatever file is already
        // at that path.
        rightImgLayout.setOnClickListener(view ->
                AL_FileUtil.shareFile(UserQrcodeActivity.this, new File(AL_FileUtil.getDownPublicFile(CommFileUtil.getUserQrcodeFileName(AL_UserUtil.getInstance().getName()), false))));
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(R.string.bl_mine_qrcode);

        // Read once here and kept for the copy-link tap.
        qrcodeUrl = AL_AppUtil.getMineQrcodeUrl(getBindActivity());

        // Only shows a warning; the load still goes ahead with a blank code. getUserPojo() is used
        // directly, so this expects a cached user record.
        if (LbStrUtil.isBlank(AL_UserUtil.getInstance().getUserPojo().getCode())) {
            AL_DialogUtil.showToast(getBindActivity(), "生成的二维码没有员工编号...");
        }

        // observeOn moves both callbacks to the main thread, which they need because both set
        // qrcodeImage. The thread the load itself runs on is decided by
        // loadImageFromWebOperations.
        AL_AppUtil.loadImageFromWebOperations(qrcodeUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(drawable -> saveQrcodeImage(drawable), throwable -> onQrcodeLoadError(throwable));

    }

    @Override
    protected void initView() {
        rootLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        rightImgLayout = findViewById(R.id.bl_iha_right_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);
        rightImg = findViewById(R.id.bl_iha_right_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);
        qrcodeImage = findViewById(R.id.bmp_amq_qrcode);
        wechatShareLayout = this.findViewById(R.id.bmp_amq_share_wechat_layout);
        circleShareLayout = this.findViewById(R.id.bmp_amq_share_circle_layout);
        linkShareLayout = this.findViewById(R.id.bmp_amq_share_link_layout);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            // Back: finishes this activity and then plays the return transition on the bound
            // activity.
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (v.getId() == R.id.bmp_amq_share_wechat_layout) {
            // 无操作
        } else if (v.getId() == R.id.bmp_amq_share_circle_layout) {
            // 无操作
        } else if (v.getId() == R.id.bmp_amq_share_link_layout) {
            // 复制链接
            if (LbStrUtil.isNotBlank(qrcodeUrl)) {
                // Copies the URL as text, not the image, to the clipboard. A blank URL shows a
                // not-found message instead.
                BL_AppUtil.clipContentToBoard(qrcodeUrl);
                showMessage("复制成功");
            } else {
                showMessage("未找到对应的链接");
            }

        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent piece) {
        // Builds the user injector from the app component and this view, then injects this
        // activity through injectUserQrcode.
        DaggerUserInjector
                .builder()
                .activityComponent(piece)
                .view(this)
                .build()
                .injectUserQrcode(this);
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
