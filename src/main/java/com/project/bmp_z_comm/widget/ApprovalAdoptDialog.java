/*
 * Shows a pass dialog for reports that switches between an approval mode and a review mode
 * according to isRatify(), and collects a date, an optional designated approver, upload and queue
 * yes/no choices and a remark. All input is written into one page pojo, which is created lazily
 * with an empty report list or replaced through changePageInfo. Every edit ends with
 * changePageShow, which redraws the views from that pojo. The approver picker first loads the
 * users of a role from the server through Retrofit and RxJava, then opens a picker on the main
 * thread. The sure button validates the pojo and hands it, with the dialog, to the base callback
 * mCb; in this class, close() is called only from cancel.
 */
package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.network.ApiServiceComm;
import com.project.bmp_z_comm.widget.pojo.ApprovalAdoptPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.pojo.AL_CheckPersonListPojo;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.network.BL_NetErrorMsg;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 审核通过（报告审核通过\报告批准通过）弹出框
 */
public class ApprovalAdoptDialog extends LbDialog<ApprovalAdoptPojo> {

    /*========view=========*/
    private LinearLayout title_layout;//标题布局
    private TextView title;//标题

    private LinearLayout speed_tips_layout;//限速器报告提示布局
    private TextView speed_tips;//限速器报告提示

    private LinearLayout adopt_date_layout;//批准时间布局
    private TextView adopt_date;//批准时间
    private TextView adopt_date_title;//批准时间标题
    private ImageView adopt_date_choose;//选择标识

    private LinearLayout adopt_person_layout;//批准人布局
    private TextView adopt_person;//批准人
    private TextView adopt_person_title;//批准人标题
    private ImageView adopt_person_choose;//选择标识

    private LinearLayout is_upload_layout;//是否上传布局
    private TextView is_upload;//是否上传
    private TextView is_upload_title;//是否上传标题
    private ImageView is_upload_choose;//选择标识

    private LinearLayout is_queue_layout;//是否排队布局
    private TextView is_queue;//是否排队
    private TextView is_queue_title;//是否排队标题
    private ImageView is_queue_choose;//选择标识

    private LinearLayout remark_layout;//批准备注布局
    private EditText remark;//批准备注
    private TextView remark_title;//批准备注标题

    private LinearLayout operate_layout;//操作布局
    private TextView operate_cancel;//取消按钮
    private TextView operate_sure;//确定按钮

    /*==========data==========*/
    private ApprovalAdoptPojo pagePojo;//页面数据对象

    /*==========override============*/
    public ApprovalAdoptDialog(AppCompatActivity activity, int widthDp, int heightDp) {
        super(activity, widthDp, heightDp);
        // Views must be bound before listeners are attached and before changePageShow reads them,
        // so these three calls keep this order; changePageShow here also puts today's date into
        // the fresh empty pojo.
        initView();
        initListener();
        changePageShow();
    }

    @Override
    protected int initViewResId() {
        // Layout resource given to the base dialog; initView looks up each view id in mDialog, so
        // those ids must exist in this layout.
        return R.layout.bmp_comm_dialog_approval_adopt;
    }

    /*==============get=============*/
    /**
     * 获取页面数据对象
     */
    private ApprovalAdoptPojo getPagePojo() {
        // Lazy creation lets the dialog work before changePageInfo is called, but with an empty
        // report list, so the sure button refuses to submit until real data is supplied.
        if (pagePojo == null) {
            pagePojo = new ApprovalAdoptPojo(new ArrayList<>());
        }
        return pagePojo;
    }

    /**
     * 根据角色获取该角色用户列表
     */
    private void getUserListByRoleAlias(String roleAlias, LbConsumer<List<AL_CheckPersonListPojo>> cb) {
        // Without a consumer the fetched list would go nowhere, so neither the request nor the
        // loading dialog is started.
        if (cb == null) {
            return;
        }

        AppCompatActivity activity = mActivity;
        if (activity != null) {
            // The loading dialog is shown only when an activity is available to host it.
            WaitDialog.show(activity, R.string.bl_loading);
        }

        // The request runs on a new thread and the result is observed on the main thread, because
        // the handlers show toasts and the consumer opens a picker.
        ArmsUtils.obtainAppComponentFromContext(mActivity).repositoryManager().obtainRetrofitService(ApiServiceComm.class)
                .getUserListByRoleAlias(roleAlias)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Closes the loading dialog first; the error handler does the same, so it is
                    // dismissed whichever way the request ends.
                    TipDialog.dismiss();
                    if (result != null && result.isSuccess()) {
                        // A missing or empty list counts as no result: a toast is shown and the
                        // consumer is not called, so no picker opens.
                        if (result.getData() == null || result.getData().isEmpty()) {
                            AL_DialogUtil.showToast(mActivity, "未获取到相关数据!");
                            return;
                        }

                        if (cb != null) {
                            cb.onAccept(result.getData());
                        }
                    } else {
                        // A non-blank server message is preferred; a null result or a blank
                        // message falls back to the generic load-error string.
                        AL_DialogUtil.showToast(mActivity, result != null && LbStrUtil.isNotBlank(result.getMsg())
                                ? result.getMsg()
                                : LbStrUtil.getResStr(R.string.bl_error_getdata));
                    }
                }, e -> {
                    TipDialog.dismiss();
                    // The throwable is turned into a user-facing message by the network error
                    // helper.
                    AL_DialogUtil.showToast(mActivity, BL_NetErrorMsg.convertStatusCode(e));
                });
    }


    /*==============view===========*/
    private void initListener() {
        //批准时间
        adopt_date_layout.setOnClickListener(v -> AL_DialogUtil.showDateChooseDialog(mActivity, getPagePojo().isRatify() ? "请选择批准时间" : "请选择审核时间", "yyyy-MM-dd", true, date -> {
            // The picked date is stored as a yyyy-MM-dd string, the same format changePageShow
            // uses for its default.
            getPagePojo().setAdoptDate(BL_DateUtil.formatDateTime(date, "yyyy-MM-dd"));
            changePageShow();
        }));

        //批准人
        adopt_person_layout.setOnClickListener(v -> getUserListByRoleAlias("report_approve", list -> AL_DialogUtil.showPojoPicker(mActivity, list, true, pojo -> {
            // Each click fetches the users with role alias report_approve again before showing the
            // picker; a null pick leaves the current approver unchanged.
            if (pojo == null) {
                return;
            }

            // Both the id, which the sure button checks, and the display name, which the row
            // shows, are kept.
            getPagePojo().setAdoptPerson(LbStrUtil.toValidStr(pojo.getId()));
            getPagePojo().setAdoptPersonName(LbStrUtil.toValidStr(pojo.getName()));

            changePageShow();
        })));

        //是否上传
        is_upload_layout.setOnClickListener(v -> AL_DialogUtil.showDictPicker(mActivity, "yes_no", true, pojo -> {
            if (pojo == null) {
                return;
            }

            // The dict key is kept in string form, so key 1 becomes "1", and changePageShow maps
            // it back to its yes_no label for display.
            getPagePojo().setIsUpload(pojo.getDictKey() + "");
            changePageShow();
        }));

        //是否排队
        is_queue_layout.setOnClickListener(v -> AL_DialogUtil.showDictPicker(mActivity, "yes_no", true, pojo -> {
            if (pojo == null) {
                return;
            }

            // Uses the same yes_no dictionary and the same string storage as the upload choice.
            getPagePojo().setIsQueue(pojo.getDictKey() + "");
            changePageShow();
        }));

        //批准备注
        BL_AppUtil.setTextChangedOnFocusListener(remark, s -> {
            // Remark text is copied into the pojo from this listener, so the sure handler reads
            // only the pojo and never the EditText.
            getPagePojo().setAdoptRemark(LbStrUtil.toValidStr(s.toString()));
        });

        //确定按钮
        operate_sure.setOnClickListener(v -> {
            // Checks run in this order and stop at the first failure: reports present, date set,
            // then the approver when one is required.
            if (getPagePojo() == null || getPagePojo().getReportList().isEmpty()) {
                AL_DialogUtil.showToast(mActivity, "请先选择数据");
                return;
            }

            if (LbStrUtil.isBlank(getPagePojo().getAdoptDate())) {
                // The message names approval time or review time to match the current mode.
                AL_DialogUtil.showToast(mActivity, String.format("请先选择%s", getPagePojo().isRatify() ? "批准时间" : "审核时间"));
                return;
            }

            // A designated approver is required only in review mode when the pojo asks for one,
            // which matches when the approver row is visible.
            if (!getPagePojo().isRatify() && getPagePojo().isSpecifyReportApprovalBy() && LbStrUtil.isBlank(getPagePojo().getAdoptPerson())) {
                AL_DialogUtil.showToast(mActivity, "请先选择指定批准人");
                return;
            }

            // The dialog passes itself so the caller can close it after submitting; this handler
            // does not close it.
            if (mCb != null) {
                mCb.onAccept(this, getPagePojo());
            }
        });

        //取消按钮
        operate_cancel.setOnClickListener(v -> close());
    }

    private void initView() {
        // Each id is looked up in mDialog, which must already be built from initViewResId when the
        // constructor calls this method.
        title_layout = mDialog.findViewById(R.id.bmp_comm_daa_title_layout);
        title = mDialog.findViewById(R.id.bmp_comm_daa_title);

        speed_tips_layout = mDialog.findViewById(R.id.bmp_comm_daa_speed_tips_layout);
        speed_tips = mDialog.findViewById(R.id.bmp_comm_daa_speed_tips);

        adopt_date_layout = mDialog.findViewById(R.id.bmp_comm_daa_adopt_date_layout);
        adopt_date = mDialog.findViewById(R.id.bmp_comm_daa_adopt_date);
        adopt_date_title = mDialog.findViewById(R.id.bmp_comm_daa_adopt_date_title);
        adopt_date_choose = mDialog.findViewById(R.id.bmp_comm_daa_adopt_date_choose);

        adopt_person_layout = mDialog.findViewById(R.id.bmp_comm_daa_adopt_person_layout);
        adopt_person = mDialog.findViewById(R.id.bmp_comm_daa_adopt_person);
        adopt_person_title = mDialog.findViewById(R.id.bmp_comm_daa_adopt_person_title);
        adopt_person_choose = mDialog.findViewById(R.id.bmp_comm_daa_adopt_person_choose);

        is_upload_layout = mDialog.findViewById(R.id.bmp_comm_daa_is_upload_layout);
        is_upload = mDialog.findViewById(R.id.bmp_comm_daa_is_upload);
        is_upload_title = mDialog.findViewById(R.id.bmp_comm_daa_is_upload_title);
        is_upload_choose = mDialog.findViewById(R.id.bmp_comm_daa_is_upload_choose);

        is_queue_layout = mDialog.findViewById(R.id.bmp_comm_daa_is_queue_layout);
        is_queue = mDialog.findViewById(R.id.bmp_comm_daa_is_queue);
        is_queue_title = mDialog.findViewById(R.id.bmp_comm_daa_is_queue_title);
        is_queue_choose = mDialog.findViewById(R.id.bmp_comm_daa_is_queue_choose);

        remark_layout = mDialog.findViewById(R.id.bmp_comm_daa_remark_layout);
        remark = mDialog.findViewById(R.id.bmp_comm_daa_remark);
        remark_title = mDialog.findViewById(R.id.bmp_comm_daa_remark_title);

        operate_layout = mDialog.findViewById(R.id.bmp_comm_daa_operate_layout);
        operate_cancel = mDialog.findViewById(R.id.bmp_comm_daa_operate_cancel);
        operate_sure = mDialog.findViewById(R.id.bmp_comm_daa_operate_sure);
    }

    public ApprovalAdoptDialog changePageInfo(ApprovalAdoptPojo pagePojo) {
        // Replaces the whole pojo rather than merging into it, so earlier picks in this dialog are
        // dropped; returning this allows chaining.
        this.pagePojo = pagePojo;

        changePageShow();
        return this;
    }

    public ApprovalAdoptDialog changePageShow() {
        //标题内容
        title.setText(getPagePojo().isRatify() ? "批准通过" : "审核通过");

        // Reads the field directly; the getPagePojo call on the title line has already created the
        // pojo if it was null.
        String reportNoLimitSpeed = pagePojo.getReportNoLimitSpeed();
        // The limit-speed tips row appears only when the pojo carries a non-blank list of
        // limit-speed report numbers.
        speed_tips_layout.setVisibility(LbStrUtil.isNotBlank(reportNoLimitSpeed) ? View.VISIBLE : View.GONE);
        speed_tips.setText(String.format("以下报告包含限速器报告,报告编号：%s", LbStrUtil.toValidStr(reportNoLimitSpeed)));

        //批准时间
        adopt_date_title.setText(getPagePojo().isRatify() ? "批准时间:" : "审核时间:");
        // A blank date defaults to today and is written back into the pojo, not only displayed.
        if (LbStrUtil.isBlank(getPagePojo().getAdoptDate())) {
            getPagePojo().setAdoptDate(BL_DateUtil.formatDateTime(new Date(), "yyyy-MM-dd"));
        }
        adopt_date.setText(BL_DateUtil.formatDateTime(getPagePojo().getAdoptDate(), "yyyy-MM-dd"));

        //批准人
        adopt_person_layout.setVisibility(!getPagePojo().isRatify() && getPagePojo().isSpecifyReportApprovalBy() ? View.VISIBLE : View.GONE);
        // The title text is fixed because this row is only visible in review mode.
        adopt_person_title.setText("指定批准人:");
        adopt_person.setText(LbStrUtil.toValidStr(getPagePojo().getAdoptPersonName()));

        //是否上传
        is_upload_layout.setVisibility(getPagePojo().isRatify() ? View.VISIBLE : View.GONE);
        // Upload and queue rows are visible only in approval mode; the stored key is looked up in
        // the yes_no dictionary to show its label.
        is_upload.setText(AL_DictDataUtil.getInstance().getDictValueByKey("yes_no", LbStrUtil.toValidStr(getPagePojo().getIsUpload())));
        BL_AppUtil.changeChooseLayoutInfoShow(mActivity, true, true, is_upload_title, is_upload_layout, is_upload, is_upload_choose);

        //是否排队
        is_queue_layout.setVisibility(getPagePojo().isRatify() ? View.VISIBLE : View.GONE);
        is_queue.setText(AL_DictDataUtil.getInstance().getDictValueByKey("yes_no", LbStrUtil.toValidStr(getPagePojo().getIsQueue())));
        BL_AppUtil.changeChooseLayoutInfoShow(mActivity, true, true, is_queue_title, is_queue_layout, is_queue, is_queue_choose);

        //批准备注
        remark_title.setText(getPagePojo().isRatify() ? "批准备注:" : "审核备注:");
        // Writes the pojo remark back into the EditText on each refresh, so the text follows a
        // pojo supplied through changePageInfo.
        remark.setText(LbStrUtil.toValidStr(getPagePojo().getAdoptRemark()));
        return this;
    }
}
