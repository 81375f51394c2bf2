/*
 * View contract for the task list: select-all state, the chosen tasks keyed by string, and a
 * per-task choice callback.
 */
package com.project.bmp_maintain.contract;

import com.project.bmp_maintain.pojo.MtTaskListPojo;
import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.Map;

public interface MaintainTaskListView extends BL_View {

    // 改变全选状态
    void updateSelectState(boolean isSelect, boolean isShow);

    // 获取已选择的任务
    Map<String, MtTaskListPojo> getChooseMap();

    void onTaskChosen(MtTaskListPojo pojo);

}
