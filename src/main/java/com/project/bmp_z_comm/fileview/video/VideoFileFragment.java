/*
 * Shows one video file as a tappable preview frame over a VideoView that plays the file from its
 * local path. initView finds the views, then initData attaches the click and player listeners and
 * calls loadData. loadData uses the local copy when the file reports it valid, and otherwise
 * passes the file to the presenter's openFile. onSaveSuccess, a FollowView callback, sets the
 * video URI and loads the preview, or shows a placeholder when there is no local path. Tapping the
 * preview hides it and starts playback, completion brings it back, and each size report rescales
 * the VideoView to fit its container.
 */
package com.project.bmp_z_comm.fileview.video;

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
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.FollowView;
import com.project.bmp_z_comm.di.component.FileViewBaseComponentImpl;
import com.project.bmp_z_comm.mvp.presenter.FileViewBasePresenter;
import com.project.zz_applibrary.pojo.LaFilePojo;
import com.project.zz_baselibrary.common.extend.BL_Fragment;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.BL_MessageEvent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import com.project.zz_baselibrary.common.BL_Configure;

// 视频文件
public class VideoFileFragment extends BL_Fragment<FileViewBasePresenter> implements FollowView {
    LaFilePojo file;
    private String pageName = "bl_page_view";
    /**
     * Base Glide options for both the placeholder and the preview. They are built once in the
     * constructor and cloned before the video-frame settings are added, so this base stays
     * unchanged.
     */
    private final RequestOptions requestOptions;

    private LinearLayout videoViewLayout;
    private VideoView videoView;
    private RelativeLayout previewLayout;
    private ImageView previewImage;
    private ImageView previewTips;

    public VideoFileFragment() {
        // One drawable serves as both placeholder and error image; the memory cache is skipped
        // while all kinds of results are kept on disk.
        requestOptions = new RequestOptions()
                .error(R.drawable.bl_image_none).placeholder(R.drawable.bl_image_none)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    // 加载预览图片
    private void loadPreviewImage() {
        // Re-enables the preview tap that onSaveSuccess disables when there is no path, and shows
        // the overlay with its play tip.
        previewLayout.setEnabled(true);
        previewLayout.setVisibility(View.VISIBLE);
        previewTips.setVisibility(View.VISIBLE);

        // 显示预览图片
        RequestOptions options = requestOptions.clone()
                .frameOf(1).set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST).transform(new BitmapTransformation() {
                    // The options above ask for the frame closest to 1 microsecond, which is the
                    // opening frame. This transform returns that frame unchanged and exists so
                    // that its cache key marks these thumbnails.
                    @Override
                    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                        return toTransform;
                    }

                    @Override
                    public void updateDiskCacheKey(MessageDigest messageDigest) {
                        try {
                            // Adds the package name plus a fixed tag to the disk-cache key, so
                            // this transformed result gets its own cache entry; an error here only
                            // prints the stack trace.
                            messageDigest.update((getBindActivity().getPackageName() + "RotateTransform").getBytes(StandardCharsets.UTF_8));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Loads from the local path, which onSaveSuccess has already checked is not blank.
        Glide.with(getBindActivity()).load(file.getFileLocalPath()).apply(options).into(previewImage);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.bmp_comm_fragment_file_view_video;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        bindClickListener();
        bindVideoListeners();
        loadData();
    }

    /**
     * Runs with the inflated layout; initData and the callbacks assume every field set here is
     * present.
     */
    @Override
    protected void initView(View viewBase) {
        videoViewLayout = viewBase.findViewById(R.id.bmp_comm_ffvv_video_view_layout);
        videoView = viewBase.findViewById(R.id.bmp_comm_ffvv_video_view);
        previewLayout = viewBase.findViewById(R.id.bmp_comm_ffvv_preview_layout);
        previewImage = viewBase.findViewById(R.id.bmp_comm_ffvv_preview);
        previewTips = viewBase.findViewById(R.id.bmp_comm_ffvv_preview_tips);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the preview overlay is registered with this listener. Hiding it reveals the
        // VideoView and starts playback from the current position, which is 0 after a completion.
        if (id == R.id.bmp_comm_ffvv_preview_layout) {
            previewLayout.setVisibility(View.GONE);
            videoView.start();
        }
    }

    // 绑定点击事件
    private void bindClickListener() {
        previewLayout.setOnClickListener(this);
    }

    // 绑定视频监听器
    private void bindVideoListeners() {
        // 准备器监听器
        videoView.setOnPreparedListener(this::setupSizeListener);
        // 完成监听器
        videoView.setOnCompletionListener(this::onVideoCompletion);
    }

    // 视频写入准备器监听器：设置尺寸监听器
    private void setupSizeListener(MediaPlayer player) {
        // VideoView hands out its MediaPlayer only through the prepared callback, so the size
        // listener is attached here; every later size report goes to adjustVideoSize.
        player.setOnVideoSizeChangedListener((mediaPlayer, width, height) ->
                adjustVideoSize(mediaPlayer, width, height));
    }

    // 调整视频宽高
    private void adjustVideoSize(MediaPlayer player, int width, int height) {
        // A zero height gives a ratio of 0 instead of dividing by zero; the container ratio is
        // guarded the same way.
        float ratio = height != 0 ? 1.0f * width / height : 0f;

        int containerWidth = videoViewLayout.getWidth();
        int containerHeight = videoViewLayout.getHeight();
        float containerRatio = containerHeight != 0 ? 1.0f * containerWidth / containerHeight : 0f;

        int newWidth;
        int newHeight;
        // Example: a 1920x1080 video (ratio 1.78) in a 1080x1920 container (ratio 0.56) takes this
        // branch, giving width 1080 and height 1080 / 1.78 = 607.
        if (ratio >= containerRatio) {
            newWidth = containerWidth;
            newHeight = (ratio != 0 ? (int) (containerWidth / ratio) : 0);
        } else {
            // Example: a 720x1280 video (ratio 0.5625) in a 1080x1080 container (ratio 1) gives
            // width 1080 * 0.5625 = 607 and height 1080.
            newWidth = (int) (containerHeight * ratio);
            newHeight = containerHeight;
        }

        // Only the VideoView's own size changes; the container keeps its size, so the video sits
        // letterboxed inside it.
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        layoutParams.width = newWidth;
        layoutParams.height = newHeight;
        videoView.setLayoutParams(layoutParams);
    }

    // 加载数据
    private void loadData() {
        // A null file, or one without a valid local copy, goes to the presenter instead.
        if (file != null && file.isFileLocalValid()) {
            onSaveSuccess();
        } else {
            mPresenter.openFile(file, 0, false);
        }
    }

    // 处理视频播放完成事件
    private void onVideoCompletion(MediaPlayer player) {
        // Restoring the overlay and rewinding to 0 lets the next tap replay the video from the
        // start.
        previewLayout.setVisibility(View.VISIBLE);
        previewTips.setVisibility(View.VISIBLE);
        videoView.seekTo(0);
    }

    // mvp: 成功方法
    @Override
    public void onSaveSuccess() {
        // Without a local path nothing can play: the overlay is shown but disabled, the play tip
        // is hidden, and the placeholder image is loaded.
        if (file == null || LbStrUtil.isBlank(file.getFileLocalPath())) {
            previewLayout.setEnabled(false);
            previewLayout.setVisibility(View.VISIBLE);
            previewTips.setVisibility(View.GONE);
            Glide.with(getBindActivity())
                    .load(R.drawable.bl_image_none)
                    .apply(requestOptions)
                    .into(previewImage);
            return;
        }
        // The URI is set before the preview loads, so the player is already set up when the
        // overlay is tapped.
        videoView.setVideoURI(Uri.parse(LbStrUtil.toValidStr(file.getFileLocalPath())));
        loadPreviewImage();
    }

    // mvp: 失败方法
    @Override
    public void onSaveFailure() {

    }

    // bl_fragment_view: 刷新界面
    @Override
    public void setData(@Nullable Object data) {
        // Does nothing until the view exists. Only a BL_MessageEvent whose id equals
        // BL_FRAGMENT_REFRESH_ALL triggers loadData; any other data is dropped.
        if (rootView == null) return;
        if (data == null) return;

        // BL_MessageEvent：消息10100时重新加载数据
        if (data instanceof BL_MessageEvent) {
            if (LbStrUtil.toValidStr(((BL_MessageEvent) data).getMessageId()).equals(BL_Configure.BL_FRAGMENT_REFRESH_ALL)) {
                loadData();
            }
        }
    }

    // 依赖注入
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component with this fragment as its view, then injects
        // this fragment through injectSecond.
        FileViewBaseComponentImpl.builder().appComponent(appComponent).view(this).build().injectSecond(this);
    }

    // 可直接使用的带参初始化器
    public VideoFileFragment withFile(LaFilePojo file, String pageName) {
        // Fluent initializer for a fragment made with the no-argument constructor. Call it before
        // the fragment's view is set up, since loadData reads file.
        this.file = file;
        this.pageName = pageName;
        return this;
    }
}
