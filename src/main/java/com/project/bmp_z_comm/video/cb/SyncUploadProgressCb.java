package com.project.bmp_z_comm.video.cb;

import com.project.zz_applibrary.db.entity.LaVideoHandlePojo;

/**
 * @Description: 文件上传进度回调
 */
public interface SyncUploadProgressCb {
    /**
     * 进度回调
     *
     * @param curProgress 当前进度
     * @param curPojo     当前对象
     */
    void onProgress(int curProgress, LaVideoHandlePojo curPojo);
}
