/*
 * Shows a list of PayIncomeRecordPojo items in a centered dialog that can't be cancelled, with two
 * buttons that both close it. The constructor builds the window, finds the views, wires the
 * buttons and attaches the adapter, in that order. After that, changePageInfo refills the same
 * backing list and refreshes the adapter, while show, isShowing and close all act on the one
 * Dialog.
 */
package com.project.bmp_a_top.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_a_top.R;
import com.project.bmp_a_top.adapter.PayIncomeRecordAdapter;
import com.project.bmp_a_top.network.pojo.PayIncomeRecordPojo;

import java.util.ArrayList;
import java.util.List;

public class RecordHistoryDialog {

    private Context mContext;
    private RecyclerView record_recyclerview;

    private LinearLayout operate_layout;
    private TextView operate_cancle, operate_sure;

    private Dialog mDialog;

    private ArrayList<PayIncomeRecordPojo> recordPojos = new ArrayList<>();
    private PayIncomeRecordAdapter recordAdapter;

    /**
     * With a null context the constructor returns at once and leaves the dialog unset, so
     * isShowing reports false and show and close do nothing. The caller's elements are copied into
     * this object's own list, so later changes to the caller's list don't reach the dialog.
     */
    public RecordHistoryDialog(Context mContext, int width, int height, ArrayList<PayIncomeRecordPojo> recordPojos) {
        if (mContext == null) {
            return;
        }
        this.mContext = mContext;
        if (this.recordPojos == null) {
            this.recordPojos = new ArrayList<>();
        }
        this.recordPojos.clear();
        if (recordPojos != null) {
            this.recordPojos.addAll(recordPojos);
        }
        mDialog = new Dialog(this.mContext);
        Window window = mDialog.getWindow();
        // 去掉标题栏
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // 设置自定义布局
        mDialog.setContentView(R.layout.bmp_top_dialog_record_history);
        // 获得 LayoutParams 参数
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        // These values go straight into the window params, so they are pixel sizes or LayoutParams
        // constants such as MATCH_PARENT.
        lp.width = width;
        lp.height = height;
        // 设置生效
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // 背景
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        // The back key and outside taps don't close the dialog; only the two buttons or close()
        // do.
        mDialog.setCancelable(false);
        //初始化控件
        initView();
        //初始化点击监听
        initListener();
        //初始化滑动控件
        initRecyclerView();
    }

    private void initListener(){
        operate_cancle.setOnClickListener(view -> close());
        operate_sure.setOnClickListener(view -> close());
    }

    private void initRecyclerView() {
        recordAdapter = new PayIncomeRecordAdapter(mContext, recordPojos);
        record_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        record_recyclerview.setNestedScrollingEnabled(false);
        record_recyclerview.setAdapter(recordAdapter);
    }

    /**
     * The lookups search the dialog's content, so this only works after setContentView. The
     * listener and RecyclerView setup read these fields, so it must run before them.
     */
    private void initView() {
        record_recyclerview = mDialog.findViewById(R.id.bmp_top_drh_record_history_recyclerview);

        operate_layout = mDialog.findViewById(R.id.bmp_top_drh_operate_layout);
        operate_cancle = mDialog.findViewById(R.id.bmp_top_drh_operate_cancle);
        operate_sure = mDialog.findViewById(R.id.bmp_top_drh_operate_sure);
    }

    /**
     * Clears and refills, in place, the list object that was handed to the adapter, then asks the
     * adapter to redraw. A null argument leaves the list empty. Returning this allows chaining,
     * e.g. changePageInfo(list).show().
     */
    public RecordHistoryDialog changePageInfo(List<PayIncomeRecordPojo> recordPojos) {
        if (this.recordPojos == null) {
            this.recordPojos = new ArrayList<>();
        }
        this.recordPojos.clear();
        if (recordPojos != null) {
            this.recordPojos.addAll(recordPojos);
        }
        recordAdapter.notifyDataSetChanged();
        return this;
    }

    public boolean close() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        return true;
    }

    public boolean isShowing() {
        return mDialog == null ? false : mDialog.isShowing();
    }

    /**
     * Does nothing when the dialog is already showing. Any exception from Dialog.show is caught
     * and dropped, which leaves the dialog hidden.
     */
    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            try {
                mDialog.show();
            } catch (Exception e) {
            }
        }
    }
}
