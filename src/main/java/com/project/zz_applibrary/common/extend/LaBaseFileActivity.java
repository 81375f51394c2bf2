/*
 * Provides an abstract activity base that takes a photo, picks album media or picks a file, and
 * reports the chosen local paths through onFileResult. Each entry method stores its request code
 * and config in fields and asks for permissions through askPm. Only from that callback does it
 * open GalleryFinal's camera, the Matisse picker or the system file chooser. Camera shots return
 * through the GalleryFinal callbacks and may detour through IMGEditActivity under the same request
 * code. Album, edited-photo and file results come back through onActivityResult, which matches the
 * stored request codes to choose a branch, while watermarking and video compression run
 * asynchronously and also end in onFileResult.
 */
package com.project.zz_applibrary.common.extend;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.jess.arms.mvp.IPresenter;
import com.project.zz_applibrary.common.config.LaFileConfig;
import com.project.zz_applibrary.common.config.LaPhotoAlbumConfig;
import com.project.zz_applibrary.common.config.LaPhotoCameraConfig;
import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.project.zz_applibrary.thirdapi.util.LaMatisseUtil;
import com.project.zz_applibrary.util.LaVideoUtil;
import com.project.zz_applibrary.util.LaWaterMaskUtil;
import com.project.zz_baselibrary.common.callback.LbHandleCallBack;
import com.project.zz_baselibrary.common.extend.BL_Activity;
import com.project.zz_baselibrary.common.util.LbChooseUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;
import com.project.zz_image_edit.IMGEditActivity;
import com.zhihu.matisse.Matisse;

import lib.log.core.AppRoot;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements GalleryFinal's result callback so that openCamera can pass this activity as the
 * receiver of the capture result.
 */
public abstract class LaBaseFileActivity<P extends IPresenter> extends BL_Activity<P> implements GalleryFinal.OnHanlderResultCallback{

    /**
     * Each RESULT_CANCELED call in this class passes a null list, so implementations must check
     * resultCode before reading the paths.
     */
    protected abstract void onFileResult(final int requestCode, final int resultCode, List<String> fileList);

    /**
     * Kept after openCamera returns, because the capture and edit results arrive later and still
     * need its flags and its edit save path.
     */
    private LaPhotoCameraConfig cameraConfig;

    private LaPhotoAlbumConfig albumConfig;

    private LaFileConfig fileConfig;

    /**
     * The three request codes start at -1 and are overwritten by each open or choose call.
     * onActivityResult compares against them in album, camera, file order, so if two are equal the
     * album branch wins.
     */
    private int requestCodeCamera = -1;

    private int requestCodeAlbum = -1;

    private int requestCodeFile = -1;

    @Override
    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    public abstract void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent);


    /**
     * Converts GalleryFinal results to a path list, dropping null entries and blank paths; null or
     * empty input yields a new empty list, never null.
     */
    private List<String> transform(List<PhotoInfo> photoList){
        List<String> pathList = new ArrayList<>();

        if (photoList == null) {
            return pathList;
        }

        if (photoList.size() <= 0) {
            return pathList;
        }

        for (PhotoInfo photo : photoList) {
            if (photo == null) {
                continue;
            }
            if (LbStrUtil.isBlank(photo.getPhotoPath())) {
                continue;
            }
            pathList.add(photo.getPhotoPath());
        }

        return pathList;
    }

    /**
     * 拍照
     * @param requestCodeCamera 请求码
     */
    public void openCamera(int requestCodeCamera) {
        // Uses a default config with no editing and no watermark, so askPm gets LbPmUtil.PM_CAMERA
        // alone.
        openCamera(requestCodeCamera, new LaPhotoCameraConfig());
    }

    /**
     * 拍照
     * @param requestCodeCamera 请求码
     * @param cameraConfig 拍照配置
     */
    public void openCamera(int requestCodeCamera, LaPhotoCameraConfig cameraConfig) {
        // Stored before askPm because the permission callback and the later capture result read
        // these fields, not the parameters.
        this.requestCodeCamera = requestCodeCamera;
        this.cameraConfig = cameraConfig;

        boolean needLocation = false;
        // A watermark needs location, so the permission set is widened; image editing alone does
        // not change it.
        if (cameraConfig != null && cameraConfig.isAddWaterMask()) {
            needLocation = true;
        }else {
            needLocation = false;
        }

        // The askPm callback ignores its integer argument and reads requestCodeCamera from the
        // field when it runs, so another openCamera call made before it fires changes which code
        // the capture uses.
        askPm(needLocation ? LbPmUtil.mergePm(LbPmUtil.PM_CAMERA, LbPmUtil.PM_LOCATION) : LbPmUtil.PM_CAMERA, 7010
                , needLocation ? new LbPmTips("\u62cd\u7167","\u5b58\u50a8,\u76f8\u673a,\u5b9a\u4f4d","\u7528\u4e8e\u62cd\u7167\u5e76\u6dfb\u52a0\u5b9a\u4f4d\u6c34\u5370") : new LbPmTips("\u62cd\u7167","\u5b58\u50a8,\u76f8\u673a")
                , integer -> {
            // Passes this activity as the handler, so the shot comes back through onHanlderSuccess
            // or onHanlderFailure.
            GalleryFinal.openCamera(LaBaseFileActivity.this.requestCodeCamera, LaBaseFileActivity.this);
        });
    }

    /**
     * 选择相片
     * @param requestCodeAlbum 请求码
     */
    public void choosePicture(int requestCodeAlbum){
        choosePicture(requestCodeAlbum, new LaPhotoAlbumConfig());
    }

    /**
     * 选择相片
     * @param requestCodeAlbum 请求码
     * @param albumConfig 配置
     */
    public void choosePicture(int requestCodeAlbum, LaPhotoAlbumConfig albumConfig){
        this.requestCodeAlbum = requestCodeAlbum;
        this.albumConfig = albumConfig;

        askPm(LbPmUtil.PM_CAMERA, 7011
                , new LbPmTips("\u9009\u62e9\u56fe\u7247","\u5b58\u50a8,\u76f8\u673a")
                , integer -> {
            // Falls back to a default LaMatisseConfig when the stored album config or its inner
            // config is null; the selection is read back in the requestCodeAlbum branch of
            // onActivityResult.
            LaMatisseUtil.gotoChoosePicture(getBindActivity()
                    , LaBaseFileActivity.this.albumConfig == null || LaBaseFileActivity.this.albumConfig.getConfig() == null ? new LaMatisseConfig() : LaBaseFileActivity.this.albumConfig.getConfig(), LaBaseFileActivity.this.requestCodeAlbum);
        });
    }

    /**
     * 选择文件
     * @param requestCodeFile 请求码
     */
    public void chooseFile(int requestCodeFile){
        chooseFile(requestCodeFile, new LaFileConfig());
    }

    /**
     * 选择文件
     * @param requestCodeFile 请求码
     * @param fileConfig 配置
     */
    public void chooseFile(int requestCodeFile, LaFileConfig fileConfig){
        this.requestCodeFile = requestCodeFile;
        this.fileConfig = fileConfig;

        askPm(LbPmUtil.PM_EXTERNAL, 7012
                , new LbPmTips("\u9009\u62e9\u56fe\u7247","\u5b58\u50a8")
                , integer -> {
            // A null config or null MIME array falls back to the wildcard array, matching
            // LaFileConfig's default constructor; an empty array is passed on as it is.
            AL_FileUtil.goChooseFile(getBindActivity(), LaBaseFileActivity.this.requestCodeFile, LaBaseFileActivity.this.fileConfig == null || LaBaseFileActivity.this.fileConfig.getMimeTypes() == null ? new String[]{"*/*"}: LaBaseFileActivity.this.fileConfig.getMimeTypes());
        });
    }

    /**
     * 添加水印
     * @param requestCode 请求码
     * @param pathList 图片路径
     */
    private void addWaterMask(final int requestCode, List<String> pathList){
        // Loading is shown before the asynchronous watermark call and hidden in both callbacks; a
        // null or empty output list counts as failure and is logged, then reported as
        // RESULT_CANCELED.
        showLoading();
        LaWaterMaskUtil.addWaterMask(pathList, fileUrlList -> {
            hideLoading();
            if (fileUrlList != null && fileUrlList.size() > 0) {
                onFileResult(requestCode, Activity.RESULT_OK, fileUrlList);
            }else {
                AppRoot.logError("LaBaseFileActivity\u56fe\u7247\u6dfb\u52a0\u6c34\u5370\u5931\u8d25...",new Throwable("\u672a\u627e\u5230\u5bf9\u5e94\u7684\u6587\u4ef6"));
                onFileResult(requestCode, Activity.RESULT_CANCELED, null);
            }
        }, error -> {
            hideLoading();
            AppRoot.logError("LaBaseFileActivity\u56fe\u7247\u6dfb\u52a0\u6c34\u5370\u5931\u8d25...",error);
            onFileResult(requestCode, Activity.RESULT_CANCELED, null);
        });
    }

    /**
     * 添加水印(仅时间戳)
     * @param requestCode 请求码
     * @param pathList 图片路径
     */
    private void addWaterMaskTime(final int requestCode, List<String> pathList){
        // Same flow as addWaterMask but through LaWaterMaskUtil.addWaterMaskTime, chosen when the
        // config's type code is WATER_MASK_TYPE_TIME.
        showLoading();
        LaWaterMaskUtil.addWaterMaskTime(pathList, fileUrlList -> {
            hideLoading();
            if (fileUrlList != null && fileUrlList.size() > 0) {
                onFileResult(requestCode, Activity.RESULT_OK, fileUrlList);
            }else {
                AppRoot.logError("LaBaseFileActivity\u56fe\u7247\u6dfb\u52a0\u6c34\u5370(\u65f6\u95f4\u6233)\u5931\u8d25...",new Throwable("\u672a\u627e\u5230\u5bf9\u5e94\u7684\u6587\u4ef6"));
                onFileResult(requestCode, Activity.RESULT_CANCELED, null);
            }
        }, error -> {
            hideLoading();
            AppRoot.logError("LaBaseFileActivity\u56fe\u7247\u6dfb\u52a0\u6c34\u5370(\u65f6\u95f4\u6233)\u5931\u8d25...",error);
            onFileResult(requestCode, Activity.RESULT_CANCELED, null);
        });
    }


    /**
     * 压缩视频
     * @param requestCode 请求码
     * @param totalVideoList 所有选择的文件 (包含规格合格和不合格的)
     * @param outLimitVideoList 规格不合格的视频文件
     */
    private void compressVideo(final int requestCode, final List<String> totalVideoList, List<String> outLimitVideoList){
        // With nothing to compress, the full list is returned at once; otherwise a progress dialog
        // starts at 0 of outLimitVideoList.size() and the callbacks below drive it.
        if (outLimitVideoList == null || outLimitVideoList.isEmpty()) {
            // 无需压缩视频
            onFileResult(requestCode, Activity.RESULT_OK, totalVideoList);
        }else {
            // 存在规格不合格的视频需要压缩
            showProgressDialog("\u89c6\u9891\u538b\u7f29\u4e2d", 0, outLimitVideoList.size(), 0f);
            // Only the out-of-limit paths are compressed. onSuccess edits totalVideoList in place,
            // so onComplete reports it with the compressed paths substituted.
            LaVideoUtil.compressAsync(outLimitVideoList, outLimitVideoList.size(), new LbHandleCallBack<String>() {
                /**
                 * 批量处理结束
                 */
                @Override
                public void onComplete() {
                    hideProgressDialog();

                    // onSuccess pairs each removal with an insertion and so never shrinks
                    // totalVideoList, which means this reports RESULT_OK whenever the caller
                    // passed a non-empty list.
                    if (totalVideoList != null && !totalVideoList.isEmpty()) {
                        onFileResult(requestCode, Activity.RESULT_OK, totalVideoList);
                    }else {
                        onFileResult(requestCode, Activity.RESULT_CANCELED, null);
                    }
                }

                /**
                 * 批量处理失败
                 */
                @Override
                public void onError(Throwable error) {
                    hideProgressDialog();
                    // Shows the error's message when it is non-blank, otherwise a fixed fallback
                    // text, then reports cancellation.
                    showMessage(error != null && LbStrUtil.isNotBlank(error.getMessage()) ? LbStrUtil.toValidStr(error.getMessage()) : "\u89c6\u9891\u538b\u7f29\u5931\u8d25");
                    onFileResult(requestCode, Activity.RESULT_CANCELED, null);
                }

                /**
                 * 处理进度回调
                 */
                @Override
                public void onProgress(int index, int total, float percent) {
                    // percent is multiplied by 100 before display, so a callback value of 0.5 is
                    // passed as 50.
                    showProgressDialog("\u89c6\u9891\u538b\u7f29\u4e2d", index, total, percent * 100);
                }

                /**
                 * 单个处理结束回调
                 * @param originPath 压缩前的文件路径
                 * @param dstPath 压缩后的文件路径
                 */
                @Override
                public void onSuccess(String originPath, String dstPath) {
                    if (totalVideoList == null || totalVideoList.isEmpty()) {
                        return;
                    }

                    if (LbStrUtil.isBlank(originPath) || LbStrUtil.isBlank(dstPath)) {
                        return;
                    }

                    // Collects every index holding originPath, so a path selected twice is
                    // replaced at each position; with [a, b, a] and originPath a, indices 0 and 2
                    // both become dstPath.
                    Set<Integer> indexSet = new HashSet<>();
                    for (int i = 0; i < totalVideoList.size(); i++) {
                        if (originPath.equals(totalVideoList.get(i))) {
                            indexSet.add(i);
                        }
                    }

                    for (Integer p : indexSet) {
                        // Skips out-of-range indices. The (int) cast below makes remove drop by
                        // position rather than search for an Integer value, and re-inserting at
                        // the same index keeps the list's size and order.
                        if (p == null || p < 0 || p > totalVideoList.size() - 1) {
                            continue;
                        }
                        // 用压缩后的文件路径替换压缩前的文件路径
                        totalVideoList.remove((int)p);
                        totalVideoList.add(p, dstPath);
                    }
                }
            });
        }
    }

    @Override
    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
        if (resultList == null || resultList.size() <= 0) {
            AppRoot.logError("LaBaseFileActivity\u62cd\u7167\u83b7\u53d6\u56fe\u7247\u5931\u8d25...",new Throwable("\u672a\u627e\u5230\u5bf9\u5e94\u7684\u6587\u4ef6"));
            onFileResult(requestCode, Activity.RESULT_CANCELED, null);
        }else {
            // 获取到拍照的图片
            if (cameraConfig != null && cameraConfig.isImgEdit()) {
                // 需要编辑图片
                Intent intent = new Intent(getBindActivity(), IMGEditActivity.class);
                // Only the first captured photo is edited; any other entries in resultList are not
                // used on this branch.
                intent.putExtra("IMAGE_IN_PATH", resultList.get(0).getPhotoPath());
                // The save path is built from the photo's file name and stored in cameraConfig, so
                // the camera branch of onActivityResult can find the edited file.
                cameraConfig.setImgEditSavePath(AL_FileUtil.getDownPublicFile(getBindActivity(),AL_FileUtil.getFileName(resultList.get(0).getPhotoPath()),true));
                intent.putExtra("IMAGE_SAVE_PATH", cameraConfig.getImgEditSavePath());
                // Reuses the camera request code, so the editor's RESULT_OK lands in the
                // requestCodeCamera branch of onActivityResult; editing therefore happens before
                // any watermark.
                startActivityForResult(intent, requestCode);
            }else {
                // 无需编辑图片
                if (cameraConfig != null && cameraConfig.isAddWaterMask()) {
                    // 需要添加水印
                    if (cameraConfig.getWaterMaskTypeCode() == LaPhotoCameraConfig.WATER_MASK_TYPE_TIME) {
                        // Only WATER_MASK_TYPE_TIME selects the timestamp watermark; any other
                        // code, WATER_MASK_TYPE_DEFAULT included, takes the default watermark.
                        addWaterMaskTime(requestCode, transform(resultList));
                    }else {
                        addWaterMask(requestCode, transform(resultList));
                    }
                }else {
                    // 无需添加水印
                    onFileResult(requestCode, Activity.RESULT_OK, transform(resultList));
                }
            }
        }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
        // GalleryFinal failures carry only a message, which is wrapped in a Throwable for logging.
        AppRoot.logError("LaBaseFileActivity\u62cd\u7167\u83b7\u53d6\u56fe\u7247\u5931\u8d25...",new Throwable(errorMsg));
        onFileResult(requestCode, Activity.RESULT_CANCELED, null);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Branches run only for RESULT_OK. Any other result code, or an unmatched request code,
        // goes to the superclass, so a cancelled picker or editor does not reach onFileResult
        // here.
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodeAlbum) {
            // 相册选择完成
            final List<String> pathList = Matisse.obtainPathResult(data);
            if (pathList == null || pathList.isEmpty()) {
                // 未找到有效的文件
                onFileResult(requestCode, Activity.RESULT_CANCELED, null);
            }else {
                // 检查视频的时长是否符合要求
                if (!LaVideoUtil.isInLimitDuration(pathList)) {
                    // 存在异常的视频文件
                    showMessage(String.format("\u5b58\u5728\u5f02\u5e38\u7684\u89c6\u9891\u6587\u4ef6(\u89c6\u9891\u65f6\u957f\u4e0d\u80fd\u8d85\u8fc7%s\u5206\u949f)",LaVideoUtil.getVideoLimitDuration() / 60));
                    // When LaVideoUtil.isInLimitDuration rejects the list, the whole selection is
                    // cancelled, not only the offending files; the limit in the message is
                    // getVideoLimitDuration() divided by 60.
                    onFileResult(requestCode, Activity.RESULT_CANCELED, null);
                }else {
                    // 执行至此处说明所有的视频文件时长都合规
                    // 检查所有的视频文件规格是否合格
                    final List<String> outLimitVideoList = LaVideoUtil.getOutLimitQualityList(pathList);
                    // resultCode is RESULT_OK on this branch; otherwise pathList goes to
                    // compressVideo as the total list and is updated in place with the compressed
                    // paths.
                    if (outLimitVideoList == null || outLimitVideoList.isEmpty()) {
                        // 无需压缩视频
                        onFileResult(requestCode, resultCode, pathList);
                    }else {
                        // 执行至此处说明存在规格不合格的视频文件
                        compressVideo(requestCode, pathList, outLimitVideoList);
                    }
                }
            }
        }else if (resultCode == Activity.RESULT_OK && requestCode == requestCodeCamera) {
            // 图片编辑完成
            if (cameraConfig == null || LbStrUtil.isBlank(cameraConfig.getImgEditSavePath())) {
                // 没有编辑后的图片
                onFileResult(requestCode, Activity.RESULT_CANCELED, null);
            }else {
                // 判断是否需要添加水印
                if (cameraConfig.isAddWaterMask()) {
                    // 需要添加水印
                    if (cameraConfig.getWaterMaskTypeCode() == LaPhotoCameraConfig.WATER_MASK_TYPE_TIME) {
                        // Same type-code dispatch as in onHanlderSuccess, applied to the single
                        // edited file.
                        addWaterMaskTime(requestCode, LbChooseUtil.toList(cameraConfig.getImgEditSavePath()));
                    }else {
                        addWaterMask(requestCode, LbChooseUtil.toList(cameraConfig.getImgEditSavePath()));
                    }
                }else {
                    // The edited file is returned as a one-element list built from the stored save
                    // path, not from the editor's result Intent.
                    onFileResult(requestCode, Activity.RESULT_OK, LbChooseUtil.toList(cameraConfig.getImgEditSavePath()));
                }
            }
        }else if (resultCode == Activity.RESULT_OK && requestCode == requestCodeFile) {
            // 文件管理器返回了一个文件
            Uri uri = data.getData();
            String path = "";
            if (uri != null) {
                // Only the single Uri from getData is used; AL_FileUtil turns it into an absolute
                // path, and a path that isNotBlank rejects is reported as RESULT_CANCELED.
                path = AL_FileUtil.getFileAbsolutePath(uri);
            }

            if (LbStrUtil.isNotBlank(path)) {
                onFileResult(requestCode, resultCode, LbChooseUtil.toList(path));
            }else {
                onFileResult(requestCode, Activity.RESULT_CANCELED, null);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
