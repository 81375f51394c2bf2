/*
 * Builds and runs its own Dialog to confirm ending a form. It shows who ended it and when, a
 * reason picked from the "terminate_reason" dictionary and a free-text remark. The constructor
 * sizes and styles the window, looks up the views, wires the listeners and renders. The chained
 * setters only store a title, tips or pojo, so a caller must call changePageShow to apply them and
 * then show. mPagePojo is the shared state that the picker and the remark field edit and that
 * confirm hands to the callback.
 */
package com.project.bmp_z_comm.widget;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.pojo.ApplyTerminatePojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 * Description: 表单终止
 */
public class ApplyTerminateDialog {
    private LbConsumer<ApplyTerminatePojo> mCb; // 点击确定时的回调
    private AppCompatActivity mActivity;
    private Dialog mDialog;

    private String dialogTitle = "";
    private String dialogTips = "";
    private ApplyTerminatePojo mPagePojo = new ApplyTerminatePojo();

    private TextView title; // 标题
    private TextView tips; //提示语句
    private TextView terminate_person;
    private TextView terminate_time;
    private LinearLayout reason_code_area;
    private TextView reason_code_title;
    private LinearLayout reason_code_layout;
    private TextView reason_code;
    private ImageView reason_code_choose;
    private EditText reason_remark;
    private LinearLayout operate_layout;
    private TextView operate_cancel;
    private TextView operate_sure;

    public ApplyTerminateDialog(
            AppCompatActivity mActivity, int width, int height,
            LbConsumer<ApplyTerminatePojo> mCb) {
        // A null activity leaves mDialog and every view null. close, isShowing and show check
        // mDialog for null.
        if (mActivity == null) return;
        this.mCb = mCb;
        this.mActivity = mActivity;
        mDialog = new Dialog(this.mActivity);
        Window win = mDialog.getWindow();
        // Android requires requestFeature to come before setContentView, so this order must stay.
        win.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bmp_comm_dialog_apply_terminate);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = width;
        lp.height = height;
        win.setAttributes(lp);
        win.setGravity(Gravity.CENTER);
        win.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        // The dialog cannot be dismissed with the back key, so it closes only through cancel or
        // confirm.
        mDialog.setCancelable(false);
        initView();
        initListener();
        changePageShow();
    }

    private void initListener() {
        reason_code_layout.setOnClickListener(v -> {
            AL_DialogUtil.showDictPicker(mActivity, "terminate_reason",
                    true, dictItemPojo -> {
                        // The dictionary key is converted to a string by appending "". Rendering
                        // again makes the reason field show that key's dictionary value.
                        mPagePojo.setReasonCode(dictItemPojo.getDictKey() + "");
                        changePageShow();
                    });
        });
        BL_AppUtil.setTextChangedOnFocusListener(reason_remark,
                etContent -> mPagePojo.setReasonRemark(reason_remark.getText().toString()));

        operate_cancel.setOnClickListener(v -> close());
        // When a callback is set it receives mPagePojo and the dialog stays open, so the caller
        // must close it. Without a callback confirm only closes. The reason and remark are not
        // checked here.
        operate_sure.setOnClickListener(v -> {
            if (mCb != null)
                mCb.onAccept(mPagePojo);
            else
                close();
        });
    }


    /**
     * 获取控件
     */
    private void initView() {
        title = mDialog.findViewById(R.id.bmp_comm_dat_title);
        tips = mDialog.findViewById(R.id.bmp_comm_dat_tips);
        terminate_person = mDialog.findViewById(R.id.bmp_comm_dat_terminate_person);
        terminate_time = mDialog.findViewById(R.id.bmp_comm_dat_terminate_time);
        reason_code_area = mDialog.findViewById(R.id.bmp_comm_dat_reason_code_area);
        reason_code_title = mDialog.findViewById(R.id.bmp_comm_dat_reason_code_title);
        reason_code_layout = mDialog.findViewById(R.id.bmp_comm_dat_reason_code_layout);
        reason_code = mDialog.findViewById(R.id.bmp_comm_dat_reason_code);
        reason_code_choose = mDialog.findViewById(R.id.bmp_comm_dat_reason_code_choose);
        reason_remark = mDialog.findViewById(R.id.bmp_comm_dat_reason_remark);
        operate_layout = mDialog.findViewById(R.id.bmp_comm_dat_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.bmp_comm_dat_operate_cancel);
        operate_sure = mDialog.findViewById(R.id.bmp_comm_dat_operate_sure);
    }

    /**
     * Only stored; the tips appear after the next changePageShow call.
     */
    public ApplyTerminateDialog changeDialogTips(String dialogTips) {
        this.dialogTips = dialogTips;
        return this;
    }

    /**
     * Only stored; the title appears after the next changePageShow call.
     */
    public ApplyTerminateDialog changeDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
        return this;
    }

    public ApplyTerminateDialog changePagePojo(ApplyTerminatePojo mPagePojo) {
        // A null argument is ignored and the current pojo is kept.
        if (mPagePojo == null) return this;
        this.mPagePojo = mPagePojo;
        return this;
    }

    /**
     * A blank title or tip falls back to a default text. Every field is reloaded from mPagePojo,
     * so the remark box shows the stored remark. It returns this for chaining.
     */
    public ApplyTerminateDialog changePageShow() {
        title.setText(LbStrUtil.isNotBlank(dialogTitle) ? dialogTitle : "终止");
        tips.setText(LbStrUtil.isNotBlank(dialogTips) ? dialogTips : "终止后无法恢复,请谨慎操作");

        terminate_person.setText(LbStrUtil.toValidStr(mPagePojo.getTerminateUserName()));
        terminate_time.setText(BL_DateUtil.formatDateTime(mPagePojo.getTerminateTime(),
                "yyyy-MM-dd HH:mm:ss"));
        // The stored reason key is shown as its dictionary value, looked up under the same
        // dictionary the picker uses.
        reason_code.setText(AL_DictDataUtil.getInstance().getDictValueByKey(
                "terminate_reason", mPagePojo.getReasonCode()));
        BL_AppUtil.changeChooseLayoutInfoShow(mActivity, true, true, reason_code_title, reason_code_layout, reason_code, reason_code_choose);
        reason_remark.setText(LbStrUtil.toValidStr(mPagePojo.getReasonRemark()));
        return this;
    }

    // 关闭弹窗的方法
    public boolean close() {
        // cancel is called only on a showing dialog, so repeated calls do nothing. It returns true
        // in every case.
        if (mDialog != null && mDialog.isShowing())
            mDialog.cancel();
        return true;
    }

    public boolean isShowing() {
        return mDialog != null ? mDialog.isShowing() : false;
    }

    // 展示弹窗的方法
    public void show() {
        // Any exception from show is swallowed, so a failure leaves the dialog hidden without any
        // error reaching the caller.
        try {
            if (mDialog != null && !mDialog.isShowing())
                mDialog.show();
        } catch (Exception ignored) {
        }
    }
}
