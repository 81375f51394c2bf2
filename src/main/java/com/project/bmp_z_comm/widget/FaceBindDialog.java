/*
 * Builds a centered, non-cancelable face-binding dialog that asks for an account and password and
 * passes them to a callback when bind is pressed. The FaceBindPojo in mData is the shared state.
 * changePageData swaps it in, changePageShow copies its tips, account and password into the views,
 * and the bind button copies the typed text back before calling mCb. When the context is null, the
 * constructor returns early and leaves mDialog null, and show, close and isShowing check for that.
 */
package com.project.bmp_z_comm.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.pojo.FaceBindPojo;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

/** 人脸绑定表单
 */
public class FaceBindDialog {
    private Context mContext;
    private Dialog mDialog;
    private BL_Consumer<FaceBindPojo> mCb;
    private TextView tips;
    private EditText account_input;
    private EditText password_input;
    private ImageView pwd_change;
    private ImageView operate_cancel;
    private TextView operate_bind;

    private FaceBindPojo mData = new FaceBindPojo();

    public FaceBindDialog(Context context, int width, int height, BL_Consumer<FaceBindPojo> callBack) {
        if (context == null) {
            return;
        }
        this.mContext = context;
        this.mCb = callBack;
        mDialog = new Dialog(mContext);
        Window window = mDialog.getWindow();
        // requestFeature has to come before setContentView, because Android rejects window
        // features once content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bmp_comm_dialog_face_bind);
        WindowManager.LayoutParams windowLp = window.getAttributes();
        windowLp.width = width;
        windowLp.height = height;
        window.setAttributes(windowLp);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.bl_base_translate);
        // Back presses do not cancel this dialog, so the cancel button, through close, is the way
        // out.
        mDialog.setCancelable(false);
        initView();
        initListener();
        changePageShow();
    }

    private void initView() {
        tips = mDialog.findViewById(R.id.bmp_comm_dfb_tips);
        account_input = mDialog.findViewById(R.id.bmp_comm_dfb_account_input);
        password_input = mDialog.findViewById(R.id.bmp_comm_dfb_password_input);
        pwd_change = mDialog.findViewById(R.id.bmp_comm_dfb_pwd_change);
        operate_cancel = mDialog.findViewById(R.id.bmp_comm_dfb_operate_cancel);
        operate_bind = mDialog.findViewById(R.id.bmp_comm_dfb_operate_bind);
    }

    private void changePageShow() {
        // A blank tip in mData falls back to the built-in prompt. The stored account and password
        // are trimmed when shown.
        tips.setText(BL_StringUtil.isValidString(mData.getTips()) ? mData.getTips() : "未绑定人脸！请先录入账号密码进行绑定！");
        account_input.setInputType(InputType.TYPE_CLASS_TEXT);
        account_input.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        account_input.setText(mData.getAccount().trim());

        password_input.setImeOptions(EditorInfo.IME_ACTION_SEND);
        password_input.setText(mData.getPwd().trim());
        // With a non-empty password, the cursor moves to its end, e.g. index 6 for six characters.
        if (BL_StringUtil.isValidString(password_input.getText().toString()) ) {
            password_input.setSelection(password_input.getText().toString().length());
        }
        // The eye icon is set from the field's current visibility state, as in the toggle
        // listener.
        pwd_change.setImageResource(BL_AppUtil.isPassWordShow(password_input) ? R.mipmap.al_login_password_show : R.mipmap.al_login_password_hide);
    }

    private void initListener() {
        //取消
        operate_cancel.setOnClickListener(view -> {
            close();
        });
        //确认
        operate_bind.setOnClickListener(view -> {
            // The typed text is stored untrimmed into the current mData, the same object
            // getBindPojo returns. The dialog stays open after the callback.
            mData.setAccount(account_input.getText().toString());
            mData.setPwd(password_input.getText().toString());
            mCb.onAccept(mData);
        });
        //密码切换显示
        pwd_change.setOnClickListener(view -> {
            BL_AppUtil.changePassWordShow(password_input);
            pwd_change.setImageResource(BL_AppUtil.isPassWordShow(password_input) ? R.mipmap.al_login_password_show : R.mipmap.al_login_password_hide);
        });
    }

    public boolean close() {
        if (mDialog != null && mDialog.isShowing()) {
            // Uses cancel rather than dismiss, and returns true whether or not anything was
            // closed.
            mDialog.cancel();
        }
        return true;
    }

    public boolean isShowing() {
        if (mDialog == null) {
            return false;
        }
        return mDialog.isShowing();
    }

    public FaceBindDialog changePageData(FaceBindPojo data) {
        // A null argument keeps the current data but still refreshes the views.
        if (data != null) {
            mData = data;
        }
        changePageShow();
        return this;
    }

    public void show() {
        if (null == mDialog) {
            return;
        }
        if (!mDialog.isShowing()) {
            // Any exception from Dialog.show is swallowed, so a failed show leaves the dialog
            // hidden without notice.
            try {
                mDialog.show();
            } catch (Exception e) {

            }
        }
    }

    public FaceBindPojo getBindPojo() {
        return mData;
    }
}
