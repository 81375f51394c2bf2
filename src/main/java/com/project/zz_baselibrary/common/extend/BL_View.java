/*
 * Contract that presenters use to drive a screen: focus clearing, loading and progress dialogs,
 * toasts, message dialogs with an optional help link, starting activities and reaching the host
 * activity.
 */
package com.project.zz_baselibrary.common.extend;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.jess.arms.mvp.IView;

/**
 * 顶层View
 */
public interface BL_View extends IView {

    /** 清除EditTextt焦点 */
    void clearEtFocus();

    void hideLoading();

    void hideProgressDialog();

    /** 杀死自己 */
    void killMyself();

    void launchActivity(@NonNull Intent intent);

    void showLoading();

    void showLoading(int msgResId);

    void showLoading(String msg);

    void showMessage(int msgResId);

    /**
     * 弹出 显示自定义可以复制的链接Dialog
     *
     * @param msg  帮助网页链接
     */
    void showMessageWithHelp(int msgResId, String msg);

    /**
     * 弹出 显示自定义可以复制的链接Dialog
     *
     * @param helpLink 帮助网页链接
     * @param msg  提示信息
     */
    void showMessageWithHelp(String msg, String helpLink);

    void showProgressDialog(String title, float progress);

    void showToast(int resId);

    void showToast(String message);

    void showMessage(@NonNull String message);

    /**
     * Takes a total and current count plus a separate float progress, matching BL_Fragment's
     * counted progress dialog.
     */
    void showProgressDialog(String title, int total, int current, float progress);

    /**
     * BL_Fragment implements this as a cast of getActivity, so callers can receive null when it is
     * detached.
     */
    AppCompatActivity getBindActivity();

}
