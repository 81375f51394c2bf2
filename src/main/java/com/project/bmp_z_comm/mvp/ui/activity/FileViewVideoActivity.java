/*
 * Plays a local video file in a VideoView, with a still frame of the video shown as a tap-to-play
 * cover until the user starts playback. initData reads the intent, wires the player's prepared and
 * completion listeners and the cover click, sets the title bar, then asks for storage permission;
 * the callback either loads the local file or asks the presenter to download it. onAcceptSuccess
 * sets the video URI and loads the cover frame, or shows a disabled placeholder when there is no
 * path. Tapping the cover hides it and starts playback, and when playback ends the cover returns
 * and the position rewinds to zero. Once the player reports a video size, the view is resized to
 * fit its container.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.ReformResultView;
import com.project.bmp_z_comm.di.component.DaggerFileViewSinComponent;
import com.project.bmp_z_comm.mvp.presenter.FileViewSinPresenter;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.inject.Inject;

public class FileViewVideoActivity extends BL_Activity<FileViewSinPresenter> implements ReformResultView {
    /**
     * Injected by the component in setupActivityComponent; parseIntent fills it in place through
     * init rather than replacing it.
     */
    @Inject
    LaFilePojo filePojo;

    private LinearLayout rootLayout, leftLayout, centerTitleLayout, videoViewLayout;
    private ImageView leftImage, previewImage, previewTips;
    private TextView titleText;
    private VideoView videoView;
    private RelativeLayout previewLayout;

    // 参数类
    private String tenantId = "";
    /**
     * Base options for previewImage: the no-file placeholder applies them directly, and
     * loadPreviewFrame works on a clone. Being final, they are built in the instance initializer,
     * before any lifecycle method runs.
     */
    private final RequestOptions requestOptions;

    // ================================== activity override or init method Start ==================================

    {
        // 缩略图加载配置
        requestOptions = new RequestOptions()
                .error(R.drawable.bl_image_none) // 错误占位图
                .placeholder(R.drawable.bl_image_none) // 加载中占位图
                .skipMemoryCache(true) // 设置无内存缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL); // 磁盘缓存策略
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_activity_file_view_video;
    }

    @Override
    protected void initView() {
        rootLayout = findViewById(R.id.bl_iha_layout);
        leftLayout = findViewById(R.id.bl_iha_left_img_layout);
        leftImage = findViewById(R.id.bl_iha_left_img);
        centerTitleLayout = findViewById(R.id.bl_iha_center_title_layout);
        titleText = findViewById(R.id.bl_iha_center_title);

        videoViewLayout = findViewById(R.id.bmp_comm_fvv_videoview_layout);
        videoView = findViewById(R.id.bmp_comm_fvv_videoview);

        previewLayout = findViewById(R.id.bmp_comm_fvv_preview_layout);
        previewImage = findViewById(R.id.bmp_comm_fvv_preview);
        previewTips = findViewById(R.id.bmp_comm_fvv_preview_tips);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 根布局设置沉浸式导航栏
        ImmersionBar.with(this).titleBar(R.id.bl_iha_layout).statusBarDarkFont(false).init();

        // 解析Intent获取数据
        parseIntent();

        // 设置播放器监听（准备/结束）
        setPlayerListeners();

        // 绑定预览层点击事件
        bindPreviewClick();

        // 标题栏核心配置
        leftLayout.setVisibility(View.VISIBLE);
        leftLayout.setOnClickListener(this);
        leftImage.setImageResource(R.mipmap.bl_icon_left_back);

        centerTitleLayout.setVisibility(View.VISIBLE);
        // The title is always the fixed bl_file_view string; this viewer reads no title extra.
        titleText.setText(R.string.bl_file_view);

        // The lambda passes the permission result on, but onStoragePermissionResult chooses
        // between local load and download from the file's state, not from res.
        askPm(LbPmUtil.PM_EXTERNAL, 7001,
                new LbPmTips("文件预览", "存储"), res -> onStoragePermissionResult(res));
    }

    // ================================== activity override or init method End ====================================

    // ================================== self method Start ====================================

    // 解析Intent
    private void parseIntent() {
        if(getIntent()==null) {
            return;
        }
        if(getIntent().hasExtra("bl_tenant_id")) {
            tenantId = LbStrUtil.toValidStr(getIntent().getStringExtra("bl_tenant_id"));
        }
        // The pojo is taken only when the extra exists and is a LaFilePojo; anything else under
        // that key is ignored and filePojo stays as injected.
        if(getIntent().hasExtra("bl_page_pojo") && getIntent().getSerializableExtra("bl_page_pojo")!=null
                && getIntent().getSerializableExtra("bl_page_pojo") instanceof LaFilePojo) {
            LaFilePojo passed = (LaFilePojo) getIntent().getSerializableExtra("bl_page_pojo");
            filePojo.init(passed);
        }
    }

    // 绑定预览层点击事件
    private void bindPreviewClick() {
        previewLayout.setOnClickListener(this);
    }

    // 设置播放器监听（准备/结束）
    private void setPlayerListeners() {
        // 设置准备好后的回调
        videoView.setOnPreparedListener(player -> {
            // Only a size-change listener is registered here; the actual resizing waits until the
            // player reports the video's dimensions.
            onPrepared(player);
        });

        // 播放结束
        videoView.setOnCompletionListener(this::onPlaybackCompleted);
    }

    // 加载本地文件 or 远程文件
    private void onStoragePermissionResult(int res) {
        // A null pojo or one without a valid local file goes to the download branch; with
        // mPresenter null nothing is loaded.
        if(null!=filePojo&&filePojo.isFileLocalValid()) {
            onAcceptSuccess();
        } else {
            if(null!=mPresenter) {
                mPresenter.downloadNetFile(0, false);
            }
        }
    }

    // 【自适应不同屏幕和自动拉伸】调整视频窗口大小
    private void adjustVideoSize(MediaPlayer player, int videoWidth, int videoHeight) {
        // 视频原始比例
        float videoProportion = 0.0f;
        // 获取容器窗口的大小
        int windowWidth, windowHeight;

        // A zero height leaves videoProportion at 0; the same guard protects windowProportion
        // below, so neither division is by zero.
        if (videoHeight != 0) {
            videoProportion = (float) videoWidth / (float) videoHeight;
        }

        // The container's current size is read, which is 0 for both sides before it has been laid
        // out.
        windowWidth = videoViewLayout.getWidth();
        windowHeight = videoViewLayout.getHeight();

        float windowProportion = 0.0f;
        if (windowHeight != 0) {
            windowProportion = (float) windowWidth / (float) windowHeight;
        }

        int finalW = 0, finalH = 0;
        // Fits the video inside the container while keeping its aspect ratio: a relatively wider
        // video fills the width, a taller one fills the height. Example: 1920x1080 (about 1.78) in
        // a 1080x1920 window (0.5625) gives 1080x607, since 1080/1.78 truncates to 607; 720x1280
        // (0.5625) in 1080x1600 (0.675) gives 900x1600.
        if (videoProportion >= windowProportion) {
            finalW = windowWidth;
            // When both ratios are 0 this branch still runs, so the width takes the window width
            // and the height stays 0.
            if (0 != videoProportion) {
                finalH = (int) (windowWidth / videoProportion);
            }
        } else {
            // A zero video ratio with a nonzero window ratio lands here and gives width 0.
            finalH = windowHeight;
            finalW = (int) (windowHeight * videoProportion);
        }

        // 更新VideoView布局参数
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        layoutParams.width = finalW;
        layoutParams.height = finalH;
        // Setting the params again makes the view lay itself out at the computed size.
        videoView.setLayoutParams(layoutParams);
    }

    // 播放器准备完成，设置视频自适应
    private void onPrepared(MediaPlayer player) {
        // The listener is attached to the MediaPlayer passed to onPrepared, so it reacts to that
        // player's size reports.
        player.setOnVideoSizeChangedListener((player1, videoWidth, videoHeight) -> {
            adjustVideoSize(player1, videoWidth, videoHeight);
        });
    }

    // 播放结束
    private void onPlaybackCompleted(MediaPlayer player) {
        // Bringing the cover back with its tip lets the user tap to replay; previewImage still
        // holds the frame loaded earlier.
        previewLayout.setVisibility(View.VISIBLE);
        previewTips.setVisibility(View.VISIBLE);

        // 重置进度到0，再次点击从头播放
        videoView.seekTo(0);
    }

    // 加载预览帧
    private void loadPreviewFrame() {
        // Re-enables the cover in case the no-file branch disabled it, then shows it with its tip.
        previewLayout.setEnabled(true);
        previewLayout.setVisibility(View.VISIBLE);
        previewTips.setVisibility(View.VISIBLE);

        // The chained setters change the options object they are called on, so cloning keeps
        // requestOptions, also used by the no-file branch, free of the frame and transform
        // settings. frame(1L) asks for the frame at 1 microsecond, and OPTION_CLOSEST takes the
        // frame nearest that time rather than the nearest sync frame.
        RequestOptions videoRequestOptions = requestOptions.clone();
        // 设置使用VideoDecoder解析视频帧
        videoRequestOptions = videoRequestOptions.frame(1L).set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // 设置自定义Transform
        BitmapTransformation bitmapTransformation = new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // The package name plus a fixed tag goes into the disk cache key, so frames
                    // stored with this transform are keyed apart from untransformed ones.
                    messageDigest.update((getBindActivity().getPackageName() + "RotateTransform")
                            .getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool,
                                       @NonNull Bitmap toTransform,
                                       int outWidth,
                                       int outHeight) {
                // Returns the bitmap unchanged, so the transform only changes the cache key.
                return toTransform;
            }
        };
        videoRequestOptions = videoRequestOptions.transform(bitmapTransformation);
        // 加载视频预览帧
        Glide.with(getBindActivity()).load(filePojo.getFileLocalPath())
                .apply(videoRequestOptions)
                .into(previewImage);
    }

    // ================================== self method End ======================================

    // ================================== response method Start ====================================

    @Override
    public void onAcceptSuccess() {
        // A null pojo or a blank local path counts as no attachment.
        if(null!=filePojo&&!LbStrUtil.isBlank(filePojo.getFileLocalPath())) {
            // 设置文件路径
            videoView.setVideoURI(Uri.parse(LbStrUtil.toValidStr(filePojo.getFileLocalPath())));
            loadPreviewFrame();
        } else {
            //无附件
            previewLayout.setEnabled(false);
            // The cover is disabled just above, so it stays visible but ignores taps and
            // videoView.start() is never reached without a URI; the tip is hidden.
            previewLayout.setVisibility(View.VISIBLE);
            previewTips.setVisibility(View.GONE);
            // 加载默认不可用图片
            Glide.with(getBindActivity()).load(R.drawable.bl_image_none)
                    .apply(requestOptions).into(previewImage);
        }
    }

    @Override
    public void onAcceptFailed() {
    }

    @Override
    public void onClick(View view) {
        // Back closes the viewer; tapping the cover hides it and plays from the current position,
        // which onPlaybackCompleted resets to 0 after a full play.
        if(view.getId() == R.id.bl_iha_left_img_layout) {
            finish();
        } else if(view.getId() == R.id.bmp_comm_fvv_preview_layout) {
            previewLayout.setVisibility(View.GONE);
            // 开始播放
            videoView.start();
        }
    }

    // ================================== response method End ====================================

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 【重要】释放 VideoView 资源
        videoView.stopPlayback();
        // Clearing the listeners removes the view's references to this activity's callbacks before
        // the field is dropped.
        videoView.setOnCompletionListener(null);
        videoView.setOnPreparedListener(null);
        videoView = null;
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
                .injectVideo(this);
    }
}
