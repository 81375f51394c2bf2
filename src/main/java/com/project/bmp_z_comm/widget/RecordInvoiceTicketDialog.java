/*
 * Shows a fixed-size, centered dialog listing invoice ticket records, with the sum of their bill
 * amounts. The constructor sets up the window, finds the views, binds an adapter to the record
 * list and renders a zero total. changePageData swaps in new records and re-renders the total and
 * the list. Both buttons close the dialog and do nothing else.
 */
package com.project.bmp_z_comm.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.RecordInvoiceTicketAdapter;
import com.project.zz_applibrary.network.bean.InvoiceTicketInfoPojo;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票票据记录信息弹框
 */
public class RecordInvoiceTicketDialog {

    /**
     * Left null when the constructor gets a null context; the public methods guard mDialog against
     * that.
     */
    private Context mContext;
    private Dialog mDialog;

    private TextView title;
    private TextView total_amount;
    private RecyclerView recyclerview;
    private TextView operate_sure;
    private TextView operate_cancle;

    private RecordInvoiceTicketAdapter adapter;
    /**
     * The same list instance is given to the adapter and later refilled in place, never swapped
     * for another list.
     */
    private List<InvoiceTicketInfoPojo> mData = new ArrayList<>();

    public RecordInvoiceTicketDialog(Context context, int width, int height) {
        if (context == null) {
            return;
        }
        this.mContext = context;
        this.mDialog = new Dialog(this.mContext);
        Window window = this.mDialog.getWindow();
        // The title feature has to be requested before setContentView; Android throws otherwise.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        this.mDialog.setContentView(R.layout.bmp_comm_dialog_record_invoice_ticket);
        WindowManager.LayoutParams mParams = window.getAttributes();
        mParams.width = width;
        mParams.height = height;
        window.setAttributes(mParams);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.bl_radius_white);
        // The back key cannot cancel it; only the sure and cancel buttons close it.
        this.mDialog.setCancelable(false);

        this.initView();
        this.initListener();
        // Runs before changePageShow, because that method notifies this adapter.
        this.initRecyclerView();
        this.changePageShow();
    }

    //改变页面显示
    private void changePageShow(){
        // Adds getBillAmount for each non-null entry. For example, 30.0 and 5.25 give 35.25; a
        // null entry is skipped, and no entries give 0.
        double totalAmount=0;

        if (this.mData!=null&&this.mData.size()>0){
            for (InvoiceTicketInfoPojo entity:this.mData){
                if (entity==null){
                    continue;
                }

                totalAmount+=entity.getBillAmount();
            }
        }

        // The escaped symbol is passed to the formatter as the amount prefix.
        this.total_amount.setText(BL_FormatUtil.getAmountFormatString(totalAmount,"\uffe5"));

        adapter.notifyDataSetChanged();

    }

    private void initListener() {
        this.operate_sure.setOnClickListener(v -> {
            this.close();
        });

        this.operate_cancle.setOnClickListener(v -> {
            this.close();
        });
    }

    private void initRecyclerView() {
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }
        this.mData.clear();

        this.adapter=new RecordInvoiceTicketAdapter(this.mContext,this.mData);
        this.recyclerview.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.recyclerview.setAdapter(this.adapter);
    }

    private void initView() {
        this.title = this.mDialog.findViewById(R.id.bmp_comm_drit_title);
        this.total_amount = this.mDialog.findViewById(R.id.bmp_comm_drit_total_amount);
        this.recyclerview = this.mDialog.findViewById(R.id.bmp_comm_drit_recyclerview);
        this.operate_sure = this.mDialog.findViewById(R.id.bmp_comm_drit_operate_sure);
        this.operate_cancle = this.mDialog.findViewById(R.id.bmp_comm_drit_operate_cancle);
    }

    /**
     * Clears the current records and copies in the given ones; null results in an empty list and a
     * zero total. Returns this for chaining.
     */
    public RecordInvoiceTicketDialog changePageData(List<InvoiceTicketInfoPojo> data){

        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }
        this.mData.clear();
        if (data!=null){
            this.mData.addAll(data);
        }

        this.changePageShow();
        return this;
    }

    /**
     * Returns true whether or not anything was cancelled.
     */
    public boolean close() {
        if (this.mDialog != null) {
            if (this.mDialog.isShowing()) {
                this.mDialog.cancel();
            }
        }
        return true;
    }

    public boolean isShowing(){
        if (this.mDialog==null){
            return false;
        }
        return this.mDialog.isShowing();
    }

    public void show() {
        if (this.mDialog != null && !this.mDialog.isShowing()) {
            // Failures from show are caught and ignored, so the dialog simply stays hidden.
            try {
                this.mDialog.show();
            } catch (Exception e) {
            }
        }
    }
}
