package com.project.zz_applibrary.network.config_progress;

/**
 * 进度监听
 */
public interface AL_ProgressListener {
  /**
   * 进度监听
   * @param url url
   * @param progress 已经下载或上传字节数
   * @param total 总字节数
   * @param speed 每秒的字节数
   * @param done 是否完成
   */
  void onProgress(String url, long progress, long total, double speed, boolean done);
}
