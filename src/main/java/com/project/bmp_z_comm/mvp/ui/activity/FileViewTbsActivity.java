/*
 * Shows a document inside an embedded TBS reader view, taking the file description, title and
 * share flag from the launching intent. initData reads the extras, sets up the title bar, then
 * asks for storage permission, and the permission callback either opens the file at once when it
 * already exists locally or asks the presenter to download it. Opening goes through
 * onAcceptSuccess into handleFileInit, which reads the path from filePojo. The right-hand button
 * shares that same local file, and onDestroy stops the reader.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ReformResultView;
import com.project.bmp_z_comm.di.component.DaggerFileViewSinComponent;
import com.project.bmp_z_comm.mvp.presenter.FileViewSinPresenter;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_applibrary.widget.AL_WaterMark;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import javax.inject.Inject;

public class FileViewTbsActivity extends BL_Activity<FileViewSinPresenter> implements ReformResultView, TbsReaderView.ReaderCallback {
    /**
     * Filled by the Dagger component in setupActivityComponent; parseIntent copies the intent's
     * pojo into this instance through init instead of replacing the reference.
     */
    @Inject
    LaFilePojo filePojo;

    private LinearLayout rootLayout, leftLayout, rightLayout, centerTitleLayout;
    private ImageView leftImage, rightImage, rightImage2;
    private TextView titleText;
    private FrameLayout readerLayout;
    private TbsReaderView readerView;

    /**
     * Defaults apply whenever an extra is missing: an empty title falls back to the bl_file_view
     * string and isShare false hides the share button.
     */
    private String pageTitle = "", tenantId = "";
    private boolean isShare = false;

    // ================================== activity override or init method Start ==================================

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_file_view_tbs;
    }

    @Override
    protected void initView() {
        rootLayout = findViewById(R.id.bl_iha_layout);
        leftLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImage = findViewById(R.id.bl_iha_left_img);
        rightLayout = findViewById(R.id.bl_iha_right_img_layout);
        rightImage = findViewById(R.id.bl_iha_right_img);
        rightImage2 = findViewById(R.id.bl_iha_right_img2);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        titleText = findViewById(R.id.bl_iha_center_title);
        readerLayout = findViewById(R.id.bmp_comm_fvt_reader_layout);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 根布局设置沉浸式导航栏
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();

        if (AL_UserUtil.getInstance().isShowWaterMark()) {
            AL_WaterMark.getInstance().show(this, AL_UserUtil.getInstance().getUserPojo(getBindActivity()).getName());
        }

        // 解析Intent获取数据
        parseIntent();

        // 标题栏核心配置
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(this);
        leftImage.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        // For example, a missing or blank bl_page_title leaves pageTitle empty, so the title shows
        // the bl_file_view resource text instead.
        titleText.setText(LbStrUtil.isNotBlank(pageTitle) ? pageTitle : LbStrUtil.getResStr(R.string.bl_file_view));

        // The listener is set even when the layout is hidden, but a GONE view gets no clicks, so
        // sharing is reachable only with bl_is_share true.
        rightLayout.setVisibility(isShare ? View.VISIBLE : View.GONE);
        rightLayout.setOnClickListener(this);

        rightImage.setVisibility(View.GONE);
        rightImage2.setVisibility(View.VISIBLE);
        rightImage2.setImageResource(R.drawable.al_pdf_share);

        // The lambda hands the permission result to onStoragePermissionResult, which chooses
        // between local open and download from the file's state, not from res.
        askPm(LbPmUtil.PM_EXTERNAL, 7001,
                new LbPmTips("文件预览", "存储"), res -> onStoragePermissionResult(res));
    }

    // ================================== activity override or init method End ====================================

    // ================================== self method Start ====================================

    // 解析Intent
    private void parseIntent() {
        // Without an intent every field keeps its default and filePojo stays as injected.
        if (getIntent() == null)
            return;
        if (getIntent().hasExtra("bl_page_title")) {
            pageTitle = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_page_title"));
        }
        if (getIntent().hasExtra("bl_tenant_id")) {
            tenantId = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_tenant_id"));
        }
        if (getIntent().hasExtra("bl_is_share")) {
            isShare = getIntent().getBooleanExtra("bl_is_share", false);
        }
        // The pojo is taken only when the extra exists and is a LaFilePojo; any other serializable
        // under that key is ignored.
        if (getIntent().hasExtra("bl_page_pojo") && getIntent().getSerializableExtra("bl_page_pojo") != null
                && getIntent().getSerializableExtra("bl_page_pojo") instanceof LaFilePojo) {
            LaFilePojo passed = (LaFilePojo) getIntent().getSerializableExtra("bl_page_pojo");
            filePojo.init(passed);
        }
    }

    // 加载本地文件 or 远程文件
    private void onStoragePermissionResult(int res) {
        // A null filePojo, or one without a valid local file, goes to the download branch; if
        // mPresenter is also null nothing is opened.
        if (null != filePojo && filePojo.isFileLocalValid()) {
            onAcceptSuccess();
        } else {
            if (null != mPresenter) {
                mPresenter.downloadNetFile(0, false);
            }
        }
    }

    // 初始化
    private void handleFileInit() {
        // The reader view is created once and reused when onAcceptSuccess runs again.
        if (null == readerView) {
            readerView = new TbsReaderView(this, this);
        }
        // Clearing the container first detaches a reused readerView, since addView fails for a
        // child that already has a parent; -1 is MATCH_PARENT for both sides.
        readerLayout.removeAllViews();
        readerLayout.addView(readerView, new ViewGroup.LayoutParams(-1, -1));

        Bundle bundle = new Bundle();
        bundle.putString("filePath", LbStrUtil.toValidStr(filePojo.getFileLocalPath()));
        bundle.putString("tempPath", getCacheDir().getPath());
        String suffix = AL_FileUtil.getFileSuffix(filePojo.getFileLocalPath());

        // preOpen checks whether the reader handles this suffix; openFile runs only when it
        // returns true, otherwise the container holds an empty reader.
        boolean result = readerView.preOpen(suffix, false);
        if (result) {
            readerView.openFile(bundle);
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {
    }

    // ================================== self method End ======================================

    // ================================== response method Start ====================================

    @Override
    public void onAcceptSuccess() {
        handleFileInit();
    }

    @Override
    public void onAcceptFailed() {
    }

    @Override
    public void onClick(View view) {
        // Back closes the viewer; the share branch sends the file at the pojo's local path.
        if (view.getId() == R.id.bl_iha_left_img_layout) {
            finish();
        } else if (view.getId() == R.id.bl_iha_right_img_layout) {
            // 分享
            AL_FileUtil.shareFile(this, new File(LbStrUtil.toValidStr(filePojo.getFileLocalPath())));
        }
    }

    // ================================== response method End ====================================

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onStop shuts down the reader before the reference is dropped.
        if (null != readerView) {
            readerView.onStop();
        }
        readerView = null;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent activityComponent) {
        // Builds the component from the app component and this view, then fills this activity's
        // @Inject fields, including filePojo.
        DaggerFileViewSinComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(activityComponent)
                .view(this)
                .build()
                .injectTbs(this);
    }
}
