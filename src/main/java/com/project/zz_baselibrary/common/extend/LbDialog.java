/*
 * Base wrapper around a platform Dialog that is fully built in the constructor: no title, content
 * from initViewResId, fixed window size, gravity and background, and not cancelable. show, close
 * and isShowing tolerate a missing dialog and log exceptions instead of throwing. close clears
 * EditText focus first. Subclasses provide the layout, and callers attach a CP-typed callback
 * through setCallBack.
 */
package com.project.zz_baselibrary.common.extend;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.common.callback.LbCallBackDialog;

import lib.log.core.AppRoot;

/**
 * Dialog
 */
abstract public class LbDialog<CP> {
    /** 内容区域背景ResId */
    protected int mBgResId = R.drawable.bl_radius_white;
    /** 界面对齐方式 */
    protected int mGravity = Gravity.CENTER;

    /**
     * Stays null when the constructor receives a null activity, which is why every public method
     * checks it.
     */
    protected Dialog mDialog;
    protected AppCompatActivity mActivity;

    protected LbCallBackDialog<CP> mCb;

    public LbDialog(AppCompatActivity activity, int width, int height) {
        // Defaults to centred gravity and the white rounded background.
        this(activity, width, height, Gravity.CENTER, R.drawable.bl_radius_white);
    }

    public LbDialog(AppCompatActivity activity, int width, int height, int gravity) {
        this(activity, width, height, gravity, R.drawable.bl_radius_white);
    }

    /**
     *
     * @param activity
     * @param width  界面宽度 (可指定: WRAP_CONTENT, MATCH_PARENT)
     * @param height  界面高度
     * @param gravity  布局对齐方式
     * @param bgResId  内容区域背景资源ID
     */
    public LbDialog(AppCompatActivity activity, int width, int height, int gravity, int bgResId) {
        // A null activity leaves mDialog and mActivity null, so show and close become no-ops.
        if (activity == null) {return;}

        this.mActivity = activity;
        this.mGravity = gravity;

        mDialog = new Dialog(mActivity);

        Window window = mDialog.getWindow();
        // requestFeature must come before setContentView, or the platform throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        // 内容视图
        mDialog.setContentView(initViewResId());

        // Applied after the content is set; width and height may be pixel sizes or WRAP_CONTENT
        // and MATCH_PARENT.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);

        // 布局设置
        window.setGravity(mGravity);
        // Replaces the window's default background, so the content area takes this drawable.
        window.setBackgroundDrawableResource(bgResId);

        // 设置外部不可点击取消
        mDialog.setCancelable(false);
    }

    /**
     * 清除EditText焦点
     */
    public void clearEtFocus() {
        if (mDialog == null) {return;}

        View focused = mDialog.getCurrentFocus();

        if (focused == null) {return;}

        if (focused instanceof EditText) {
            ((EditText)focused).clearFocus();
        }
    }

    protected abstract int initViewResId();

    public void close() {
        // Focus is cleared even when the dialog is missing or not showing.
        this.clearEtFocus();

        if (mDialog == null) {return;}
        if (!isShowing()) {return;}

        try {
            // cancel, not dismiss, so any cancel listener also runs before the dialog closes.
            mDialog.cancel();
        } catch (Exception e) {
            AppRoot.logError(
                    String.format("%s:mDialog.cancel()调用异常...", this.getClass().getSimpleName()),
                    e);
        }
    }

    /**
     * 是否显示中__I.e.
     * @return
     */
    public boolean isShowing() {
        if (mDialog == null) {return false;}

        // Reports false when the platform call throws.
        boolean isShowing = false;
        try {
            isShowing = mDialog.isShowing();
        } catch (Exception e) {
            AppRoot.logError(
                    String.format("%s:mDialog.isShowing()调用异常...", this.getClass().getSimpleName()),
                    e);
        }

        return isShowing;
    }

    public LbDialog<CP> setCallBack(LbCallBackDialog<CP> cb) {
        this.mCb = cb;
        // Returns this so the callback can be set while chaining.
        return this;
    }

    public void show() {
        if (mDialog == null) {return;}
        // Skips a second show while the dialog is already visible.
        if (isShowing()) {return;}

        try {
            mDialog.show();
        } catch (Exception e) {
            AppRoot.logError(
                    String.format("%s:mDialog.show()调用异常...", this.getClass().getSimpleName()),
                    e);
        }
    }
}
