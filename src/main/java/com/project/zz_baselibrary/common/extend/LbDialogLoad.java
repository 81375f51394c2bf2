package com.project.zz_baselibrary.common.extend;

import android.support.v7.app.AppCompatActivity;

import java.util.List;

/**
 * Dialog
 */
abstract public class LbDialogLoad<IP, CP>
        extends LbDialog<CP> {

    /**
     * No constructor takes a background resource, so subclasses always get bl_radius_white.
     */
    public LbDialogLoad(AppCompatActivity activity, int width, int height) {
        super(activity, width, height);
    }

    public LbDialogLoad(AppCompatActivity activity, int width, int height, int gravity) {
        super(activity, width, height, gravity);
    }

    /**
     * 刷新:数据显示
     * ------1. 数据适配
     * ------2. 数据状态显示__大小变化、加载更多
     * ------3. 无法变更对话框高宽
     * @param resultList
     * @param isRefresh
     * @param isLoadMore
     * @return
     */
    public abstract LbDialogLoad<IP, CP> changeDataShow(
            List<IP> resultList,
            boolean isRefresh, boolean isLoadMore);

    /**
     * 刷新:刷新状态 小时间区域布局 显示变化
     * @param isRefresh  是否刷新中
     * @param isLoadMore  是否加载更多中
     * @return
     */
    public abstract LbDialogLoad<IP, CP> refreshListShow(boolean isRefresh, boolean isLoadMore);
}
