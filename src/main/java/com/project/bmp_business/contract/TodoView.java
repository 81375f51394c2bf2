package com.project.bmp_business.contract;

import com.project.zz_applibrary.pojo.AL_ToDoTargetPojo;
import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * To-do panel with loading, empty and visibility states next to its data.
 */
public interface TodoView extends BL_View {
    void showTodoTarget(AL_ToDoTargetPojo toDoTarget);

    void showTodoLoading();

    void hideTodoLoading();

    void showTodoEmpty();

    void setTodoVisible(boolean isVisible);
}
