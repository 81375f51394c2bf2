/*
 * One-method callback that implementers use to react to the app quitting.
 */
package com.project.zz_baselibrary.common.callback;

/**
 * 描述 App退出回掉
 */

public interface BL_AppQuitCallBack {
    void OnAppQuit();
}
