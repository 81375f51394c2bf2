/*
 * Collects a reject status and a reject reason for a page of reports and passes them to the
 * caller's callback once every check passes. The page object holds all state: changePageInfo
 * replaces it and changePageShow pushes it into the views. The radio-group and text listeners
 * write user edits back into that same object. Listeners are wired before the first
 * changePageShow, so checking a radio button there also fires the radio listener, which writes the
 * shown status code back. initViewResId names the layout this dialog uses.
 */
package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.widget.pojo.ApprovalRejectPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.callback.BL_Consumer;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;

//审批驳回 弹出层
public class ApprovalRejectDialog extends LbDialog<ApprovalRejectPojo> {
    /**
     * May be null after changePageInfo(null); read it through getPagePojo, which substitutes a
     * default.
     */
    private ApprovalRejectPojo pagePojo;    // 页面对象
    private LinearLayout title_layout;
    private TextView title;
    private LinearLayout speed_tips_layout;
    private TextView speed_tips;
    private LinearLayout reject_status_layout;
    private RadioGroup reject_status_rg;
    private RadioButton reject_approval_wait_rb;
    private LinearLayout reject_reason_layout;
    private EditText reject_reason;
    private LinearLayout operate_layout;
    private TextView operate_cancel;
    private TextView operate_sure;

    /**
     * Lazily builds a default page object from an empty list, so listeners and changePageShow
     * never work on null.
     */
    private ApprovalRejectPojo getPagePojo() {
        if (pagePojo == null) {
            pagePojo = new ApprovalRejectPojo(new ArrayList<>());
        }
        return pagePojo;
    }

    public ApprovalRejectDialog(AppCompatActivity mActivity, int mWidth, int mHeight) {
        super(mActivity, mWidth, mHeight);
        initView();
        initListener();
        changePageShow();
    }

    private void initListener() {
        // Maps the checked button to a status code: check_ing to "0", format_wait to "1" and
        // approval_wait to "2". A cleared group stores an empty string, which the sure check
        // treats as missing.
        reject_status_rg.setOnCheckedChangeListener((group, checkId) -> {
            String rejectStatus;
            if (reject_status_rg.getCheckedRadioButtonId() == R.id.bmp_comm_dar_reject_check_ing_rb) {
                rejectStatus = "0";
            } else if (reject_status_rg.getCheckedRadioButtonId() == R.id.bmp_comm_dar_reject_format_wait_rb) {
                rejectStatus = "1";
            } else if (reject_status_rg.getCheckedRadioButtonId() == R.id.bmp_comm_dar_reject_approval_wait_rb) {
                rejectStatus = "2";
            } else {
                rejectStatus = "";
            }
            getPagePojo().setRejectStatus(rejectStatus);
        });
        // Each reported text change is copied into the page object, so the sure check validates
        // the latest reason.
        BL_AppUtil.setTextChangedOnFocusListener(reject_reason, new BL_Consumer<Editable>() {
            @Override
            public void onAccept(Editable s) {
                getPagePojo().setRejectReason(s.toString());
            }
        });
        operate_sure.setOnClickListener(view -> {
            clearEtFocus();
            // Checks run in order: data, then status, then reason. The first failure shows a toast
            // and returns, leaving the dialog open.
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
            // Success does not close the dialog here; the callback receives the dialog itself
            // along with the page object.
            if (mCb != null) {
                mCb.onAccept(this, getPagePojo());
            }
        });
        operate_cancel.setOnClickListener(view -> {
            close();
        });
    }

    private void initView() {
        title_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dar_title_layout);
        title = (TextView) mDialog.findViewById(R.id.bmp_comm_dar_title);
        speed_tips_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dar_speed_tips_layout);
        speed_tips = (TextView) mDialog.findViewById(R.id.bmp_comm_dar_speed_tips);
        reject_status_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dar_reject_status_layout);
        reject_status_rg = (RadioGroup) mDialog.findViewById(R.id.bmp_comm_dar_reject_status_rg);
        reject_approval_wait_rb = (RadioButton) mDialog.findViewById(R.id.bmp_comm_dar_reject_approval_wait_rb);
        reject_reason_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dar_reject_reason_layout);
        reject_reason = (EditText) mDialog.findViewById(R.id.bmp_comm_dar_reject_reason);
        operate_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dar_operate_layout);
        operate_cancel = (TextView) mDialog.findViewById(R.id.bmp_comm_dar_operate_cancel);
        operate_sure = (TextView) mDialog.findViewById(R.id.bmp_comm_dar_operate_sure);
    }

    public ApprovalRejectDialog changePageInfo(ApprovalRejectPojo pagePojo) { //替换页面对象
        // Keeps the caller's object itself rather than a copy, so later edits from the views write
        // straight into it. Null is accepted, and the next getPagePojo call creates a default.
        this.pagePojo = pagePojo;
        changePageShow();
        return this;
    }

    public void changePageShow() {
        // This getPagePojo call has to come first: it makes pagePojo non-null before the next line
        // reads the field directly.
        title.setText(getPagePojo().isRatify() ? "批准驳回" : "审核驳回");
        String reportNoLimitSpeed = pagePojo.getReportNoLimitSpeed();
        // The tips row is shown only for a non-blank value; its text is set in either case.
        speed_tips_layout.setVisibility(LbStrUtil.isNotBlank(reportNoLimitSpeed) ? View.VISIBLE : View.GONE);
        speed_tips.setText(String.format("以下报告包含限速器报告,报告编号：%s", LbStrUtil.toValidStr(reportNoLimitSpeed)));
        reject_status_layout.setVisibility(View.VISIBLE);
        // The approval_wait button (code "2") is offered only when isRatify is true. A page with
        // status "2" and isRatify false still checks that hidden button.
        reject_approval_wait_rb.setVisibility(getPagePojo().isRatify() ? View.VISIBLE : View.GONE);
        // "0", "1" and "2" select the matching button. Any other value, for example "5", clears
        // the group, and the radio listener then overwrites the page's status with an empty
        // string.
        if (LbStrUtil.toValidStr(getPagePojo().getRejectStatus()).equals("0")) {
            reject_status_rg.check(R.id.bmp_comm_dar_reject_check_ing_rb);
        } else if (LbStrUtil.toValidStr(getPagePojo().getRejectStatus()).equals("1")) {
            reject_status_rg.check(R.id.bmp_comm_dar_reject_format_wait_rb);
        } else if (LbStrUtil.toValidStr(getPagePojo().getRejectStatus()).equals("2")) {
            reject_status_rg.check(R.id.bmp_comm_dar_reject_approval_wait_rb);
        } else {
            reject_status_rg.clearCheck();
        }
        reject_reason_layout.setVisibility(View.VISIBLE);
        reject_reason.setText(LbStrUtil.toValidStr(getPagePojo().getRejectReason()));
        operate_layout.setVisibility(View.VISIBLE);
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_approval_reject;
    }
}
