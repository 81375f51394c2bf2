/*
 * Runs a camera scan screen built on a ZBar scanner view, which reports each decoded text to
 * onScanQRCodeSuccess; that method vibrates and hands any non-blank text to handleScanResult. If
 * the caller set the needReturnResult extra, the text and the page tag go back as the activity
 * result and the screen closes. Otherwise the text is routed by its content to a presenter call, a
 * web page or a toast. onStart and onStop start and stop the camera with the screen's visibility.
 * A picture chosen from the album comes back through onActivityResult and is passed to the same
 * view's decodeQRCode, whose result arrives through the same delegate.
 */
package com.project.bmp_business.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.LightingColorFilter;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_business.R;
import com.project.bmp_business.contract.AuthorizeView;
import com.project.bmp_business.di.DaggerQrcodeComponent;
import com.project.bmp_business.mvp.presenter.QrcodePresenter;
import com.project.zz_applibrary.common.LaConfig;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.thirdapi.util.LaMatisseUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.util.BL_NetUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbLogUtil;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.zhihu.matisse.Matisse;

import java.util.List;

/**
 * Scan screen. Each decoded text either goes back to the caller or is routed by its content.
 * continueScan is also reused to restart recognition after a result that keeps this screen
 * open.
 */
public class QrcodeActivity extends BL_Activity<QrcodePresenter> implements AuthorizeView, QRCodeView.Delegate {

    private LinearLayout titleLayout;

    private LinearLayout leftImgLayout;
    private LinearLayout centerTitleLayout;

    private ImageView leftImg;
    private TextView centerTitle;

    private ZBarView qrcodeView;
    private LinearLayout operateArea;
    private LinearLayout lightLayout;
    private LinearLayout albumLayout;
    private ImageView lightImage;
    private ImageView albumImage;

    /**
     * Mirrors the flashlight state, since the view is never asked for it; every open or close call
     * must be paired with a flip of this flag, as onClick and initData do.
     */
    private boolean lightOn = false;
    private boolean needReturnResult = false;   //扫描结果是否直接返回给调用页面
    /**
     * Sent back unchanged beside the scan text in return mode, so the caller can match the result
     * to its request; stays "" when the extra is absent.
     */
    private String pageTag = "";

    /**
     * 读取传递进来的参数
     */
    private void readIntent() {
        if (getIntent() == null) {
            return;
        }
        // The hasExtra checks keep the defaults (false and "") when the caller passed nothing.
        if (getIntent().hasExtra("needReturnResult")) {
            this.needReturnResult = getIntent().getBooleanExtra("needReturnResult", false);
        }
        if (getIntent().hasExtra("bl_page_tag")) {
            this.pageTag = getIntent().getStringExtra("bl_page_tag");
        }
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        this.qrcodeView.setDelegate(this);
        this.lightLayout.setOnClickListener(this);
        this.albumLayout.setOnClickListener(this);
    }

    /**
     * 重启扫码识别
     */
    private void resumeScan(int requestCode) {
        // Returns quietly if the view was never bound; otherwise reopens the camera and restarts
        // recognition, without the scan-box call that onStart makes.
        if (this.qrcodeView == null) {
            return;
        }
        this.qrcodeView.startCamera();
        this.qrcodeView.startSpot();
    }

    /**
     * 打开相册
     */
    private void openAlbum(int requestCode) {
        // Request code 40000 must match the check in onActivityResult, which is the only place the
        // chosen picture is read.
        LaMatisseUtil.gotoChoosePicture(this.getBindActivity(), new LaMatisseConfig(1), 40000);
    }

    /**
     * 处理扫码结果
     */
    private void handleScanResult(String result) {
        LbLogUtil.i("二维码扫描扫描出结果：%s", result);

        // Return mode skips all content routing: any non-blank text, URL or not, is handed to the
        // caller as is.
        if (this.needReturnResult) {
            Intent intent = new Intent();
            intent.putExtra("bl_page_pojo", result);
            intent.putExtra("bl_page_tag", pageTag);
            setResult(Activity.RESULT_OK, intent);
            this.killMyself();  //销毁自己
        } else {
            String resultTemp = result.toLowerCase();

            if (resultTemp.startsWith("http:") || resultTemp.startsWith("https:")) {
                // Both parameters are read from the original URL; qrcode_uuid is used only when ot
                // is "1".
                String ot = LbStrUtil.toValidStr(BL_NetUtil.getParam(result, "ot".toLowerCase(), true));
                String qrcodeUuid = LbStrUtil.toValidStr(BL_NetUtil.getParam(result, "qrcode_uuid".toLowerCase(), true));

                // When ot is "1", the presenter binds the code and this screen stays open. Any
                // other value, including a missing ot, opens the URL in the web view and closes
                // this screen.
                if (ot.equals("1")) {//电梯安装二维码
                    mPresenter.bindQrcode(result, qrcodeUuid);
                } else {
                    openElevatorInfo(result);   //在网页中打开网址;
                    this.killMyself();  //销毁自己
                }

            } else if (resultTemp.contains("&ot=2") || resultTemp.contains("&ot=3")) {//工具管理二维码
                Intent intent = new Intent(QrcodeActivity.this.getBindActivity(), WebTbsViewActivityBus.class);
                intent.putExtra("bl_page_title", "工具管理");
                String to_url = LaConfig.getToolUrl() + "?" + result;
                intent.putExtra("bl_webview_url", to_url);
                QrcodeActivity.this.startActivity(intent);
                this.killMyself();  //销毁自己
            } else {
                // This check is reached only after the two branches above. So "a&ot=2&ot=4" goes
                // to the tool page, and only text that ends with "&ot=4" and matches nothing
                // earlier goes to authorization, with the screen left open.
                if (resultTemp.endsWith("&ot=4")) {//以&ot=4结尾的为授权二维码;
                    mPresenter.startAuthorize(result);
                } else {
                    // Unrecognised content is shown raw, and recognition is re-armed so the user
                    // can scan again without leaving.
                    AL_DialogUtil.showToast("二维码信息：" + result);
                    continueScan();
                }
            }
        }
    }


    /**
     * 通过震动提示扫描到二维码
     */
    private void vibrate2() {
        // One 500 ms pulse, fired for every scan callback, including blank ones.
        Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(500);
    }

    public void updateLightState() {
        // Repaints the toggle from lightOn alone, so it must be called after every change to the
        // flag.
        this.lightLayout.setBackgroundResource(this.lightOn ? R.drawable.bl_in_white : R.drawable.bl_in_graytransparent);
        // LightingColorFilter multiplies each colour by the first value and adds the second. Black
        // with black forces the icon black on the white "on" background; white with white forces
        // it white on the grey "off" one.
        this.lightImage.setColorFilter(this.lightOn ? new LightingColorFilter(0xFF000000, 0xFF000000) : new LightingColorFilter(0xFFFFFFFF, 0xFFFFFFFF));
    }

    /**
     * 打开网页查看电梯信息
     *
     * @param toUrl 打开的网址
     */
    public void openElevatorInfo(String toUrl) {
        // Only opens the page. Closing this screen is left to the caller, which calls killMyself
        // right afterwards.
        Intent intent = new Intent(this.getBindActivity(), WebTbsViewActivityBus.class);
        intent.putExtra("bl_page_title", "电梯检测信息");
        intent.putExtra("bl_webview_url", toUrl);
        this.startActivity(intent);
    }

    //<editor-fold desc="BL_Activity">

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerQrcodeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_activity_qrcode;
    }

    @Override
    protected void initView() {
        this.titleLayout = findViewById(R.id.bl_iha_layout);

        this.leftImgLayout = (LinearLayout) findViewById(R.id.bl_iha_left_img_layout);
        this.leftImg = (ImageView) findViewById(R.id.bl_iha_left_img);
        this.centerTitleLayout = (LinearLayout) findViewById(R.id.bl_iha_center_title_layout);
        this.centerTitle = (TextView) findViewById(R.id.bl_iha_center_title);

        this.qrcodeView = findViewById(R.id.bmp_aq_qrcode);
        this.operateArea = findViewById(R.id.bmp_aq_operate_area);
        this.lightLayout = findViewById(R.id.bmp_aq_operate_light_layout);
        this.lightImage = findViewById(R.id.bmp_aq_operate_light);
        this.albumLayout = findViewById(R.id.bmp_aq_operate_album_layout);
        this.albumImage = findViewById(R.id.bmp_aq_operate_album);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Runs first so that needReturnResult and pageTag are set before any scan result can
        // arrive.
        this.readIntent();

        this.leftImgLayout.setVisibility(View.VISIBLE);
        this.leftImgLayout.setOnClickListener(this);
        this.leftImg.setImageResource(R.mipmap.bl_icon_left_back);
        this.centerTitleLayout.setVisibility(View.VISIBLE);
        this.centerTitle.setText(R.string.bl_qrcode);
        this.bindListeners();
        // Starting with the flash off and the flag false keeps the two in step from the start.
        this.lightOn = false;
        this.qrcodeView.closeFlashlight();
        this.updateLightState();
        // The camera permission callback restarts the camera and recognition; request code 7001
        // keeps it apart from the album request (7002).
        askPm(LbPmUtil.PM_CAMERA, 7001, new LbPmTips("二维码扫描", "存储,相机", "用于采集二维码信息"), (aBoolean) -> {
            resumeScan(aBoolean);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.qrcodeView.startCamera();
        // Paired with stopCamera() in onStop, so every visible period starts and stops the view once.
        this.qrcodeView.startSpotAndShowRect();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view before the base class tears the activity down.
        this.qrcodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        this.qrcodeView.stopCamera();
        super.onStop();
    }
    //</editor-fold>

    //<editor-fold desc="IBaseView">
    /**
     * 继续识别二维码
     */
    @Override
    public void continueScan() {
        // Only re-arms recognition and leaves the camera as it is, so it is meant for a screen
        // that is still visible and scanning.
        this.qrcodeView.startSpot();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful album picks are handled here; everything else goes to the base class.
        if (resultCode == Activity.RESULT_OK && requestCode == 40000) {
            List<String> sdcardFilePathList = Matisse.obtainPathResult(data);
            String sdcardFilePath = "";
            if (sdcardFilePathList != null && !sdcardFilePathList.isEmpty()) {
                // Takes the first non-blank path, so ["", "a.jpg"] yields "a.jpg"; a null or empty
                // list leaves "" and leads to the toast below.
                for (String item : sdcardFilePathList) {
                    if (LbStrUtil.isNotBlank(item)) {
                        sdcardFilePath = item;
                        break;
                    }
                }
            }
            if (LbStrUtil.isNotBlank(sdcardFilePath)) {
                // The decoded text comes back through onScanQRCodeSuccess, just like a camera
                // scan.
                this.qrcodeView.decodeQRCode(sdcardFilePath);
            } else {
                AL_DialogUtil.showToast("无效的图片路径");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    //</editor-fold>

    //<editor-fold desc="IClickView">
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bl_iha_left_img_layout) {
            this.killMyself();
            AL_AppUtil.startGoToLastActivityAnim(this.getBindActivity());
        } else if (v.getId() == R.id.bmp_aq_operate_light_layout) {
            // The hardware call comes before the flag flip, so lightOn still holds the old state
            // when choosing open or close.
            if (this.lightOn) {
                this.qrcodeView.closeFlashlight();
            } else {
                this.qrcodeView.openFlashlight();
            }
            this.lightOn = !this.lightOn;
            this.updateLightState();
        } else if (v.getId() == R.id.bmp_aq_operate_album_layout) {
            // Opening the album is also gated on the camera permission, under its own request code
            // 7002.
            askPm(LbPmUtil.PM_CAMERA, 7002, new LbPmTips("选择图片", "存储,相机"), (aBoolean) -> {
                openAlbum(aBoolean);
            });
        }
    }
    //</editor-fold>

    //<editor-fold desc="QRCodeView.Delegate">
    @Override
    public void onScanQRCodeSuccess(String s) {
        this.vibrate2();    //震动
        // Blank text shows a toast and re-arms scanning instead of routing.
        if (LbStrUtil.isNotBlank(s)) {
            this.handleScanResult(s);
        } else {
            AL_DialogUtil.showToast("识别失败,未获取到信息");
            this.continueScan();
        }
    }

    /**
     * 设置扫描框的显示文字
     *
     * @param isDark 环境亮度是否偏暗
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Switches the scan box tip between the dark-scene and normal strings each time the view
        // reports a change in brightness.
        this.qrcodeView.getScanBoxView().setTipText(LbStrUtil.getResStr(isDark ? R.string.bl_tips_qrcode_scanbox_dark : R.string.bl_tips_qrcode_scanbox));
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // No retry is made: the camera error is only shown and logged.
        AL_DialogUtil.showToast("识别失败,相机异常");
        LbLogUtil.i("识别失败,相机异常");
    }
    //</editor-fold>
}
