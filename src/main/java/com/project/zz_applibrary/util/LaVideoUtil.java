/*
 * Provides video helpers: limits on duration and size taken from tenant settings, a quality check
 * based on file size per second, compression of oversized videos to a smaller mp4 in the cache
 * directory, and copying videos into the shared Movies folder through MediaStore. The public list
 * compressor handles one file at a time and starts the next file only when the previous one
 * succeeds, removing entries from the caller's list as it goes. Gallery copying runs on a new
 * thread and delivers its result on the main thread.
 */
package com.project.zz_applibrary.util;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;
import VideoHandle.config.EpConfigOutput;
import VideoHandle.config.EpVideo;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.db.util.AL_TenantUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.callback.LbHandleCallBack;
import com.project.zz_baselibrary.common.pojo.file.LbFileInfoVideo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.util.LbDateUtil;
import com.project.zz_baselibrary.util.LbFileUtil;
import com.project.zz_baselibrary.util.LbRxUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * desc   : LABS | 视频工具类
 */
public class LaVideoUtil {

  /**
   * 视频格式
   */
  private static final String VIDEO_FORMAT = "mp4";

  /**
   * 视频宽度
   */
  private static final int VIDEO_WIDTH = 640;
  /**
   * 视频高度
   */
  private static final int VIDEO_HEIGHT = 480;
  /**
   * 视频帧率
   */
  private static final int VIDEO_FRAME_RATE = 15;
  /**
   * 视频码率 (M)
   */
  private static final float VIDEO_BIT_RATE = 1;

  /**
   * 视频码率上限 (Kb)
   */
  private static final float VIDEO_LIMIT_BILI = 256;

  /**
   * 视频时长上限 (S)
   */
  private static final int VIDEO_LIMIT_DURATION = 60;

  /**
   * 视频总大小上限 (M)
   */
  private static final int VIDEO_LIMIT_SIZE_TOTAL = 20;

  /**
   * 获取视频时长上限 (S)
   *
   * @return 单位S
   */
  public static final int getVideoLimitDuration() {
    // The tenant value is multiplied by 60, so it is read as minutes and returned as seconds (1.5
    // gives 90). A zero or negative value falls back to the 60-second default.
    float videoMaxTime = AL_TenantUtil.getInstance().getVideoMaxTime();
    if (videoMaxTime <= 0) {
      return VIDEO_LIMIT_DURATION;
    }
    return Math.round(videoMaxTime * 60);
  }

  /**
   * 获取视频总大小上限 (M)
   *
   * @return 单位Kb
   */
  public static final float getVideoLimitSize() {
    // The result is in Kb: the default gives 20 * 1024 = 20480, and a tenant value of 2.5 gives
    // 2560.
    float videoMaxSize = AL_TenantUtil.getInstance().getVideoMaxSize();
    if (videoMaxSize <= 0) {
      return VIDEO_LIMIT_SIZE_TOTAL * 1024;
    }
    return Math.round(videoMaxSize * 1024);
  }

  /**
   * 转换视频至图库文件夹
   *
   * @param context    上下文
   * @param videoPaths 视频文件路径集合
   * @param dirName    视频文件夹名称
   * @param onSuccess  转换成功
   * @param onError    转换失败
   */
  public static final void transferVideoToGallery(Context context,
      List<String> videoPaths, String dirName,
      LbConsumer<Boolean> onSuccess, LbConsumer<Throwable> onError) {
    // Files are copied in order, and the first exception ends the loop. Files copied before the
    // failure stay in the gallery, and the error goes to onError.
    Observable.just(Boolean.TRUE)
        .subscribeOn(Schedulers.newThread())
        .flatMap(b -> {
          if (videoPaths != null && !videoPaths.isEmpty()) {
            for (String videoPath : videoPaths) {
              transferVideoToGallery(context, videoPath, dirName);
            }
            return Observable.just(Boolean.TRUE);
          }
          // A null or empty list is reported as an error, not as success.
          return LbRxUtil.errOb("视频文件为空");
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(b -> {
          if (onSuccess == null) {
            return;
          }
          // onSuccess always receives null, not the Boolean emitted upstream.
          onSuccess.onAccept(null);
        }, e -> {
          if (onError == null) {
            return;
          }
          onError.onAccept(e == null ? new Throwable("操作失败") : e);
        });
  }

  /**
   * 视频文件压缩，返回缓存的视频文件信息
   *
   * @param videoPath 视频文件路径
   * @param callBack  回调
   */
  public static final void compressAsync(String videoPath, LbHandleCallBack<String> callBack) {
    // Without a callback the compression is not started at all.
    if (callBack == null) {
      return;
    }
    // onSuccess is given the source path as the key and the result path, which is the compressed
    // file or the original one if it was already within limits.
    compressAsync(videoPath, (path) -> {
      if (callBack != null) {
        callBack.onSuccess(videoPath, path);
      }
      if (callBack != null) {
        callBack.onComplete();
      }
    }, (progress) -> {
      if (callBack != null) {
        // A single file is reported as item 0 of 1.
        callBack.onProgress(0, 1, progress);
      }
    }, (error) -> {
      if (callBack != null) {
        callBack.onError(error);
      }
    });
  }

  /**
   * 视频列表文件压缩，返回缓存的视频文件列表信息
   *
   * @param videoPaths 视频文件列表
   * @param total      视频文件列表总数
   * @param callBack   回调
   */
  public static final void compressAsync(List<String> videoPaths, int total,
      LbHandleCallBack<String> callBack) {
    if (callBack == null) {
      return;
    }
    if (videoPaths == null || videoPaths.isEmpty()) {
      callBack.onComplete();
      return;
    }
    // This mutates the caller's list, so the list must be modifiable. index is 1-based: with total
    // 3 and three entries, the removal leaves 2, so index = 1.
    String videoPath = videoPaths.remove(0);
    int index = total - videoPaths.size();
    callBack.onProgress(index, total, 0);
    compressAsync(videoPath, (path) -> {
      if (callBack != null) {
        callBack.onProgress(index, total, 100);
      }
      if (callBack != null) {
        callBack.onSuccess(videoPath, path);
      }
      // The next file starts only from the success path. After an error the chain stops and
      // onComplete is never called.
      compressAsync(videoPaths, total, callBack);
    }, (progress) -> {
      if (callBack != null) {
        callBack.onProgress(index, total, progress);
      }
    }, (error) -> {
      if (callBack != null) {
        callBack.onError(error);
      }
    });
  }

  /**
   * 判断视频列表中所有视频的码率是否符合目标范围
   *
   * @param videoPaths 视频文件列表
   * @return 返回不符合码率要求的视频
   */
  public static final List<String> getOutLimitQualityList(List<String> videoPaths) {
    List<String> outList = new ArrayList<>();
    if (videoPaths == null || videoPaths.isEmpty()) {
      return outList;
    }
    for (String videoPath : videoPaths) {
      // Entries that are not videos are skipped and never appear in the result.
      if (!LbFileUtil.isFileVideo(videoPath)) {
        continue;
      }
      if (!isInLimitQuality(videoPath)) {
        outList.add(videoPath);
      }
    }
    return outList;
  }

  /**
   * 按租户要求 - 判断视频列表中所有视频的时长是否符合上限
   *
   * @param videoPaths 视频文件列表
   * @return 返回是否全部符合时长上限
   */
  public static final boolean isInLimitDuration(List<String> videoPaths) {
    // An empty list returns false. A list that holds only non-video entries returns true, because
    // each of them is skipped.
    if (videoPaths == null || videoPaths.isEmpty()) {
      return false;
    }
    for (String videoPath : videoPaths) {
      if (!LbFileUtil.isFileVideo(videoPath)) {
        continue;
      }
      if (!isInLimitDuration(videoPath)) {
        return false;
      }
    }
    return true;
  }

  /**
   * 按租户要求 - 判断视频是否符合时长上限
   *
   * @param videoPath 视频文件路径
   * @return 返回是否符合时长上限
   */
  public static final boolean isInLimitDuration(String videoPath) {
    if (!LbFileUtil.isFileVideo(videoPath)) {
      return false;
    }
    LbFileInfoVideo videoInfo = LbFileUtil.getVideoInfo(videoPath);
    // Missing info or a missing duration counts as over the limit. The duration is in
    // milliseconds, so a 60-second limit compares against 60000.
    if (videoInfo != null && videoInfo.getDuration() != null) {
      if (videoInfo.getDuration() <= getVideoLimitDuration() * 1000) {
        return true;
      }
    }
    return false;
  }

  /**
   * 判断视频的码率是否符合要求
   *
   * @param videoPath 视频文件路径
   * @return 返回是否符合码率要求
   */
  public static final boolean isInLimitQuality(String videoPath) {
    if (!LbFileUtil.isFileVideo(videoPath)) {
      return false;
    }
    LbFileInfoVideo videoInfo = LbFileUtil.getVideoInfo(videoPath);
    if (videoInfo != null && videoInfo.getDuration() != null) {
      // Quality is the file size divided by 1024 per second of duration. For example, a size of
      // 10240000 over 50 s gives 10000 / 50 = 200, which is under 256 and passes. A null size
      // counts as 0 and passes.
      float duration = (float) videoInfo.getDuration() / 1000;
      // This guard prevents a division by zero and rejects videos whose duration is zero or
      // negative.
      if (duration <= 0) {
        return false;
      }
      float bili = ((float) (videoInfo.getFileSize() == null ? 0 : videoInfo.getFileSize()))
          / 1024 / duration;
      if (bili < VIDEO_LIMIT_BILI) {
        return true;
      }
    }
    return false;
  }

  /**
   * 转换视频至图库文件夹
   *
   * @param context   上下文
   * @param videoPath 视频文件路径
   * @param dirName   视频文件夹名称
   * @throws Exception 转换失败
   */
  private static final void transferVideoToGallery(Context context, String videoPath,
      String dirName) throws Exception {
    if (context == null) {
      throw new Exception("上下文为空");
    }
    if (!LbFileUtil.isValidFile(videoPath)) {
      throw new Exception("视频文件无效");
    }
    // This runs once per file, so each file in a list with a blank folder name gets its own folder
    // named by a millisecond timestamp.
    if (LbStrUtil.isBlank(dirName)) {
      dirName = LbDateUtil.formatDate(new Date(), "yyyyMMddHHmmssSSS");
    }
    File videoFile = new File(videoPath);
    ContentValues values = new ContentValues();
    values.put(MediaStore.Video.Media.TITLE, videoFile.getName());
    values.put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.getName());
    // The MIME type is always mp4, whatever the source container is.
    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
    // RELATIVE_PATH is a MediaStore column that exists from Android 10 onward. It places the file
    // under Movies/dirName.
    values.put(MediaStore.Video.Media.RELATIVE_PATH,
        Environment.DIRECTORY_MOVIES + File.separator + dirName);

    ContentResolver resolver = context.getContentResolver();
    Uri insertUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    if (insertUri == null) {
      throw new Exception("插入记录到图库失败");
    }

    OutputStream outputStream = null;
    FileInputStream inputStream = null;
    try {
      outputStream = resolver.openOutputStream(insertUri);
      if (outputStream == null) {
        throw new Exception("无法保存文件");
      }

      inputStream = new FileInputStream(videoFile);
      byte[] buffer = new byte[1024];
      int bytesRead;
      // The file is copied in 1024-byte chunks until read returns 0 or -1.
      while ((bytesRead = inputStream.read(buffer)) > 0) {
        outputStream.write(buffer, 0, bytesRead);
      }

    } catch (Exception e) {
      // Deleting the inserted record keeps a failed copy from leaving an empty gallery entry.
      // Errors from the delete are ignored so that the original exception is the one rethrown.
      try {
        resolver.delete(insertUri, null, null);
      } catch (Exception ignored) {
      }
      throw e;
    } finally {
      // Flush and each close sit in separate try blocks, so a failure in one does not skip the
      // others.
      try {
        if (outputStream != null) {
          outputStream.flush();
        }
      } catch (Exception e) {
      }
      try {
        if (outputStream != null) {
          outputStream.close();
        }
      } catch (Exception e) {
      }
      try {
        if (inputStream != null) {
          inputStream.close();
        }
      } catch (Exception e) {
      }
    }
  }

  /**
   * 视频文件压缩
   *
   * @param videoPath 视频文件路径
   * @param onSuccess 压缩成功后，返回缓存的视频文件
   * @param onProgress 压缩进度
   * @param onError 压缩失败
   */
  private static final void compressAsync(String videoPath,
      LbConsumer<String> onSuccess, LbConsumer<Float> onProgress, LbConsumer<Throwable> onError) {
    if (!LbFileUtil.isFileVideo(videoPath)) {
      if (onError != null) {
        onError.onAccept(new Throwable("目标文件无效"));
      }
      return;
    }
    // A video that is already within the quality limit is returned by its original path without
    // being re-encoded.
    if (isInLimitQuality(videoPath)) {
      if (onSuccess != null) {
        onSuccess.onAccept(videoPath);
      }
      return;
    }

    // The target size fits inside a 640x480 landscape box or a 480x640 portrait box. For example,
    // sar 16/9 gives 640x360, sar 1.2 gives 576x480, sar 1 gives 480x480, sar 0.8 gives 480x600,
    // and sar 0.5625 gives 360x640.
    float videoSar = LbFileUtil.getSar(videoPath);
    int videoWidth = VIDEO_WIDTH;
    int videoHeight = VIDEO_HEIGHT;
    if (videoSar <= 1) {
      if (videoSar < 0.75f) { // 以高为准
        videoHeight = VIDEO_WIDTH;
        videoWidth = Math.round(videoHeight * videoSar);
      } else { // 以宽为准
        videoWidth = VIDEO_HEIGHT;
        videoHeight = Math.round(videoWidth / videoSar);
      }
    } else if (videoSar < 4f / 3f) { // 以高为准
      videoHeight = VIDEO_HEIGHT;
      videoWidth = Math.round(videoHeight * videoSar);
    } else { // 以宽为准
      videoWidth = VIDEO_WIDTH;
      videoHeight = Math.round(videoWidth / videoSar);
    }
    // The output keeps the source file name in the cache directory, so two sources with the same
    // name write to the same target.
    String videoTarg = AL_FileUtil.getCacheDir() + File.separator + LbFileUtil.getFileName(videoPath);
    EpConfigOutput outputOption = new EpConfigOutput(videoTarg);
    outputOption.setWidth(videoWidth);
    outputOption.setHeight(videoHeight);
    outputOption.setFrameRate(VIDEO_FRAME_RATE);
    outputOption.setBitRate(VIDEO_BIT_RATE);
    outputOption.setSar(-1);
    outputOption.setOutFormat(VIDEO_FORMAT);
    EpEditor.getInstance().exec(new EpVideo(videoPath), outputOption, new OnEditorListener() {
      @Override
      public void onFailure() {
        if (onError != null) {
          onError.onAccept(new Throwable("压缩失败"));
        }
      }

      @Override
      public void onProgress(float v) {
        if (onProgress != null) {
          onProgress.onAccept(v);
        }
      }

      @Override
      public void onSuccess() {
        // Success from the editor is checked again: the output must exist and be a video before
        // its path is handed on.
        if (!LbFileUtil.isValidFile(videoTarg) || !LbFileUtil.isFileVideo(videoTarg)) {
          if (onError != null) {
            onError.onAccept(new Throwable("视频文件不存在"));
          }
          return;
        }
        if (onSuccess != null) {
          onSuccess.onAccept(videoTarg);
        }
      }
    });
  }
}
