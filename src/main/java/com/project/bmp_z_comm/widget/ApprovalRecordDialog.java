/*
 * Shows a read-only list of approval records in a fixed-size, untitled, centred dialog whose only
 * button closes it. The constructor copies the caller's records into its own list and builds the
 * window. It then looks up the views, wires the button and attaches a vertical RecyclerView
 * adapter over that list, in that order, because the listener and adapter both need the looked-up
 * views. changePageInfo refills the same list object the adapter was built with and notifies it,
 * so the adapter never has to be replaced.
 */
package com.project.bmp_z_comm.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.ApprovalRecordListAdapter;
import com.project.zz_applibrary.network.bean.AL_ApprovalRecordListPojo;

import java.util.ArrayList;
import java.util.List;

//审批记录 弹出层
public class ApprovalRecordDialog {
    /**
     * Set only by the constructor and handed to the adapter once in initRecyclerView; the
     * four-argument constructor passes false.
     */
    private boolean isCorrectRecord = false;
    private Dialog mDialog;
    private Context mContext;

    private RecyclerView follow_record_recyclerview;
    /**
     * The adapter keeps this same instance, so its contents are replaced in place and the
     * reference is never swapped after construction.
     */
    private List<AL_ApprovalRecordListPojo> approvalRecordPojos = new ArrayList<>();
    private ApprovalRecordListAdapter approvalRecordAdapter;
    private LinearLayout operate_layout;
    private TextView operate_sure;

    public ApprovalRecordDialog(Context mContext, int mWidth, int mHeight, List<AL_ApprovalRecordListPojo> approvalRecordPojos) {
        this(mContext, mWidth, mHeight, false, approvalRecordPojos);
    }

    public ApprovalRecordDialog(Context mContext, int mWidth, int mHeight, boolean isCorrectRecord, List<AL_ApprovalRecordListPojo> approvalRecordPojos) {
        // With no context the dialog is never built and mDialog stays null; close, isShowing and
        // show check for that and do nothing or report false.
        if (mContext == null) {
            return;
        }
        this.mContext = mContext;
        this.isCorrectRecord = isCorrectRecord;
        if (approvalRecordPojos == null) {
            this.approvalRecordPojos = new ArrayList<>();
        }
        // The records are copied rather than kept, so later edits to the caller's list do not
        // change what is shown; a null argument leaves the list empty.
        this.approvalRecordPojos.clear();
        if (approvalRecordPojos != null) {
            this.approvalRecordPojos.addAll(approvalRecordPojos);
        }
        mDialog = new Dialog(this.mContext);
        Window window = mDialog.getWindow();
        // requestFeature has to run before setContentView, otherwise Android throws because
        // content was already added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.bmp_comm_dialog_approval_record);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = mWidth;
        lp.height = mHeight;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        // Back press and outside touches do not dismiss the dialog, so the sure button is the way
        // to close it.
        mDialog.setCancelable(false);
        initView();
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        operate_sure.setOnClickListener(view -> {
            close();
        });
    }

    private void initRecyclerView() {
        approvalRecordAdapter = new ApprovalRecordListAdapter(mContext, approvalRecordPojos);
        approvalRecordAdapter.setCorrectRecord(isCorrectRecord);
        follow_record_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        follow_record_recyclerview.setNestedScrollingEnabled(false);
        follow_record_recyclerview.setAdapter(approvalRecordAdapter);
    }

    private void initView() {
        follow_record_recyclerview = (RecyclerView) mDialog.findViewById(R.id.bmp_comm_dar_approval_record_recyclerview);
        operate_layout = (LinearLayout) mDialog.findViewById(R.id.bmp_comm_dar_operate_layout);
        operate_sure = (TextView) mDialog.findViewById(R.id.bmp_comm_dar_operate_sure);
    }

    public ApprovalRecordDialog changePageInfo(List<AL_ApprovalRecordListPojo> approvalRecordPojos) {
        if (this.approvalRecordPojos == null) {
            this.approvalRecordPojos = new ArrayList<>();
        }
        this.approvalRecordPojos.clear();
        if (approvalRecordPojos != null) {
            this.approvalRecordPojos.addAll(approvalRecordPojos);
        }
        // Only the data changes here; the list is the one the adapter already holds, so a notify
        // is enough to redraw.
        approvalRecordAdapter.notifyDataSetChanged();
        return this;
    }

    public boolean close() {
        if (mDialog != null && mDialog.isShowing()) {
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

    public void show() {
        // Shows only when not already visible; any exception thrown by show is swallowed and the
        // dialog simply stays hidden.
        if (mDialog != null && !mDialog.isShowing()) {
            try {
                mDialog.show();
            } catch (Exception e) {
            }
        }
    }
}
