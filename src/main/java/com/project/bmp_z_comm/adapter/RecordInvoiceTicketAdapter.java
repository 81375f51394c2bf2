/*
 * Shows invoice issuing records in a timeline list. Each row shows the billing date as day and
 * time, the timeline line and icon, the billed amount with a ￥ sign and a remark.
 * onCreateViewHolder inflates one row layout, and its holder finds the child views once.
 * onBindViewHolder fills those views from the record at that position and, if a listener was set
 * beforehand, wires the row's click to report that position and record.
 */
package com.project.bmp_z_comm.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.adapter.callback.OnItemViewClickListenerComm;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.network.bean.InvoiceTicketInfoPojo;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_FormatUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * <p>Description:发票开票记录 </p>
 */
public class RecordInvoiceTicketAdapter extends RecyclerView.Adapter<RecordInvoiceTicketAdapter.RecordInvoiceTicketViewHolder> {

    /**
     * Context for row inflation, for the no-record string and for the line-area helper.
     */
    private Context context;
    private List<InvoiceTicketInfoPojo> data;

    /**
     * Null until setOnItemViewClickListener is called; while it is null, bound rows get no click
     * handler from this adapter.
     */
    private OnItemViewClickListenerComm<InvoiceTicketInfoPojo> listener;

    public RecordInvoiceTicketAdapter(Context context, List<InvoiceTicketInfoPojo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, so a null list must not reach the RecyclerView.
        return data.size();
    }

    /**
     * Rows are wired during binding, so only rows bound after this call get the new listener.
     */
    public void setOnItemViewClickListener(OnItemViewClickListenerComm<InvoiceTicketInfoPojo> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecordInvoiceTicketViewHolder holder, int position) {
        // Ignores a null list, a position past the last index, and null entries.
        if (data == null || position < 0 || position > data.size() - 1) return;
        if (data.get(position) == null) return;
        InvoiceTicketInfoPojo pojo = data.get(position);

        // A valid billing date fills "MM-dd" and "HH:mm". An invalid or missing one shows the
        // no-record text and hides the time as INVISIBLE so the column keeps its width. Both
        // branches set visibility because holders are reused.
        if (BL_DateUtil.isValidDateString(pojo.getBillDate())) {
            holder.date.setText(BL_DateUtil.formatDateTime(pojo.getBillDate(), "MM-dd"));
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(BL_DateUtil.formatDateTime(pojo.getBillDate(), "HH:mm"));
        } else {
            holder.date.setText(BL_StringUtil.getResString(context, R.string.bl_no_record));
            holder.time.setVisibility(View.INVISIBLE);
        }

        // 状态（图标）处理
        AL_AppUtil.changeLineAreaStatus(context, holder.img_line, holder.img_icon, position, position == data.size() - 1);

        // Explicitly visible on each bind, because recycled holders keep earlier visibility.
        holder.amount_layout.setVisibility(View.VISIBLE);
        // Bill amount rendered by the shared formatter with ￥ as the symbol.
        holder.amount.setText(BL_FormatUtil.getAmountFormatString(pojo.getBillAmount(), "￥"));

        holder.remark_layout.setVisibility(View.VISIBLE);
        holder.remark.setText(BL_StringUtil.toValidString(pojo.getRemark()));

        // Captures the position and record at bind time. With five rows, tapping the last one
        // reports position 4 and that record.
        if (listener != null) holder.item_layout.setOnClickListener(v -> listener.onClick(v, position, pojo));
    }

    @NonNull
    @Override
    public RecordInvoiceTicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached here; RecyclerView adds the inflated row, and the parent only supplies
        // layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.bmp_comm_item_record_invoice_ticket, parent, false);
        return new RecordInvoiceTicketViewHolder(itemView);
    }

    /**
     * One row's views, found by id once per holder. The line and icon ids come from the shared
     * line-area layout.
     */
    public class RecordInvoiceTicketViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_layout;
        TextView date, time;
        ImageView img_line, img_icon;
        LinearLayout amount_layout;
        TextView amount;
        LinearLayout remark_layout;
        TextView remark;

        public RecordInvoiceTicketViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.bmp_comm_irit_item_layout);
            date = view.findViewById(R.id.bmp_comm_irit_date);
            time = view.findViewById(R.id.bmp_comm_irit_time);
            img_line = view.findViewById(R.id.al_linearea_line_img);
            img_icon = view.findViewById(R.id.al_linearea_icon_img);
            amount_layout = view.findViewById(R.id.bmp_comm_irit_amount_layout);
            amount = view.findViewById(R.id.bmp_comm_irit_amount);
            remark_layout = view.findViewById(R.id.bmp_comm_irit_remark_layout);
            remark = view.findViewById(R.id.bmp_comm_irit_remark);
        }
    }
}
