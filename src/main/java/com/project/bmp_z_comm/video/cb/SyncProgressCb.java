package com.project.bmp_z_comm.video.cb;

import com.project.bmp_z_comm.video.pojo.VideoSyncPojo;
import com.project.zz_baselibrary.common.callback.LbProgressCallBack;

/**
 * @Description: 视频同步进度回调
 */
public interface SyncProgressCb extends LbProgressCallBack<VideoSyncPojo> {
}
