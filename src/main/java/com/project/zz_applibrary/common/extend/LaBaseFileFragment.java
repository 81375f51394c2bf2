/*
 * Picks files for a fragment and hands the result to subclasses as a list of paths through
 * onFileResult, with -1 plus paths meaning success and 0 plus null meaning failure. Each launch
 * method first stores its request code and config in fields, then asks for permissions, and the
 * permission callback opens the camera, the image picker or the system file chooser. Camera photos
 * arrive through the GalleryFinal callbacks and may go on to an image editor and then a watermark
 * step. Album, file and edited-image results arrive through onActivityResult, where album picks
 * are checked for video duration and oversized videos are compressed in the background.
 */
package com.project.zz_applibrary.common.extend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.jess.arms.di.component.AppComponent;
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
import com.project.zz_baselibrary.common.extend.BL_Fragment;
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
 * 基础文件(选择,拍照,视频压缩等)Fragment(包含默认权限判定)
 *
 * @param <P> P
 */
public abstract class LaBaseFileFragment<P extends IPresenter> extends BL_Fragment<P> implements GalleryFinal.OnHanlderResultCallback {

    /**
     * Set by the latest launch call and read later by the result callbacks, so a second launch
     * before the first result arrives replaces them.
     */
    private LaPhotoCameraConfig cameraConfig;
    private LaPhotoAlbumConfig albumConfig;
    private LaFileConfig fileConfig;

    /**
     * 调用相机RequestCode
     */
    private int requestCodeCamera = -1;
    /**
     * 调用相册RequestCode
     */
    private int requestCodeAlbum = -1;
    /**
     * 调用文件RequestCode
     */
    private int requestCodeFile = -1;

    /**
     * 获取文件回调结果
     *
     * @param resultCode 结果;-1:成功;0失败;
     * @param requestCode 请求的Code
     * @param files 结果文件--****文件已处理,请使用不要再处理
     *  > fileList:相机|相册|文件;//对于压缩的视频回调则为压缩后的路径
     */
    protected abstract void onFileResult(int requestCode, int resultCode, List<String> files);

    @Override
    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    public abstract void setData(@Nullable Object data);

    @Override
    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    /**
     * The one-argument overloads pass a fresh default config.
     */
    public void chooseFile(int requestCode) {
        chooseFile(requestCode, new LaFileConfig());
    }

    public void choosePicture(int requestCode) {
        choosePicture(requestCode, new LaPhotoAlbumConfig());
    }

    public void openCamera(int requestCode) {
        openCamera(requestCode, new LaPhotoCameraConfig());
    }

    public void chooseFile(int requestCode, LaFileConfig fileConfig) {
        // Stored before askPm because the permission lambda and onActivityResult read the field,
        // not the parameter.
        requestCodeFile = requestCode;
        this.fileConfig = fileConfig;
        askPm(LbPmUtil.PM_EXTERNAL, 7012, new LbPmTips("选择图片", "存储"), isSuccess -> {
            AL_FileUtil.goChooseFile(getBindActivity(), requestCodeFile, (this.fileConfig != null && this.fileConfig.getMimeTypes() != null) ? this.fileConfig.getMimeTypes() : new String[]{"*/*"});
        });
    }

    public void choosePicture(int requestCode, LaPhotoAlbumConfig albumConfig) {
        requestCodeAlbum = requestCode;
        this.albumConfig = albumConfig;
        askPm(LbPmUtil.PM_CAMERA, 7011, new LbPmTips("选择图片", "存储,相机"), isSuccess -> {
            // A null config or a config without a Matisse config falls back to a default
            // LaMatisseConfig.
            LaMatisseUtil.gotoChoosePicture(this, (this.albumConfig != null && this.albumConfig.getConfig() != null) ? this.albumConfig.getConfig() : new LaMatisseConfig(), requestCodeAlbum);
        });
    }

    public void openCamera(int requestCode, LaPhotoCameraConfig cameraConfig) {
        requestCodeCamera = requestCode;
        this.cameraConfig = cameraConfig;
        // 添加水印时需要额外的定位权限
        boolean addWaterMask = cameraConfig != null && cameraConfig.isAddWaterMask();
        // When a watermark is wanted, the location permission is merged with the camera
        // permission, and the tip text states the extra purpose.
        askPm(addWaterMask ? LbPmUtil.mergePm(LbPmUtil.PM_CAMERA,LbPmUtil.PM_LOCATION) : LbPmUtil.PM_CAMERA, 7010,
                addWaterMask ? new LbPmTips("拍照", "存储,相机", "用于拍照并添加定位水印") :
                        new LbPmTips("拍照", "存储,相机"),
                isSuccess -> GalleryFinal.openCamera(requestCodeCamera, this));
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
        // A GalleryFinal failure becomes result code 0 with a null list.
        AppRoot.logError("LaBaseFileFragment拍照获取图片失败...", new Throwable(errorMsg));
        onFileResult(requestCode, 0, null);
    }

    @Override
    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
        // A null or empty photo list is treated as a failure, just like onHanlderFailure.
        if (resultList != null && resultList.size() > 0) {
            // 是否启用图片编辑功能
            if (cameraConfig != null && cameraConfig.isImgEdit()) {
                // Only the first photo is edited. The editor is started with the same request
                // code, so its result reaches the camera branch of onActivityResult when that code
                // equals requestCodeCamera.
                Intent intent = new Intent(getContext(), IMGEditActivity.class);
                intent.putExtra("IMAGE_IN_PATH", resultList.get(0).getPhotoPath());
                // The save path is stored on cameraConfig because onActivityResult reads it from
                // there to locate the edited image.
                cameraConfig.setImgEditSavePath(AL_FileUtil.getDownPublicFile((getContext()),
                        AL_FileUtil.getFileName(resultList.get(0).getPhotoPath()), true));
                intent.putExtra("IMAGE_SAVE_PATH", cameraConfig.getImgEditSavePath());
                startActivityForResult(intent, requestCode);
            }
            // 是否进行添加水印的处理
            else if (cameraConfig != null && cameraConfig.isAddWaterMask()) {
                // The time watermark type goes to addWaterMaskTime, and every other type code goes
                // to addWaterMask.
                if (cameraConfig.getWaterMaskTypeCode() == LaPhotoCameraConfig.WATER_MASK_TYPE_TIME) {
                    addWaterMaskTime(requestCode, transform(resultList));
                } else {
                    addWaterMask(requestCode, transform(resultList));
                }
            } else {
                // transform drops null entries and blank paths, so the list may be shorter than
                // resultList.
                onFileResult(requestCode, -1, transform(resultList));
            }
        } else {
            AppRoot.logError("LaBaseFileFragment拍照获取图片失败...", new Throwable("未找到对应的文件"));
            onFileResult(requestCode, 0, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 视频需要对时长、质量做校验,质量超限的进行压缩,压缩失败则失败
        // 相册
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodeAlbum) {
            // Album branch: these are the paths chosen in Matisse.
            List<String> totalList = Matisse.obtainPathResult(data);
            // 如果为空则回调
            if (totalList == null || totalList.isEmpty()) {
                onFileResult(requestCode, 0, null);
            } else {
                // 如果视频时长超限
                if (!LaVideoUtil.isInLimitDuration(totalList)) {
                    // The limit from LaVideoUtil is divided by 60 so the message states it in
                    // minutes.
                    showMessage(String.format("存在异常的视频文件(视频时长不能超过%s分钟)", LaVideoUtil.getVideoLimitDuration() / 60));
                    onFileResult(requestCode, 0, null);
                }
                // 未执行压缩则直接回调//对于需要压缩的进行压缩
                else {
                    // Only entries over the quality limit are compressed. The rest of totalList is
                    // passed through unchanged.
                    List<String> compressList = LaVideoUtil.getOutLimitQualityList(totalList);
                    // 如果暂时并不需要压缩--直接回调//否则执行视频压缩--失败中断回调-
                    if (compressList == null || compressList.isEmpty()) {
                        onFileResult(requestCode, resultCode, totalList);
                    } else {
                        compressVideo(requestCode, totalList, compressList);
                    }
                }
            }
        }
        // 相机
        else if (resultCode == Activity.RESULT_OK && requestCode == requestCodeCamera) {
            // Camera branch: this is reached after the image editor returns. The edited file is
            // found only through the save path set in onHanlderSuccess, and without that path the
            // result is a failure.
            if (cameraConfig != null && LbStrUtil.isNotBlank(cameraConfig.getImgEditSavePath())) {
                if (cameraConfig.isAddWaterMask()) {
                    if (cameraConfig.getWaterMaskTypeCode() == LaPhotoCameraConfig.WATER_MASK_TYPE_TIME) {
                        addWaterMaskTime(requestCode, LbChooseUtil.toList(cameraConfig.getImgEditSavePath()));
                    } else {
                        addWaterMask(requestCode, LbChooseUtil.toList(cameraConfig.getImgEditSavePath()));
                    }
                } else {
                    onFileResult(requestCode, -1, LbChooseUtil.toList(cameraConfig.getImgEditSavePath()));
                }
            } else {
                onFileResult(requestCode, 0, null);
            }
        }
        // 文件
        else if (resultCode == Activity.RESULT_OK && requestCode == requestCodeFile) {
            String filePath = "";
            // The Intent's data URI may be absent, and then the path stays empty and the result
            // counts as a failure.
            if (data.getData() != null) {
                filePath = AL_FileUtil.getFileAbsolutePath(data.getData());
            }
            if (LbStrUtil.isNotBlank(filePath)) {
                onFileResult(requestCode, resultCode, LbChooseUtil.toList(filePath));
            } else {
                onFileResult(requestCode, 0, null);
            }
        } else {
            // Request codes not matched above, or results that are not OK, go to the parent
            // fragment.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Compresses the oversized videos and swaps each compressed path into totalList in place, then
     * reports the whole list.
     */
    private void compressVideo(int requestCode, List<String> totalList, List<String> compressList) {
        if (compressList == null || compressList.isEmpty()) {
            onFileResult(requestCode, -1, totalList);
        } else {
            // The dialog shows progress from index 0 out of the number of videos to compress.
            showProgressDialog("视频压缩中", 0, compressList.size(), 0);
            LaVideoUtil.compressAsync(compressList, compressList.size(), new LbHandleCallBack<String>() {
                @Override
                public void onSuccess(String oldPath, String newPath) {
                    // Invoked per compressed file. Blank paths or an empty list leave totalList
                    // unchanged.
                    if (totalList == null || totalList.isEmpty() || LbStrUtil.isBlank(oldPath) || LbStrUtil.isBlank(newPath)) {
                        return;
                    }
                    // 先进行更新
                    Set<Integer> indexSet = new HashSet<>();
                    // Collects every index that holds oldPath, since the same video may have been
                    // chosen more than once.
                    for (int index = 0; index < totalList.size(); index++) {
                        if (oldPath.equals(totalList.get(index))) {
                            indexSet.add(index);
                        }
                    }
                    // 限定范围
                    for (Integer integer : indexSet) {
                        // Removing and then adding at the same index keeps the list size and
                        // order. For example, [a, v, v] with oldPath v and newPath w becomes [a,
                        // w, w].
                        if (integer == null || integer < 0 || integer > totalList.size() - 1) {
                            continue;
                        }
                        // 移除之前的
                        totalList.remove(integer.intValue());
                        // 把压缩过的文件插入该条目
                        totalList.add(integer, newPath);
                    }
                }

                @Override
                public void onProgress(int curIndex, int size, float progress) {
                    // The float progress is multiplied by 100 for display, so 0.42 shows as 42.
                    showProgressDialog("视频压缩中", curIndex, size, progress * 100);

                }

                @Override
                public void onError(Throwable e) {
                    // On failure the dialog is closed and the message of the exception, if not
                    // blank, is shown. The subclass then gets code 0, and compressed paths already
                    // swapped into totalList are not reported.
                    hideProgressDialog();
                    // 如果压缩失败--直接提示
                    showMessage((e != null && LbStrUtil.isNotBlank(e.getMessage())) ? LbStrUtil.toValidStr(e.getMessage()) : "视频压缩失败");
                    // 仅仅中断流程
                    onFileResult(requestCode, 0, null);
                }

                @Override
                public void onComplete() {
                    // Reports the updated totalList, which by now holds the compressed paths in
                    // place of the originals.
                    hideProgressDialog();
                    if (totalList == null || totalList.isEmpty()) {
                        onFileResult(requestCode, 0, null);
                    } else {
                        onFileResult(requestCode, -1, totalList);
                    }
                }
            });
        }
    }

    /**
     * Adds the watermark in the background with a loading indicator. An empty or null target list,
     * or an error, is reported as code 0.
     */
    private void addWaterMask(int requestCode, List<String> sources) {
        showLoading();
        LaWaterMaskUtil.addWaterMask(sources, targets -> {
            hideLoading();
            if (targets == null || targets.size() <= 0) {
                AppRoot.logError("LaBaseFileFragment图片添加水印失败...", new Throwable("未找到对应的文件"));
                onFileResult(requestCode, 0, null);
            } else {
                onFileResult(requestCode, -1, targets);
            }
        }, error -> {
            hideLoading();
            AppRoot.logError("LaBaseFileFragment图片添加水印失败...", error);
            onFileResult(requestCode, 0, null);
        });
    }

    /**
     * Same flow as addWaterMask, but uses the time-stamp watermark and its own log messages.
     */
    private void addWaterMaskTime(int requestCode, List<String> sources) {
        showLoading();
        LaWaterMaskUtil.addWaterMaskTime(sources, targets -> {
            hideLoading();
            if (targets == null || targets.size() <= 0) {
                AppRoot.logError("LaBaseFileFragment图片添加水印(时间戳)失败...", new Throwable("未找到对应的文件"));
                onFileResult(requestCode, 0, null);
            } else {
                onFileResult(requestCode, -1, targets);
            }
        }, error -> {
            hideLoading();
            AppRoot.logError("LaBaseFileFragment图片添加水印(时间戳)失败...", error);
            onFileResult(requestCode, 0, null);
        });
    }

    /**
     * Returns a new, possibly empty list of the non-blank photo paths, in the same order as
     * resultList.
     */
    private List<String> transform(List<PhotoInfo> resultList) {
        List<String> files = new ArrayList<>();
        if (resultList != null && resultList.size() > 0) {
            for (PhotoInfo photoInfo : resultList) {
                if (photoInfo == null || LbStrUtil.isBlank(photoInfo.getPhotoPath())) {
                    continue;
                }
                files.add(photoInfo.getPhotoPath());
            }
        }
        return files;
    }
}
