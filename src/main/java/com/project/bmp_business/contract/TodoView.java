package com.project.bmp_business.contract;

import com.project.zz_applibrary.pojo.AL_ToDoTargetPojo;
import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * Home page view: to-do targets, banners, tenant list, statistics and the "more" menu entry.
 */
public interface TodoView extends BL_View {
    void showTodoTarget(AL_ToDoTargetPojo toDoTarget);

    void refreshBanners();

    void refreshTenantList();

    void refreshStatistics();

    void setMenuMoreVisible(boolean isVisible);
}
