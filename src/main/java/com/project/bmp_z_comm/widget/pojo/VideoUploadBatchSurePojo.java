/*
 * Carries the choices made when a batch video sync upload is confirmed. Each setter returns the
 * same object, so the three values can be set in one chained call. All three start at their
 * unselected defaults.
 */
package com.project.bmp_z_comm.widget.pojo;

import java.io.Serializable;

/**
 * 视频批量同步上传确认:同步方式(30500 全部,30501 自定义;0 未选)/同步顺序/同步个数
 */
public class VideoUploadBatchSurePojo implements Serializable {
    private int syncWay = 0; // 同步方式
    private boolean reverse = false; // 同步顺序:false 最新优先,true 最早优先
    private int count = 0; // 同步个数(仅自定义方式)

    public int getSyncWay() {
        return syncWay;
    }

    public VideoUploadBatchSurePojo setSyncWay(int syncWay) {
        this.syncWay = syncWay;
        return this;
    }

    public boolean isReverse() {
        return reverse;
    }

    public VideoUploadBatchSurePojo setReverse(boolean reverse) {
        this.reverse = reverse;
        return this;
    }

    public int getCount() {
        return count;
    }

    public VideoUploadBatchSurePojo setCount(int count) {
        this.count = count;
        return this;
    }
}
