/*
 * Shows report records in a RecyclerView, one row per record with the report number, the creating
 * user's name and the report date. RecyclerView calls onCreateViewHolder to inflate a row and look
 * up its views once, then calls onBindViewHolder to fill that row from the shared reports list for
 * a given position. The click handler is attached during binding, so a listener given to
 * setOnItemViewClickListener only reaches rows bound after it is set. Each click hands the
 * listener the record of the clicked row.
 */
package com.project.bmp_business.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_business.R;
import com.project.zz_applibrary.pojo.AL_CheckReportListPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * 表单列表适配器
 */
public class CheckReportListAdapter extends RecyclerView.Adapter<CheckReportListAdapter.CheckReportViewHolder> {
    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes show on the next bind;
     * getItemCount reads its size directly, so it must not be null.
     */
    private List<AL_CheckReportListPojo> reports;
    private ItemClickListener<AL_CheckReportListPojo> itemClickListener;

    public CheckReportListAdapter(Context context, List<AL_CheckReportListPojo> reports){
        this.context = context;
        this.reports = reports;
    }

    @Override
    public void onBindViewHolder(@NonNull final CheckReportViewHolder holder, int position) {
        // Ends early for a position outside the list; e.g. position 5 with 5 reports (last index
        // 4) returns and leaves the row's old content in place.
        if(position < 0 || position > reports.size() - 1){
            return;
        }
        // A null entry is skipped, so that row keeps whatever an earlier bind put in it.
        if(reports.get(position) == null){
            return;
        }
        final AL_CheckReportListPojo pojo = reports.get(position);
        holder.reportNoText.setText(BL_StringUtil.toValidString(pojo.getReportNo()));
        holder.reportPersonText.setText(BL_StringUtil.toValidString(pojo.getCreateUserName()));
        holder.reportTimeText.setText(BL_StringUtil.toValidString(pojo.getReportDate()));

        // Hides the divider under the last row only; rows are reused, so the else branch must turn
        // it back on for every other row.
        if(position == reports.size() - 1){
            holder.dividerLine.setVisibility(View.GONE);
        }else{
            holder.dividerLine.setVisibility(View.VISIBLE);
        }

        // A new handler is made on each bind and captures this bind's pojo, so a reused row
        // reports the record it now shows.
        if(itemClickListener != null){
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(v, pojo);
                }
            });
        }
    }

    @NonNull
    @Override
    public CheckReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bmp_item_qrcode_report,parent,false);
        return new CheckReportViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    /**
     * 设置列表点击事件
     */
    public void setOnItemViewClickListener(ItemClickListener< AL_CheckReportListPojo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Finds the row's views once at creation so later binds don't search the view tree again.
     */
    public class CheckReportViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout;
        private TextView reportNoText;//报告编号
        private TextView reportPersonText;//填报人
        private TextView reportTimeText;//填报时间
        private View dividerLine;//底部线

        public CheckReportViewHolder(View view) {
            super(view);
            layout = (LinearLayout) view.findViewById(R.id.bmp_iqr_item_layout);
            reportNoText = (TextView) view.findViewById(R.id.bmp_iqr_report_no);
            reportPersonText = (TextView) view.findViewById(R.id.bmp_iqr_report_person);
            reportTimeText = (TextView) view.findViewById(R.id.bmp_iqr_report_time);
            dividerLine = view.findViewById(R.id.bmp_iqr_line);
        }
    }
}
