/*
 * Keeps one process-wide message dialog with a tips title and an OK button that dismisses it. The
 * dialog is rebuilt whenever a different activity asks to show a message. A repeat request for the
 * text already on screen is skipped, and so is a blank message while the dialog is up.
 */
package com.project.bmp_z_comm.widget;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.app.AppCompatActivity;

import com.kongzue.dialog.v3.MessageDialog;
import com.project.bmp_z_comm.R;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * 类名：提示框弹出逻辑封装
 */
public class UniqueMsgDialog {

    private MessageDialog mMsgDialog;
    /**
     * The field is volatile and read twice around the lock in getInstance, so each thread sees the
     * one instance once it has been created.
     */
    private static volatile UniqueMsgDialog instance;
    private UniqueMsgDialog() {
    }

    public static UniqueMsgDialog getInstance() {
        if (instance == null) {
            synchronized (UniqueMsgDialog.class) {
                if (instance == null) {
                    instance = new UniqueMsgDialog();
                }
            }
        }
        return instance;
    }

    private AppCompatActivity mCurrentBandActivity;
    /**
     * The builder uses mCurrentBandActivity, so showUniqueMsgDialog sets that activity before
     * calling this method.
     */
    private void initUniqueMsgDialog() {
        mMsgDialog = MessageDialog.build(mCurrentBandActivity).setTitle(R.string.bl_tips).setOkButton(R.string.bl_sure, (baseDialog, v) -> {
            baseDialog.doDismiss();
            return false;
        });
    }

    public void showUniqueMsgDialog(AppCompatActivity mContext, String message) {
        if (mContext == null) return;
        // The message dialog is bound to one activity. A request from another activity drops the
        // old dialog and builds a new one. A reference to the last activity is kept until it is destroyed.
        if (mCurrentBandActivity != mContext) {
            this.mCurrentBandActivity = mContext;
            if (mMsgDialog != null) {
                mMsgDialog.doDismiss();
            }
            mMsgDialog = null;
            mContext.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                void onBandActivityDestroy() {
                    if (mCurrentBandActivity == mContext) {
                        mCurrentBandActivity = null;
                        mMsgDialog = null;
                    }
                }
            });
        }

        if (mMsgDialog == null) {
            initUniqueMsgDialog();
        }
        // The request is skipped while the dialog is showing and the new message is blank or equal
        // to the current text. Otherwise the text is replaced and shown again. This assumes
        // getMessage is non-null whenever isShow is true.
        if (mMsgDialog.isShow && (LbStrUtil.isBlank(message) || LbStrUtil.toValidStr(mMsgDialog.getMessage().toString()).equals(message))) return;

        mMsgDialog.setMessage(message).show();
    }

}
