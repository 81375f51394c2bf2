/*
 * Shows a dialog for suspending a task. A current-record section shows who suspended it and when,
 * lets the user choose a reason from the suspension_reason dictionary and type a remark, and an
 * optional history section lists an earlier record. The edits go into mCurrentPojo, which is
 * handed to the accept callback on confirm. changeCurrentPojo, changeDialogTitle and
 * changeRecordPojo only store values, so the caller has to call changePageShow afterwards to
 * redraw.
 */
package com.project.bmp_z_comm.widget;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.RecordTaskSuspendAdapter;
import com.project.bmp_z_comm.pojo.TaskSuspendPojo;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.extend.LbDialog;
import com.project.zz_baselibrary.common.util.BL_AppUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *dialog: 任务中止
 *
 */
public class TaskSuspendDialog extends LbDialog<TaskSuspendPojo> {

    /** title **/
    private TextView title = null;

    /** title tips **/
    private LinearLayout current_title_layout = null;

    /** current record **/
    private TextView suspend_person = null;
    private TextView suspend_time = null;

    private LinearLayout reason_code_area = null;
    private TextView reason_code_title = null;
    private LinearLayout reason_code_layout = null;
    private TextView reason_code = null;
    private ImageView reason_code_choose = null;

    private EditText reason_remark = null;

    /** suspend record **/
    private LinearLayout suspend_record_area = null;
    private RecyclerView suspend_record_recyclerview = null;
    private RecordTaskSuspendAdapter mAdapter = null;


    /** bottom operate **/
    private LinearLayout operate_layout = null;
    private TextView operate_cancel = null;
    private TextView operate_sure = null;

    /** 弹窗标题 **/
    private String dialogTitle = "";
    /** 当前显示信息 **/
    private TaskSuspendPojo mCurrentPojo = new TaskSuspendPojo();
    /** 历史中断记录 **/
    private List<TaskSuspendPojo> mRecordList = new ArrayList<>();

    public TaskSuspendDialog(AppCompatActivity activity, int gravity, int width) {
        super(activity, gravity, width);

        // initRecyclerView must run before changePageShow, which calls notifyDataSetChanged on the
        // adapter and would fail while mAdapter is still null.
        initView();
        initListener();
        initRecyclerView();
        changePageShow();
    }

    @Override
    protected int initViewResId() {
        return R.layout.bmp_comm_dialog_task_suspend;
    }

    private void initView(){
        title = (TextView) mDialog.findViewById(R.id.bmp_comm_dts_title);
        current_title_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dts_current_title_layout);

        suspend_person = (TextView) mDialog.findViewById(R.id.bmp_comm_dts_suspend_person);
        suspend_time = (TextView) mDialog.findViewById(R.id.bmp_comm_dts_suspend_time);

        reason_code_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dts_reason_code_area);
        reason_code_title = (TextView) mDialog.findViewById(R.id.bmp_comm_dts_reason_code_title);
        reason_code_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dts_reason_code_layout);
        reason_code = (TextView) mDialog.findViewById(R.id.bmp_comm_dts_reason_code);
        reason_code_choose = (ImageView) mDialog.findViewById(R.id.bmp_comm_dts_reason_code_choose);

        reason_remark = (EditText) mDialog.findViewById(R.id.bmp_comm_dts_reason_remark);

        suspend_record_area = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dts_suspend_record_area);
        suspend_record_recyclerview = (RecyclerView) mDialog.findViewById(R.id.bmp_comm_dts_suspend_record_recyclerview);

        operate_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dts_operate_layout);
        operate_cancel = (TextView) mDialog.findViewById(R.id.bmp_comm_dts_operate_cancel);
        operate_sure = (TextView) mDialog.findViewById(R.id.bmp_comm_dts_operate_sure);
    }

    private void initListener(){
        reason_code_layout.setOnClickListener(v->{
            AL_DialogUtil.showDictPicker(mActivity, "suspension_reason", true, targetDict->{
                // The chosen dictionary key is stored as a string by concatenation, and
                // changePageShow maps it back to display text through the same dictionary.
                mCurrentPojo.setSuspensionReason("" + targetDict.getDictKey());
                changePageShow();
            });
        });

        // Copies the remark on each change, because changePageShow resets the EditText from
        // mCurrentPojo and would drop typed text after a reason is picked.
        BL_AppUtil.setTextChangedOnFocusListener(reason_remark, content->{
            mCurrentPojo.setRemark(reason_remark.getText().toString());
        });

        operate_cancel.setOnClickListener(v->{
            close();
        });

        operate_sure.setOnClickListener(v->{
            // With no callback, confirm just closes. Otherwise the pojo is passed on without
            // checking that a reason or remark was entered.
            if(mCb == null || mCurrentPojo == null){
                close();
                return;
            }

            mCb.onAccept(TaskSuspendDialog.this, mCurrentPojo);
        });
    }

    private void initRecyclerView(){
        // The adapter is built over mRecordList, which changeRecordPojo clears and refills rather
        // than replacing.
        mAdapter = new RecordTaskSuspendAdapter(mActivity, mRecordList);
        suspend_record_recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        suspend_record_recyclerview.setAdapter(mAdapter);
    }

    /**
     * Null is ignored, so mCurrentPojo, which is initialised at its declaration, stays non-null.
     * The given object itself is kept, so later edits change the caller's instance; no redraw
     * happens here.
     */
    public TaskSuspendDialog changeCurrentPojo(TaskSuspendPojo currentPojo){
        if(currentPojo == null){
            return this;
        }
        mCurrentPojo = currentPojo;
        return this;
    }

    /**
     * The value is only stored; a blank title falls back to the default on the next
     * changePageShow.
     */
    public TaskSuspendDialog changeDialogTitle(String dialogTitle){
        this.dialogTitle = dialogTitle;
        return this;
    }

    public TaskSuspendDialog changePageShow(){
        title.setText(LbStrUtil.isNotBlank(dialogTitle) ? dialogTitle : "任务中止");

        /** current record **/
        suspend_person.setText(LbStrUtil.toValidStr(mCurrentPojo.getSuspensionByName()));
        suspend_time.setText(BL_DateUtil.formatDateTime(mCurrentPojo.getSuspensionDate(), "yyyy-MM-dd HH:mm:ss"));

        // Shows the dictionary text for the stored reason key rather than the key itself.
        reason_code.setText(AL_DictDataUtil.getInstance().getDictValueByKey("suspension_reason", mCurrentPojo.getSuspensionReason()));
        BL_AppUtil.changeChooseLayoutInfoShow(mActivity, true, true,
                reason_code_title, reason_code_layout,
                reason_code, reason_code_choose);

        reason_remark.setText(LbStrUtil.toValidStr(mCurrentPojo.getRemark()));

        /** suspend record **/
        boolean showRecord = mRecordList != null && !mRecordList.isEmpty();
        current_title_layout.setVisibility(showRecord ? View.VISIBLE : View.GONE);
        suspend_record_area.setVisibility(showRecord ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();

        return this;
    }

    /**
     * Replaces any history with this single record, so at most one is ever listed; null is
     * ignored. The list is cleared and refilled in place, and nothing redraws until changePageShow
     * runs.
     */
    public TaskSuspendDialog changeRecordPojo(TaskSuspendPojo pojo){
        if(pojo == null){
            return this;
        }
        if(mRecordList == null){
            mRecordList = new ArrayList<>();
        }
        mRecordList.clear();
        mRecordList.add(pojo);
        return this;
    }
}
