/*
 * Shows an uncancelable dialog where the user types an account and password and hands them to a
 * callback. The constructor builds the window, looks up the views, wires the listeners and fills
 * the views from mData, in that order. mData is shared state: the views are filled from it, and
 * the bind button writes the typed text back into it before passing it on.
 */
package com.project.bmp_z_comm.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.pojo.WxBindPojo;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

public class WxBindDialog {
    private Context mContext;
    private BL_Consumer<WxBindPojo> mCb;
    private Dialog mDialog;
    private WxBindPojo mData = new WxBindPojo();
    private EditText account_input;
    private ImageView operate_cancel;
    private TextView operate_bind;
    private EditText password_input;
    private ImageView pwd_change;
    private TextView tips;

    public WxBindDialog(Context mContext, int width, int height, BL_Consumer<WxBindPojo> mCb) {
        // With a null context nothing is built and mDialog stays null, which show, close and
        // isShowing check for.
        if (mContext == null) {
            return;
        }
        this.mContext = mContext;
        this.mCb = mCb;
        mDialog = new Dialog(this.mContext);
        Window window = mDialog.getWindow();
        // Android requires requestFeature to be called before setContentView, so the title bar is
        // removed first.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bmp_comm_dialog_wx_bind);
        final WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = width;
        wl.height = height;
        window.setAttributes(wl);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.bl_base_translate);
        // Neither the back key nor an outside touch dismisses the dialog; only close, which the
        // cancel button calls, does.
        mDialog.setCancelable(false);
        initView();
        initListener();
        changePageShow();
    }

    private void changePageShow() {
        // Falls back to a fixed prompt when the pojo has no valid tips text.
        tips.setText(BL_StringUtil.isValidString(this.mData.getTips()) ? this.mData.getTips() :
                "未绑定微信！请先录入账号密码进行绑定！");
        account_input.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        account_input.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        account_input.setText(this.mData.getAccount().trim());
        password_input.setImeOptions(EditorInfo.IME_ACTION_SEND);
        password_input.setText(this.mData.getPwd().trim());
        // Moves the cursor after the prefilled password; skipped when the field is empty.
        if (BL_StringUtil.isValidString(password_input.getText().toString())) {
            password_input.setSelection(password_input.getText().toString().length());
        }
        pwd_change.setImageResource(BL_AppUtil.isPassWordShow(this.password_input) ?
                R.mipmap.al_login_password_show : R.mipmap.al_login_password_hide);
    }

    private void initListener() {
        operate_cancel.setOnClickListener(view -> close());
        // The dialog stays open after a bind; closing it is left to the callback side.
        operate_bind.setOnClickListener(view -> {
            this.mData.setAccount(account_input.getText().toString());
            this.mData.setPwd(password_input.getText().toString());
            this.mCb.onAccept(mData);
        });
        pwd_change.setOnClickListener(view -> {
            BL_AppUtil.changePassWordShow(password_input);
            pwd_change.setImageResource(BL_AppUtil.isPassWordShow(password_input) ?
                    R.mipmap.al_login_password_show : R.mipmap.al_login_password_hide);
        });
    }

    @SuppressWarnings("ConstantConditions")
    private void initView() {
        tips = mDialog.findViewById(R.id.bmp_comm_dwb_tips);
        account_input = mDialog.findViewById(R.id.bmp_comm_dwb_account_input);
        password_input = mDialog.findViewById(R.id.bmp_comm_dwb_password_input);
        pwd_change = mDialog.findViewById(R.id.bmp_comm_dwb_pwd_change);
        operate_cancel = mDialog.findViewById(R.id.bmp_comm_dwb_operate_cancel);
        operate_bind = mDialog.findViewById(R.id.bmp_comm_dwb_operate_bind);
    }

    /**
     * A null pojo keeps the current data but still refreshes the views. A non-null pojo is kept by
     * reference, so a later bind writes the account and password into the caller's object.
     */
    public WxBindDialog changePageData(WxBindPojo pojo) {
        if (pojo != null) {
            this.mData = pojo;
        }
        changePageShow();
        return this;
    }

    /**
     * Returns true whether or not anything was cancelled.
     */
    public boolean close() {
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.cancel();
        }
        return true;
    }

    public WxBindPojo getWxBindPojo() {
        return this.mData;
    }

    public boolean isShowing() {
        return null == mDialog ? false : mDialog.isShowing();
    }

    public void show() {
        if (null != mDialog && !mDialog.isShowing()) {
            // Exceptions from Dialog.show are caught and dropped, so callers see no error.
            try {
                mDialog.show();
            } catch (Exception ex) {
            }
        }
    }
}
