/*
 * Stamps a watermark onto a batch of image files on a background thread and hands the resulting
 * file paths to a callback on the Android main thread. The two list methods share one per-file
 * path: skip blank or missing paths, compress with LaLuBanUtil, decode to a Bitmap, draw the
 * watermark with the matching Bitmap method, save a new PNG and collect its path. The location
 * variant first fetches the device position synchronously and fails the whole batch if none is
 * usable; the timestamp variant has no such step. Both Bitmap methods render a watermark view,
 * scale it to half the image width and place it at one of four corners.
 */
package com.project.zz_applibrary.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.pojo.AL_LocationPojo;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Application;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbResultPojo;
import com.project.zz_baselibrary.util.LbWaterMaskUtil;
import com.project.zz_baselibrary.widget.LbWaterMaskTimeView;
import com.project.zz_baselibrary.widget.LbWaterMaskView;

import lib.log.core.AppRoot;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：水印处理工具类
 */
public class LaWaterMaskUtil {

    /**
     * 添加水印(位置信息)
     *
     * @param filepathList 源文件路径（图片）
     * @param call         处理完成之后的回调
     * @param callError    发生错误的回调
     */
    @SuppressLint("MissingPermission")
    public static void addWaterMask(List<String> filepathList, LbConsumer<List<String>> call, LbConsumer<Throwable> callError) {
        // Without a success callback nothing happens at all, so even callError is never invoked.
        if (call == null) {
            return;
        }
        // Null or empty input is answered at once on the calling thread with an empty list, before
        // any background work starts.
        if (filepathList == null || filepathList.isEmpty()) {
            call.onAccept(new ArrayList<>());
            return;
        }

        AppRoot.log("添加水印：开始处理...");

        // Location lookup, compression, decoding and saving all block, so they run on a new
        // thread; observeOn further down moves the result back to the main thread, so both
        // callbacks may touch UI.
        Observable.just(true).subscribeOn(Schedulers.newThread())
                .flatMap(aBoolean -> {
                    AppRoot.log("添加水印：开始获取位置信息...");
                    //获取当前位置
                    LbResultPojo<AL_LocationPojo> result = LaLocationUtilBd.getLocationSync();
                    if (result == null || !result.isSuccess()) {
                        String msg = LbStrUtil.isNotBlank(result.getMsg()) ? result.getMsg() : "获取位置信息失败";
                        AppRoot.log(String.format("添加水印：获取位置信息失败(%s)...", msg));
                        // Emitting an error ends the stream here, so no file is touched and only
                        // callError receives this message.
                        return Observable.error(new Throwable(msg));
                    }
                    if (result.getData() == null) {
                        AppRoot.log("添加水印：获取位置信息失败(未获取到对应的位置信息)...");
                        return Observable.error(new Throwable("未获取到对应的位置信息"));
                    }
                    AppRoot.log(String.format("添加水印：获取位置信息成功...%s", result.getData()));
                    return Observable.just(result.getData());
                }).flatMap(data -> {
            // A fix is rejected only when both coordinates are zero or negative: (0.0, 0.0) fails,
            // while longitude -73.9 with latitude 40.7 passes because the latitude is positive.
            if (data == null || (data.getLongitude() <= 0.0d && data.getLatitude() <= 0.0d)) {
                return Observable.error(new Throwable("未获取到对应的位置信息"));
            }
            AppRoot.log("添加水印：开始添加水印(批量处理开始)...");
            List<String> newFilepathList = new ArrayList<>();
            String newFilepath;
            // The output keeps input order but omits every skipped entry, so it can be shorter
            // than the input and positions need not line up.
            for (String filepath : filepathList) {
                // Blank and nonexistent paths are dropped silently rather than reported through
                // callError.
                if (LbStrUtil.isBlank(filepath)) {
                    continue;
                }
                File oldFile = new File(filepath);
                if (!oldFile.exists()) {
                    continue;
                }
                newFilepath = filepath;

                AppRoot.log(String.format("添加水印：开始添加水印(filepath = %s,size = %s)...", newFilepath, BL_FormatUtil.getSpaceAbString(new File(newFilepath).length())));

                AppRoot.log("添加水印：目标图片开始压缩处理...");
                // The compressed path replaces the original only when the result is successful and
                // carries a non-blank path.
                LbResultPojo<String> comPressResult = LaLuBanUtil.compressSync(newFilepath);
                if (comPressResult != null && comPressResult.isSuccess() && LbStrUtil.isNotBlank(comPressResult.getData())) {
                    String comPressFilePath = comPressResult.getData();
                    newFilepath = comPressFilePath;
                    AppRoot.log(String.format("添加水印：目标图片压缩成功(comPressFilePath = %s,size = %s)...", newFilepath, BL_FormatUtil.getSpaceAbString(new File(newFilepath).length())));
                } else {
                    String msg = LbStrUtil.isNotBlank(comPressResult.getMsg()) ? comPressResult.getMsg() : "压缩失败";
                    AppRoot.log(String.format("添加水印：目标图片压缩失败(%s)...", msg));
                }

                AppRoot.log("添加水印：开始根据压缩文件路径生成目标Bitmap...");
                // decodeFile returns null for unreadable or non-image files, and such entries are
                // left out of the result.
                Bitmap bitmap = BitmapFactory.decodeFile(newFilepath);
                if (bitmap == null) {
                    AppRoot.log("添加水印：生成目标Bitmap失败...目标Bitmap为null");
                    continue;
                }
                AppRoot.log("添加水印：生成目标Bitmap完成...");

                // Type 3 puts the location stamp in the bottom-left corner; the address is passed
                // through toValidStr before it is drawn.
                Bitmap newBitmap = addWaterMask(bitmap, 3, LbStrUtil.toValidStr(data.getAddressStr()));
                AppRoot.log("添加水印：Bitmap处理完成...");
                // The saved file name is the current time in milliseconds plus a .png suffix.
                String savedFilepath = AL_FileUtil.saveImgToPublicFile(newBitmap, System.currentTimeMillis() + ".png");
                AppRoot.log(String.format("添加水印：文件保存完成(newFilepath = %s,size = %s)...", savedFilepath, BL_FormatUtil.getSpaceAbString(new File(savedFilepath).length())));

                //保存失败时沿用压缩后的路径
                if (LbStrUtil.isNotBlank(savedFilepath)) {
                    newFilepath = savedFilepath;
                }
                newFilepathList.add(newFilepath);
            }
            return Observable.just(newFilepathList);
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // Delivered on the main thread with the list of paths built above.
                    call.onAccept(items);
                }, throwable -> {
                    // With no error callback the failure is simply dropped.
                    if (callError != null) {
                        callError.onAccept(throwable);
                    }
                });
    }

    /**
     * 添加水印（时间戳）
     *
     * @param filepathList 源文件路径（图片）
     * @param call         处理完成之后的回调
     * @param callError    发生错误的回调
     */
    @SuppressLint("MissingPermission")
    public static void addWaterMaskTime(List<String> filepathList, LbConsumer<List<String>> call, LbConsumer<Throwable> callError) {
        if (call == null) {
            return;
        }
        if (filepathList == null || filepathList.isEmpty()) {
            call.onAccept(new ArrayList<>());
            return;
        }

        AppRoot.log("添加水印(时间戳)：开始处理...");

        // Same per-file pipeline as the location variant, without the location lookup or the
        // coordinate check.
        Observable.just(true).subscribeOn(Schedulers.newThread())
                .flatMap(aBoolean -> {
                    AppRoot.log("添加水印(时间戳)：开始添加水印(批量处理开始)...");
                    List<String> newFilepathList = new ArrayList<>();
                    String newFilepath;
                    for (String filepath : filepathList) {
                        if (LbStrUtil.isBlank(filepath)) {
                            continue;
                        }
                        File oldFile = new File(filepath);
                        if (!oldFile.exists()) {
                            continue;
                        }
                        newFilepath = filepath;

                        // Logs the source path and its size before compression, for comparing with
                        // the later size logs.
                        AppRoot.log(String.format("添加水印(时间戳)：开始添加水印(filepath = %s,size = %s)...", newFilepath, BL_FormatUtil.getSpaceAbString(new File(newFilepath).length())));

                        AppRoot.log("添加水印(时间戳)：目标图片开始压缩处理...");
                        // Compression result handling matches the location variant: a successful
                        // non-blank path replaces the source path, otherwise the original file is
                        // used.
                        LbResultPojo<String> comPressResult = LaLuBanUtil.compressSync(newFilepath);
                        if (comPressResult != null && comPressResult.isSuccess() && LbStrUtil.isNotBlank(comPressResult.getData())) {
                            String comPressFilePath = comPressResult.getData();
                            newFilepath = comPressFilePath;
                            AppRoot.log(String.format("添加水印(时间戳)：目标图片压缩成功(comPressFilePath = %s,size = %s)...", newFilepath, BL_FormatUtil.getSpaceAbString(new File(newFilepath).length())));
                        } else {
                            String msg = LbStrUtil.isNotBlank(comPressResult.getMsg()) ? comPressResult.getMsg() : "压缩失败";
                            AppRoot.log(String.format("添加水印(时间戳)：目标图片压缩失败(%s)...", msg));
                        }

                        AppRoot.log("添加水印(时间戳)：开始根据压缩文件路径生成目标Bitmap...");
                        // A null Bitmap here means the file could not be decoded, so the entry is
                        // skipped.
                        Bitmap bitmap = BitmapFactory.decodeFile(newFilepath);
                        if (bitmap == null) {
                            AppRoot.log("添加水印(时间戳)：生成目标Bitmap失败...目标Bitmap为null");
                            continue;
                        }
                        AppRoot.log("添加水印(时间戳)：生成目标Bitmap完成...");

                        // Type 2 puts the timestamp in the bottom-right corner.
                        Bitmap newBitmap = addWaterMaskTime(bitmap, 2);
                        AppRoot.log("添加水印(时间戳)：Bitmap处理完成...");
                        // Output name is built from the current milliseconds, as in the location
                        // variant.
                        String savedFilepath = AL_FileUtil.saveImgToPublicFile(newBitmap, System.currentTimeMillis() + ".png");
                        AppRoot.log(String.format("添加水印(时间戳)：文件保存完成(newFilepath = %s,size = %s)...", savedFilepath, BL_FormatUtil.getSpaceAbString(new File(savedFilepath).length())));

                        //保存失败时沿用压缩后的路径
                        if (LbStrUtil.isNotBlank(savedFilepath)) {
                            newFilepath = savedFilepath;
                        }
                        newFilepathList.add(newFilepath);
                    }
                    // Emitted once, after every input path has been handled.
                    return Observable.just(newFilepathList);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    call.onAccept(items);
                }, throwable -> {
                    if (callError != null) {
                        callError.onAccept(throwable);
                    }
                });
    }

    /**
     * 添加时间戳水印
     *
     * @param mBitmap 目标Bitmap
     * @param type    位置
     * @return Bitmap
     */
    public static Bitmap addWaterMaskTime(Bitmap mBitmap, int type) {
        // Null input yields null, whereas a missing application context below returns the input
        // unchanged with no watermark.
        if (mBitmap == null) {
            return null;
        }

        // The application context is used to build the watermark view and is passed to the corner
        // helpers.
        Context appContext = BL_Application.getApplication().getApplicationContext();
        if (appContext == null) {
            return mBitmap;
        }

        AppRoot.log(String.format("添加水印(时间戳)：目标Bitmap，尺寸(%s,%s)；", mBitmap.getWidth() + "", mBitmap.getHeight() + ""));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The view carries the time of this call, not when the photo was taken.
        LinearLayout waterView = new LbWaterMaskTimeView(appContext).setTime(System.currentTimeMillis());
        waterView.setLayoutParams(layoutParams);
        // Width follows MATCH_PARENT and height WRAP_CONTENT from the layout params set just above
        // when the view is rendered to a Bitmap.
        Bitmap bitmap = LbWaterMaskUtil.convertViewToBitmap(waterView);
        AppRoot.log(String.format("添加水印(时间戳)：生成水印Bitmap完成，尺寸(%s,%s)；", bitmap.getWidth() + "", bitmap.getHeight() + ""));

        // The watermark is scaled to half the image width, and its height by the same ratio so the
        // aspect is kept: a 1080-pixel-wide photo with a 720x200 watermark gives newScale 540,
        // scale 0.75 and a 540x150 watermark.
        float newScale = mBitmap.getWidth() / 2f;
        float scale = newScale / bitmap.getWidth();
        AppRoot.log(String.format("添加水印(时间戳)：水印Bitmap压缩比例：%s；", scale + ""));
        // The int casts truncate, so an image 1081 pixels wide gives newScale 540.5 and a
        // watermark 540 pixels wide.
        bitmap = LbWaterMaskUtil.zoomBitmap(bitmap, (int) newScale, (int) (bitmap.getHeight() * scale));
        AppRoot.log(String.format("添加水印(时间戳)：压缩水印Bitmap完成，尺寸(%s,%s)；", bitmap.getWidth() + "", bitmap.getHeight() + ""));

        Bitmap tempBitmap = null;
        // Types 0 to 3 pick top-left, top-right, bottom-right and bottom-left, all with zero
        // offsets; any other value leaves tempBitmap null.
        switch (type) {
            case 0:
                //左上角
                tempBitmap = LbWaterMaskUtil.createWaterMaskLeftTop(appContext, mBitmap, bitmap, 0, 0);
                break;
            case 1:
                //右上角
                tempBitmap = LbWaterMaskUtil.createWaterMaskRightTop(appContext, mBitmap, bitmap, 0, 0);
                break;
            case 2:
                //右下角
                tempBitmap = LbWaterMaskUtil.createWaterMaskRightBottom(appContext, mBitmap, bitmap, 0, 0);
                break;
            case 3:
                //左下角
                tempBitmap = LbWaterMaskUtil.createWaterMaskLeftBottom(appContext, mBitmap, bitmap, 0, 0);
                break;
        }

        // Returns null on an unknown type or a failed corner helper, rather than the unmarked
        // input.
        if (tempBitmap == null) {
            AppRoot.log("添加水印(时间戳)：目标Bitmap添加压缩水印Bitmap失败，生成的结果Bitmap为null");
            return null;
        }
        // Logs the size of the composed result, for comparing with the source Bitmap logged above.
        AppRoot.log(String.format("添加水印(时间戳)：目标Bitmap添加压缩水印Bitmap完成，尺寸(%s,%s)；", tempBitmap.getWidth() + "", tempBitmap.getHeight() + ""));

        return tempBitmap;
    }

    /**
     * 设置水印图片
     *
     * @param mBitmap     目标Bitmap
     * @param type        位置
     * @param addressStr  位置信息(地址)
     * @return Bitmap
     */
    public static Bitmap addWaterMask(Bitmap mBitmap, int type,
                                      String addressStr) {
        // Same null handling as the timestamp version: null in gives null out, and a missing
        // context returns the input unchanged.
        if (mBitmap == null) {
            return null;
        }

        Context appContext = BL_Application.getApplication().getApplicationContext();
        if (appContext == null) {
            return mBitmap;
        }

        AppRoot.log(String.format("添加水印：目标Bitmap，尺寸(%s,%s)；", mBitmap.getWidth() + "", mBitmap.getHeight() + ""));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Unlike the timestamp view, this view carries both the current time and the address
        // string.
        LinearLayout waterView = new LbWaterMaskView(appContext).updateTime(System.currentTimeMillis()).setAddress(addressStr);
        waterView.setLayoutParams(layoutParams);
        // Renders the configured view into the watermark Bitmap that is resized below.
        Bitmap bitmap = LbWaterMaskUtil.convertViewToBitmap(waterView);
        AppRoot.log(String.format("添加水印：生成水印Bitmap完成，尺寸(%s,%s)；", bitmap.getWidth() + "", bitmap.getHeight() + ""));

        // Same half-width scaling rule as the timestamp version, height scaled by the same ratio.
        float newScale = mBitmap.getWidth() / 2f;
        float scale = newScale / bitmap.getWidth();
        AppRoot.log(String.format("添加水印：水印Bitmap压缩比例：%s；", scale + ""));
        bitmap = LbWaterMaskUtil.zoomBitmap(bitmap, (int) newScale, (int) (bitmap.getHeight() * scale));
        AppRoot.log(String.format("添加水印：压缩水印Bitmap完成，尺寸(%s,%s)；", bitmap.getWidth() + "", bitmap.getHeight() + ""));

        Bitmap tempBitmap = null;
        // Same corner mapping as the timestamp version; the location batch always passes 3.
        switch (type) {
            case 0:
                //左上角
                tempBitmap = LbWaterMaskUtil.createWaterMaskLeftTop(appContext, mBitmap, bitmap, 0, 0);
                break;
            case 1:
                //右上角
                tempBitmap = LbWaterMaskUtil.createWaterMaskRightTop(appContext, mBitmap, bitmap, 0, 0);
                break;
            case 2:
                //右下角
                tempBitmap = LbWaterMaskUtil.createWaterMaskRightBottom(appContext, mBitmap, bitmap, 0, 0);
                break;
            case 3:
                //左下角
                tempBitmap = LbWaterMaskUtil.createWaterMaskLeftBottom(appContext, mBitmap, bitmap, 0, 0);
                break;
        }

        // Null here reaches the batch loop, which passes it on to the save call.
        if (tempBitmap == null) {
            AppRoot.log("添加水印：目标Bitmap添加压缩水印Bitmap失败，生成的结果Bitmap为null");
            return null;
        }
        AppRoot.log(String.format("添加水印：目标Bitmap添加压缩水印Bitmap完成，尺寸(%s,%s)；", tempBitmap.getWidth() + "", tempBitmap.getHeight() + ""));

        return tempBitmap;
    }

}
