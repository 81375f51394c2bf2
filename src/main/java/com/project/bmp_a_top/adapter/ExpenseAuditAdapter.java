/*
 * Feeds a RecyclerView with expense-audit records, one row per ExpenseAuditPojo in the list given
 * to the constructor. onCreateViewHolder inflates the row layout, and AuditViewHolder looks up its
 * views once. onBindViewHolder then fills those views from the record at that position: date and
 * time, the timeline line and icon, the auditor, the status change shown as before -> after, and
 * the remark. The adapter keeps the caller's list itself rather than a copy, so changes to that
 * list need a notify call before they show up.
 */
package com.project.bmp_a_top.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_a_top.R;
import com.project.bmp_a_top.network.pojo.ExpenseAuditPojo;
import com.project.zz_applibrary.common.util.AL_AppUtil;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

/**
 * 费用单审核记录适配器
 */
public class ExpenseAuditAdapter extends RecyclerView.Adapter<ExpenseAuditAdapter.AuditViewHolder> {

    private Context context;
    /**
     * The caller's list, used as is; getItemCount and onBindViewHolder both read it directly, so
     * it must not be null.
     */
    private List<ExpenseAuditPojo> items;

    public ExpenseAuditAdapter(Context context, List<ExpenseAuditPojo> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public AuditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.bmp_top_item_expense_audit_record, parent, false);
        return new AuditViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AuditViewHolder holder, int position) {
        ExpenseAuditPojo item = items.get(position);

        // 设置日期和时间
        if (BL_DateUtil.isValidDateString(item.getAuditTime())) {
            // A valid audit time is split into two texts: month-day here (e.g. 03-15) and
            // hour-minute below (e.g. 14:30).
            holder.dateText.setText(BL_DateUtil.formatDateTime(item.getAuditTime(), "MM-dd"));
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(BL_DateUtil.formatDateTime(item.getAuditTime(), "HH:mm"));
        } else {
            // 如果没有日期，显示"无记录"
            holder.dateText.setText(BL_StringUtil.getResString(context, R.string.bl_no_record));
            // Holders are recycled, so the valid-date branch must set VISIBLE again; INVISIBLE
            // still keeps the time view's space in the layout.
            holder.timeText.setVisibility(View.INVISIBLE);
        }

        // 设置线条区域状态（最后一项单独处理）
        AL_AppUtil.changeLineAreaStatus(context, holder.lineImage, holder.iconImage,
                position, position == items.size()-1);

        // 设置审核人 （一直显示）
        holder.approvalPersonLayout.setVisibility(View.VISIBLE);
        holder.approvalPersonText.setText(BL_StringUtil.toValidString(item.getAuditByName()));

        // 设置审核状态变更 （一直显示）
        holder.approvalStatusLayout.setVisibility(View.VISIBLE);
        // Both statuses are looked up in the expenses_status dictionary for the record's tenant
        // and joined with an arrow, so before value A and after value B show "A -> B".
        holder.approvalStatusText.setText(AL_DictDataUtil.getInstance(). getDictValueByKeyWithTenant(
                "expenses_status", item.getBeforeExpensesStatus(), item.getTenantId())
                + " -> " + AL_DictDataUtil.getInstance(). getDictValueByKeyWithTenant(
                        "expenses_status", item.getAfterExpensesStatus(), item.getTenantId()));


        // 设置审核意见 （一直显示）
        holder.approvalRemarkLayout.setVisibility(View.VISIBLE);
        holder.approvalRemarkText.setText(BL_StringUtil.toValidString(item.getAuditRemark()));

    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, with no extra header or footer rows.
        return items.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; it only caches
     * views from the row layout.
     */
    public class AuditViewHolder extends RecyclerView.ViewHolder {

        // item
        private LinearLayout lineLayout;
        private TextView dateText;
        private TextView timeText;

        // 图标
        private ImageView lineImage;
        private ImageView iconImage;

        // 审核人
        private LinearLayout approvalPersonLayout;
        private TextView approvalPersonText;

        // 审核状态
        private LinearLayout approvalStatusLayout;
        private TextView approvalStatusText;

        // 审核意见
        private LinearLayout approvalRemarkLayout;
        private TextView approvalRemarkText;

        /**
         * Each lookup runs once per inflated row, so binding only sets values and does not search
         * the view tree again.
         */
        public AuditViewHolder(@NonNull View itemView) {
            super(itemView);

            // item
            lineLayout = itemView.findViewById(R.id.bmp_top_iear_item_layout);
            dateText = itemView.findViewById(R.id.bmp_top_iear_followdate);
            timeText = itemView.findViewById(R.id.bmp_top_iear_followtime);

            // 图标
            lineImage = itemView.findViewById(R.id.al_linearea_line_img);
            iconImage = itemView.findViewById(R.id.al_linearea_icon_img);

            // 审核人
            approvalPersonLayout = itemView.findViewById(R.id.bmp_top_iear_approval_person_layout);
            approvalPersonText = itemView.findViewById(R.id.bmp_top_iear_approval_person);

            // 审核状态
            approvalStatusLayout = itemView.findViewById(R.id.bmp_top_iear_approval_status_layout);
            approvalStatusText = itemView.findViewById(R.id.bmp_top_iear_approval_status);

            // 审核意见
            approvalRemarkLayout = itemView.findViewById(R.id.bmp_top_iear_approval_remark_layout);
            approvalRemarkText = itemView.findViewById(R.id.bmp_top_iear_approval_remark);
        }
    }
}
