/*
 * Collects a reject reason for a report correction, and for ratify pages also a reject status,
 * then passes the validated page object to the caller's callback. changePageInfo swaps the page
 * object and changePageShow writes it into the views. The radio and text listeners write user
 * input back into that same object. Only two status codes exist here, "2" and "4", each tied to
 * one radio button.
 */
package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.widget.pojo.ApprovalRejectPojoCorrect;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

//报告修正审批驳回 弹出层
public class ApprovalRejectDialogCorrect extends LbDialog<ApprovalRejectPojoCorrect> {
    /**
     * Once set by changePageInfo this is the caller's own object, and edits from the views go
     * straight into it.
     */
    private ApprovalRejectPojoCorrect pagePojo;    // 页面对象

    private TextView title;
    private LinearLayout reject_status_layout;
    private RadioGroup reject_status_rg;
    private LinearLayout reject_reason_layout;
    private EditText reject_reason;
    private LinearLayout operate_layout;
    private TextView operate_cancel;
    private TextView operate_sure;

    private ApprovalRejectPojoCorrect getPagePojo() {
        // When no page has been set, builds a default with false as its constructor argument, so
        // views and listeners never see null.
        if (pagePojo == null) {
            pagePojo = new ApprovalRejectPojoCorrect(false);
        }
        return pagePojo;
    }

    public ApprovalRejectDialogCorrect(AppCompatActivity mActivity, int mWidth, int mHeight) {
        super(mActivity, mWidth, mHeight);
        initView();
        initListener();
        changePageShow();
    }

    private void initListener() {
        // submit_wait maps to "2" and approval_wait to "4"; clearing the group stores an empty
        // string, which the sure check rejects.
        reject_status_rg.setOnCheckedChangeListener((group, checkId) -> {
            String rejectStatus;
            if (reject_status_rg.getCheckedRadioButtonId() == R.id.bmp_comm_darc_reject_submit_wait_rb) {
                rejectStatus = "2";
            } else if (reject_status_rg.getCheckedRadioButtonId() == R.id.bmp_comm_darc_reject_approval_wait_rb) {
                rejectStatus = "4";
            } else {
                rejectStatus = "";
            }
            getPagePojo().setRejectStatus(rejectStatus);
        });
        BL_AppUtil.setTextChangedOnFocusListener(reject_reason, new BL_Consumer<Editable>() {
            @Override
            public void onAccept(Editable s) {
                getPagePojo().setRejectReason(s.toString());
            }
        });
        operate_sure.setOnClickListener(view -> {
            // Checks run in order: data, then status, then reason. The first failure shows a toast
            // and leaves the dialog open. The status check also runs when the status group is
            // hidden for non-ratify pages, so such a page needs its status already set in the
            // object passed in.
            clearEtFocus();
            if (getPagePojo() == null || getPagePojo().getReportList().isEmpty()) {
                AL_DialogUtil.showToast(mActivity, "请先选择数据");
                return;
            }
            if (LbStrUtil.isBlank(getPagePojo().getRejectStatus())) {
                AL_DialogUtil.showToast(mActivity, "请先选择驳回状态");
                return;
            }
            if (LbStrUtil.isBlank(getPagePojo().getRejectReason())) {
                AL_DialogUtil.showToast(mActivity, "请先录入驳回原因");
                return;
            }
            // Success does not close the dialog; the callback receives the dialog itself so it can
            // close it.
            if (mCb != null) {
                mCb.onAccept(this, getPagePojo());
            }
        });
        operate_cancel.setOnClickListener(view -> {
            close();
        });
    }

    private void initView() {
        title = (TextView) mDialog.findViewById(R.id.bmp_comm_darc_title);
        reject_status_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_darc_reject_status_layout);
        reject_status_rg = (RadioGroup) mDialog.findViewById(R.id.bmp_comm_darc_reject_status_rg);
        reject_reason_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_darc_reject_reason_layout);
        reject_reason = (EditText) mDialog.findViewById(R.id.bmp_comm_darc_reject_reason);
        operate_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_darc_operate_layout);
        operate_cancel = (TextView) mDialog.findViewById(R.id.bmp_comm_darc_operate_cancel);
        operate_sure = (TextView) mDialog.findViewById(R.id.bmp_comm_darc_operate_sure);
    }

    public ApprovalRejectDialogCorrect changePageInfo(ApprovalRejectPojoCorrect pagePojo) { //替换页面对象
        // Keeps the caller's object itself rather than a copy. Null is accepted, and the next
        // getPagePojo call creates a default.
        this.pagePojo = pagePojo;
        changePageShow();
        return this;
    }

    public void changePageShow() {
        title.setText(getPagePojo().isRatify() ? "报告修正批准驳回" : "报告修正审核驳回");
        // The status choice is shown only for ratify pages, while the reason row and buttons are
        // always visible.
        reject_status_layout.setVisibility(getPagePojo().isRatify() ? View.VISIBLE : View.GONE);
        // Values other than "2" or "4" clear the group. The listener then fires and replaces a
        // value such as "3" with an empty string.
        if (LbStrUtil.toValidStr(getPagePojo().getRejectStatus()).equals("2")) {
            reject_status_rg.check(R.id.bmp_comm_darc_reject_submit_wait_rb);
        } else if (LbStrUtil.toValidStr(getPagePojo().getRejectStatus()).equals("4")) {
            reject_status_rg.check(R.id.bmp_comm_darc_reject_approval_wait_rb);
        } else {
            reject_status_rg.clearCheck();
        }
        reject_reason_layout.setVisibility(View.VISIBLE);
        reject_reason.setText(LbStrUtil.toValidStr(getPagePojo().getRejectReason()));
        operate_layout.setVisibility(View.VISIBLE);
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_approval_reject_correct;
    }
}
