package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;

import com.kongzue.dialog.v3.e_2;
import com.project.bmp_z_comm.R;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * 类名：提示框弹出逻辑封装
 */
public class UniqueMsgDialog {

    private e_2 mMsgDialog;
    /**
     * One shared instance per process. The field is volatile so the double-checked creation below
     * publishes the object fully.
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
    private void initUniqueMsgDialog() {
        mMsgDialog = e_2.y(mCurrentBandActivity).I(R.string.bl_tips).F(R.string.bl_sure, (baseDialog, v) -> {
            baseDialog.g();
            return false;
        });
    }

    public void showUniqueMsgDialog(AppCompatActivity mContext, String message) {
        if (mContext == null) return;
        // The message dialog is bound to one activity. A request from another activity drops the
        // old dialog and builds a new one. A strong reference to the last activity is kept.
        if (mCurrentBandActivity != mContext) {
            this.mCurrentBandActivity = mContext;
            if (mMsgDialog != null) {
                mMsgDialog.g();
            }
            mMsgDialog = null;
        }

        if (mMsgDialog == null) {
            initUniqueMsgDialog();
        }
        if (mMsgDialog.h && (LbStrUtil.isBlank(message) || LbStrUtil.toValidStr(mMsgDialog.z().toString()).equals(message))) return;

        mMsgDialog.E(message).J();
    }

}
