/*
 * Shows a dialog for sending back an inspection task. It displays an optional notice, a person and
 * a time taken from a TaskCancelPojo, and collects a free-text remark. The caller supplies the
 * pojo through changePageInfo; on confirm, the remark is written into that same object and passed
 * to the accept callback. Until a pojo is supplied, every field renders empty.
 */
package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.pojo.TaskCancelPojo;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

/**
 *退回: 检验任务退回
 *
 */
public class TaskCancelDialog extends LbDialog<TaskCancelPojo> {

    private TextView title = null;

    private LinearLayout tips_layout = null;
    private TextView tips = null;
    private TextView cancel_person = null;
    private TextView cancel_time = null;
    private EditText cancel_remark = null;

    private TextView operate_cancel = null;
    private TextView operate_sure = null;

    /**
     * Null until changePageInfo is called, which is why each render and the confirm handler check
     * for it.
     */
    private TaskCancelPojo mPagePojo = null;

    public TaskCancelDialog(AppCompatActivity activity, int gravity, int width) {
        super(activity, gravity, width);

        // Views are bound before changePageShow, which runs here with no pojo yet and so blanks
        // every field.
        initView();
        initListener();

        changePageShow();
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_task_cancel;
    }

    private void initView(){
        title = (TextView) mDialog.findViewById(R.id.bmp_comm_dtc_title);

        /** 信息栏 **/
        tips_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dtc_tips_layout);
        tips = (TextView) mDialog.findViewById(R.id.bmp_comm_dtc_tips);
        cancel_person = (TextView) mDialog.findViewById(R.id.bmp_comm_dtc_cancel_person);
        cancel_time = (TextView) mDialog.findViewById(R.id.bmp_comm_dtc_cancel_time);
        cancel_remark = (EditText) mDialog.findViewById(R.id.bmp_comm_dtc_cancel_remark);

        /** 操作按钮 **/
        operate_cancel = (TextView) mDialog.findViewById(R.id.bmp_comm_dtc_operate_cancel);
        operate_sure = (TextView) mDialog.findViewById(R.id.bmp_comm_dtc_operate_sure);
    }

    private void changePageShow(){
        title.setText("检验任务退回");

        /** 信息栏 **/
        tips_layout.setVisibility(mPagePojo != null && LbStrUtil.isNotBlank(mPagePojo.getTips()) ? View.VISIBLE : View.GONE);
        tips.setText(mPagePojo != null && LbStrUtil.isNotBlank(mPagePojo.getTips()) ? mPagePojo.getTips() : "");
        cancel_person.setText(mPagePojo != null && LbStrUtil.isNotBlank(mPagePojo.getUserName()) ? mPagePojo.getUserName() : "");
        // The time is shown only when it is a valid date string, formatted down to the second;
        // otherwise the field stays empty.
        cancel_time.setText(mPagePojo != null && BL_DateUtil.isValidDateString(mPagePojo.getCancelTime()) ?
                BL_DateUtil.formatDateTime(mPagePojo.getCancelTime(), "yyyy-MM-dd HH:mm:ss") : "");
    }

    private void initListener(){
        operate_cancel.setOnClickListener(v->{
            close();
        });

        operate_sure.setOnClickListener(v->{
            // With no callback or no data there is nothing to hand back, so confirm simply closes.
            if(mCb == null || mPagePojo == null){
                close();
                return;
            }

            // The remark is read from the EditText only here, at confirm time, and is not checked
            // for content. It lands in the caller's own object, because mPagePojo is the reference
            // passed to changePageInfo.
            mPagePojo.setCancelRemark(cancel_remark.getText().toString());
            mCb.onAccept(TaskCancelDialog.this, mPagePojo);
        });
    }

    /**
     * Keeps the given object itself, redraws and returns this for chaining.
     */
    public TaskCancelDialog changePageInfo(TaskCancelPojo pojo){
        mPagePojo = pojo;
        changePageShow();
        return this;
    }
}
