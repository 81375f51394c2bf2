/*
 * Captures and uploads a handwritten signature. The page tag read from the intent drives the whole
 * flow: it decides whether signing is allowed, whether a stored signature is fetched first, which
 * file name the drawing is saved under and which presenter upload is called. After storage
 * permission is granted, tag 0 asks the presenter for the user's signature, while other tags
 * redraw at once and switch to landscape. onFaceCaptured is the single refresh point. It sets the
 * buttons and then either shows the stored signature image over a disabled pad, or hides it and
 * enables the pad.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.CameraView;
import com.project.bmp_z_comm.di.component.SignComponent2;
import com.project.bmp_z_comm.mvp.presenter.SignPresenter;
import com.project.bmp_z_comm.pojo.pagePojo.SignPagePojo;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.BL_ColorUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.util.LbDialogUtil;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.project.zz_baselibrary.widget.LbSignView;

import javax.inject.Inject;

public class SignActivity extends BL_Activity<SignPresenter> implements CameraView {
    //顶部标题栏布局
    private LinearLayout titleBarLayout;
    //左侧图片菜单布局
    private LinearLayout leftImgLayout;
    //标题内容布局
    private LinearLayout centerTitleLayout;
    //右侧标题菜单布局
    private LinearLayout rightTitleLayout;
    //顶部左侧图标
    private ImageView leftImg;
    //标题
    private TextView centerTitle;
    //右侧提交按钮
    private TextView submitText;
    //右侧重签按钮
    private TextView resignText;

    //签名布局 背景
    private FrameLayout signLayout;
    //签名画板布局
    private LbSignView signView;
    //签名图片展示
    private ImageView signImageShow;

    /**
     * Page state filled from intent extras. Its page tag and sign URL are what refreshSignImage,
     * refreshButtons and isSignAllowed read, so change them before calling onFaceCaptured.
     */
    @Inject
    SignPagePojo signPojo;

    /**
     * 更新签名图片
     */
    private void refreshSignImage(){
        // With no stored signature URL, the image view is hidden so the pad shows through, and the
        // pad accepts strokes only if signing is allowed.
        if(!LbStrUtil.isNotBlank(signPojo.getSignUrl())){
            signView.setEnabled(isSignAllowed());
            signImageShow.setVisibility(View.GONE);
            return;
        }
        // With a stored URL the pad is disabled, so the user cannot draw under the loaded image.
        // Resigning clears the URL to get back to the drawing branch.
        signView.setEnabled(false);
        signImageShow.setVisibility(View.VISIBLE);
        // 使用Glide加载图片
        Glide.with(getBindActivity() )
                .load(signPojo.getSignUrl() )
                .apply(new RequestOptions()
                        .error(R.drawable.bl_image_none)
                        .placeholder(R.drawable.bl_image_none))
                .into(signImageShow);
    }

    /**
     * 读取页面入参
     */
    private void readIntentExtras() {
        // Without an intent every pojo field keeps its default, so the page tag stays at its
        // initial value.
        if (getIntent() == null) {
            return;
        }

        // Each extra is copied only when present, so absent keys leave the pojo value untouched
        // rather than overwriting it with a default.
        if (getIntent().hasExtra("bl_page_tag")) {
            signPojo.setPageTag(getIntent().getIntExtra("bl_page_tag", 0));
        }
        if (getIntent().hasExtra("checkDocId")) {
            signPojo.setCheckDocId(LbStrUtil.toValidStr(getIntent().getStringExtra("checkDocId")));
        }
        if (getIntent().hasExtra("checkPlanId")) {
            signPojo.setCheckPlanId(LbStrUtil.toValidStr(getIntent().getStringExtra("checkPlanId")));
        }
        if (getIntent().hasExtra("custId")) {
            signPojo.setCustId(LbStrUtil.toValidStr(getIntent().getStringExtra("custId")));
        }
        if (getIntent().hasExtra("fileBusType")) {
            signPojo.setFileType(LbStrUtil.toValidStr(getIntent().getStringExtra("fileBusType")));
        }
    }


    /**
     * 刷新提交按钮显示隐藏
     */
    private void refreshButtons(){
        //允许签名且尚无签名图片时显示提交按钮，否则隐藏
        submitText.setVisibility(isSignAllowed() && LbStrUtil.isBlank(signPojo.getSignUrl()) ? View.VISIBLE : View.GONE);
        //允许签名时显示重签按钮，否则隐藏
        resignText.setVisibility(isSignAllowed() ? View.VISIBLE : View.GONE);
    }

    /**
     * 存储权限已申请
     */
    private void onStoragePermission(int requestCode) {
        // Tag 0 needs the user's existing signature before the UI can be drawn, so it goes through
        // the presenter. Every other tag redraws immediately and turns the screen for drawing.
        if (signPojo.getPageTag() == 0) {
            // Without a presenter nothing is loaded and the screen keeps the state set in
            // initData.
            if(mPresenter==null){
                return;
            }
            //请求用户签名信息
            mPresenter.loadUserSignInfo();
        }else {
            //直接刷新界面
            onFaceCaptured();
            //将屏幕方向切换为横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }


    /**
     * 重签
     */
    private void onResignPermission(int requestCode) {
        // The pad is cleared and enabled whatever the orientation; only the portrait case below
        // also prompts the user and clears the stored URL.
        signView.clear();
        signView.setEnabled(true);
        //隐藏签名图片
        signImageShow.setVisibility(View.GONE);

        if(getRequestedOrientation()== ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
            // Confirming the hint clears the sign URL before the refresh, so refreshSignImage
            // takes the no-image branch and refreshButtons shows submit again, then the screen
            // turns landscape.
            LbDialogUtil.showStrSureDialog(getBindActivity(), "1、请横屏书写名字\n"
                    + "2、请尽量写满屏幕，不能太小", result -> {
                //清空已有签名图片地址并刷新界面
                signPojo.setSignUrl("");
                onFaceCaptured();
                //将屏幕方向切换为横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            });
        }
    }


    /**
     * 保存并提交签名图片
     */
    private void saveAndSubmitSign(int requestCode) {
        // Each page tag saves to its own file name and uses its own upload call: 0 user sign, 1
        // doc sign, 2 doc sign with refresh, 3 plan sign, and any other value doc sign with exit.
        if (signPojo.getPageTag() == 0) {
            String filePath= AL_FileUtil.getDownPublicFile("user_sign.png", true);
            //保存签名图片
            if (!signView.save(filePath, true, 5)) {
                // A failed save returns before the presenter is reached, so nothing is uploaded.
                showToast("签名图片保存失败");
                return;
            }

            if (mPresenter == null) {
                return;
            }
            mPresenter.uploadUserSign(filePath);
        }else if (signPojo.getPageTag() == 1) {
            String filePath=AL_FileUtil.getDownPublicFile("customer_sign.png", true);
            //保存签名图片
            if (!signView.save(filePath, true, 5)) {
                showToast("签名图片保存失败");
                return;
            }

            if (mPresenter == null) {
                return;
            }
            mPresenter.uploadDocSign(filePath);
        } else if (signPojo.getPageTag() == 2) {
            String filePath=AL_FileUtil.getDownPublicFile("bwl_sign.png", true);
            //保存签名图片
            if (!signView.save(filePath, true, 5)) {
                showToast("签名图片保存失败");
                return;
            }

            if (mPresenter == null) {
                return;
            }
            mPresenter.uploadDocSignAndRefresh(filePath);
        }else if (signPojo.getPageTag() == 3) {
            String filePath=AL_FileUtil.getDownPublicFile("zzd_sign.png", true);
            //保存签名图片
            if (!signView.save(filePath, true, 5)) {
                showToast("签名图片保存失败");
                return;
            }

            if (mPresenter == null) {
                return;
            }
            mPresenter.uploadPlanSign(filePath);
        }else{
            String filePath=AL_FileUtil.getDownPublicFile("comm_sign.png", true);
            //保存签名图片
            if (!signView.save(filePath, true, 5)) {
                showToast("签名图片保存失败");
                return;
            }

            if (mPresenter == null) {
                return;
            }
            mPresenter.uploadDocSignAndExit(filePath);
        }

    }


    /**
     * 是否允许签名
     *
     * @return true:允许签名 false:不允许签名
     */
    private boolean isSignAllowed() {
        // Non-zero tags can always sign. Tag 0 can sign only while the current time is before the
        // parsed isAutographTime. For example, a deadline one hour ahead allows signing, and once
        // it has passed the pad is disabled and both buttons are hidden.
        return signPojo.getPageTag() != 0 || System.currentTimeMillis()< LbDateUtil.parseDate(signPojo.getIsAutographTime()).getTime();
    }

    /**
     * 刷新界面
     */
    @Override
    public void onFaceCaptured() {
        // Both steps derive everything from signPojo, so this is the call to make after the sign
        // URL or page tag changes.
        refreshButtons();
        refreshSignImage();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_sign;
    }


    /**
     * Intent extras must be read before the permission request, because its callback branches on
     * the page tag.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //设置状态栏
        ImmersionBar.with(this).
                titleBar(R.id.bl_iha_layout).
                statusBarDarkFont(false).
                init();

        //读取页面入参
        readIntentExtras();

        // These views come from initView and are used here without null checks, so initView has to
        // have run first.
        leftImgLayout.setVisibility(View.VISIBLE);
        leftImgLayout.setOnClickListener(this);
        leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        centerTitleLayout.setVisibility(View.VISIBLE);
        centerTitle.setText(R.string.bl_mine_sign);
        rightTitleLayout.setVisibility(View.VISIBLE);

        //设置按钮
        submitText.setText(R.string.bl_submit);
        submitText.setOnClickListener(this);
        resignText.setText("重签");
        resignText.setOnClickListener(this);


        // A 25-pixel stroke on a transparent background lets the layout background show behind the
        // signature.
        signView.setPaintWidth(25);
        signView.setBackColor(BL_ColorUtil.getResColor(android.R.color.transparent));

        //申请存储权限
        askPm(LbPmUtil.PM_EXTERNAL, 7001, new LbPmTips("签名相关", "存储"), this::onStoragePermission);
    }

    @Override
    protected void initView() {
        titleBarLayout = findViewById(R.id.bl_iha_layout);
        leftImgLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImg = findViewById(R.id.bl_iha_left_img);

        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        centerTitle = findViewById(R.id.bl_iha_center_title);

        rightTitleLayout = findViewById(R.id.bl_iha_right_title_layout);
        submitText = findViewById(R.id.bl_iha_right_title);
        resignText = findViewById(R.id.bl_iha_right_title1);

        signLayout = findViewById(R.id.bmp_comm_asg_sign_layout);
        signView = findViewById(R.id.bmp_comm_asg_signview);
        signImageShow = findViewById(R.id.bmp_comm_asg_img_show);

    }


    @Override
    public void onClick(View view) {
        // Back closes the screen and plays the return animation.
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            killMyself();
            AL_AppUtil.startGoToLastActivityAnim(getBindActivity());
        } else if (view.getId() == R.id.bl_iha_right_title1) {
            //申请存储权限
            askPm(LbPmUtil.PM_EXTERNAL, 7002, new LbPmTips("签名重签", "存储"), this::onResignPermission);
        } else if (view.getId() == R.id.bl_iha_right_title) {
            // Submit is ignored until both the pad and the presenter exist.
            if (signView == null || mPresenter == null) {
                return;
            }
            // An untouched pad is rejected before any permission request or file save.
            if(!signView.hasSigned()){
                showMessage("请先签名后再提交!");
                return;
            }

            //申请存储权限
            askPm(LbPmUtil.PM_EXTERNAL, 7002, new LbPmTips("签名提交", "存储"), this::saveAndSubmitSign);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects signPojo, which
        // initData writes to, so injection must come first.
        SignComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


}
