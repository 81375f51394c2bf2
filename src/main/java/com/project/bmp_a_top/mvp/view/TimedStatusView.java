package com.project.bmp_a_top.mvp.view;

import com.project.zz_baselibrary.common.extend.BL_View;

// 定时显示界面的接口
public interface TimedStatusView extends BL_View {
    /**
     * 用于改变显示时间
     *
     * @param isOnTimer 状态
     * @param timeLong  时长
     */
    void setTimerState(boolean isOnTimer, long timeLong);
}
