/*
 * Feeds a RecyclerView with AL_OpexPojo rows, each showing config type, a dictionary-mapped apply
 * status and the apply remark, followed by either open-request details or audit details.
 * onCreateViewHolder inflates the row layout, and OpexViewHolder looks up its views once.
 * onBindViewHolder then fills them for a position, choosing which sections appear from two flags:
 * whether the status is "3" or "4", and whether the logged-in user made the request. The adapter
 * keeps the list it was given rather than a copy, and reads it on every bind and count. An
 * optional listener set through setOnItemViewClickListener receives the tapped view and the row's
 * item.
 */
package com.project.bmp_a_top.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.bmp_a_top.R;
import com.project.zz_applibrary.db.util.AL_DictDataUtil;
import com.project.zz_applibrary.db.util.AL_UserUtil;
import com.project.zz_applibrary.pojo.AL_OpexPojo;
import com.project.zz_baselibrary.adapter.listener.ItemClickListener;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

import java.util.List;

public class OpexListAdapter extends RecyclerView.Adapter<OpexListAdapter.OpexViewHolder> {

    //上下文
    private Context context;

    //列表数据
    private List<AL_OpexPojo> items;

    //点击监听器
    private ItemClickListener<AL_OpexPojo> clickListener;

    /**
     * 初始化
     *
     * @param context 上下文
     * @param items   列表数据
     */
    public OpexListAdapter(Context context, List<AL_OpexPojo> items) {
        // The adapter reads this same list on every bind and count, so edits the caller makes to
        // it appear once the RecyclerView rebinds; context is used only to inflate rows.
        this.context = context;
        this.items = items;
    }

    /**
     * 点击派发
     *
     * @param item 数据
     * @param view 视图
     */
    private void dispatchClick(AL_OpexPojo item, View view) {
        // Forwards the tapped view and the row's item; it is reached only through handlers
        // installed in onBindViewHolder when clickListener was non-null at bind time.
        clickListener.onClick(view, item);
    }

    @Override
    public void onBindViewHolder(@NonNull OpexViewHolder holder, int position) {
        // Returns without touching the views when the list is null or the position falls outside
        // 0..size-1, for example position 5 in a list of 5.
        if (items == null || position < 0 || position > items.size() - 1) {
            return;
        }
        // A null entry is skipped the same way.
        if (items.get(position) == null) {
            return;
        }
        AL_OpexPojo pojo = items.get(position);
        holder.oneLayout.setVisibility(View.VISIBLE);
        holder.configType.setText(BL_StringUtil.toValidString(pojo.getConfigType()));
        // The status text is looked up in the dictionary under "error_apply_status" by the raw
        // status value.
        holder.applyStatus.setText(AL_DictDataUtil.getInstance().getDictValueByKey("error_apply_status", pojo.getApplyStatus()));
        holder.twoLayout.setVisibility(View.VISIBLE);
        holder.applyRemark.setText(BL_StringUtil.toValidString(pojo.getApplyRemark()));
        // True only when applyBy passes isValidString and equals the logged-in user's id.
        boolean nowUserApply = BL_StringUtil.isValidString(pojo.getApplyBy()) && (AL_UserUtil.getInstance().getUserId().equals(pojo.getApplyBy()));
        // Statuses "3" and "4" take the completed branch; every other value is treated as still
        // open.
        boolean isComplete = BL_StringUtil.toValidString(pojo.getApplyStatus()).equals("3") || BL_StringUtil.toValidString(pojo.getApplyStatus()).equals("4");
        // Each section is reset to GONE before it may be shown, because RecyclerView reuses
        // holders and a section left visible for a completed row would otherwise carry over into
        // an open one.
        holder.threeLayout.setVisibility(View.GONE);
        if (isComplete) {
            holder.threeLayout.setVisibility(View.VISIBLE);
            holder.auditRemark.setText(BL_StringUtil.toValidString(pojo.getAuditRemark()));
        }
        // fourLayout ends up visible exactly for open rows, since the apply-time row shows for
        // every open row. For an open row sent by the current user with auditSetBy set it holds
        // the appointed auditor and apply time; for one sent by someone else it holds the
        // applicant and apply time.
        holder.fourLayout.setVisibility(View.GONE);
        if (!isComplete && !nowUserApply) {
            holder.fourLayout.setVisibility(View.VISIBLE);
            holder.applyPersonLayout.setVisibility(View.VISIBLE);
            holder.applyPerson.setText(BL_StringUtil.toValidString(pojo.getApplyByName()));
        } else {
            holder.applyPersonLayout.setVisibility(View.GONE);
        }
        if (!isComplete && nowUserApply && BL_StringUtil.isValidString(pojo.getAuditSetBy())) {
            holder.fourLayout.setVisibility(View.VISIBLE);
            holder.appointAuditPersonLayout.setVisibility(View.VISIBLE);
            holder.appointAuditPerson.setText(BL_StringUtil.toValidString(pojo.getAuditByName()));
        } else {
            holder.appointAuditPersonLayout.setVisibility(View.GONE);
        }
        if (!isComplete) {
            holder.fourLayout.setVisibility(View.VISIBLE);
            holder.applyTimeLayout.setVisibility(View.VISIBLE);
            // The pattern yyyy-MM-dd keeps only the date, so the time of day is not shown.
            holder.applyTime.setText(BL_DateUtil.formatDateTime(pojo.getApplyTime(), "yyyy-MM-dd"));
        } else {
            holder.applyTimeLayout.setVisibility(View.GONE);
        }
        // fiveLayout mirrors fourLayout: it and both of its rows show only for completed rows,
        // holding the auditor name and the audit time.
        holder.fiveLayout.setVisibility(View.GONE);
        if (isComplete) {
            holder.fiveLayout.setVisibility(View.VISIBLE);
            holder.auditPersonLayout.setVisibility(View.VISIBLE);
            holder.auditPerson.setText(BL_StringUtil.toValidString(pojo.getAuditByName()));
        } else {
            holder.auditPersonLayout.setVisibility(View.GONE);
        }
        if (isComplete) {
            holder.fiveLayout.setVisibility(View.VISIBLE);
            holder.auditTimeLayout.setVisibility(View.VISIBLE);
            holder.auditTime.setText(BL_DateUtil.formatDateTime(pojo.getAuditTime(), "yyyy-MM-dd"));
        } else {
            holder.auditTimeLayout.setVisibility(View.GONE);
        }
        // The handler is attached only while binding, so setOnItemViewClickListener must be called
        // before rows are bound for taps on them to be delivered.
        if (clickListener != null) {
            holder.itemLayout.setOnClickListener(v -> dispatchClick(pojo, v));
        }
    }

    @NonNull
    @Override
    public OpexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.bmp_top_item_opex_list, parent, false);
        return new OpexViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts every entry, null ones included; onBindViewHolder leaves those rows unfilled.
        return items.size();
    }

    /**
     * 注册点击监听器
     *
     * @param listener 监听器
     */
    public void setOnItemViewClickListener(ItemClickListener<AL_OpexPojo> listener) {
        // Rows bound before this call have no click handler until they are bound again.
        this.clickListener = listener;
    }

    /**
     * Looks up every row view once at inflation, so each later bind only sets text and visibility.
     */
    public class OpexViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;
        LinearLayout oneLayout;
        LinearLayout configTypeLayout;
        TextView configType;
        LinearLayout applyStatusLayout;
        TextView applyStatus;
        LinearLayout twoLayout;
        LinearLayout applyRemarkLayout;
        TextView applyRemark;
        LinearLayout threeLayout;
        LinearLayout auditRemarkLayout;
        TextView auditRemark;
        LinearLayout fourLayout;
        LinearLayout applyPersonLayout;
        TextView applyPerson;
        LinearLayout appointAuditPersonLayout;
        TextView appointAuditPerson;
        LinearLayout applyTimeLayout;
        TextView applyTime;
        LinearLayout fiveLayout;
        LinearLayout auditPersonLayout;
        TextView auditPerson;
        LinearLayout auditTimeLayout;
        TextView auditTime;

        public OpexViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.bmp_top_iol_item_layout);
            oneLayout = itemView.findViewById(R.id.bmp_top_iol_one_layout);
            configTypeLayout = itemView.findViewById(R.id.bmp_top_iol_config_type_layout);
            configType = itemView.findViewById(R.id.bmp_top_iol_config_type);
            applyStatusLayout = itemView.findViewById(R.id.bmp_top_iol_apply_status_layout);
            applyStatus = itemView.findViewById(R.id.bmp_top_iol_apply_status);
            twoLayout = itemView.findViewById(R.id.bmp_top_iol_two_layout);
            applyRemarkLayout = itemView.findViewById(R.id.bmp_top_iol_apply_remark_layout);
            applyRemark = itemView.findViewById(R.id.bmp_top_iol_apply_remark);
            threeLayout = itemView.findViewById(R.id.bmp_top_iol_three_layout);
            auditRemarkLayout = itemView.findViewById(R.id.bmp_top_iol_audit_remark_layout);
            auditRemark = itemView.findViewById(R.id.bmp_top_iol_audit_remark);
            fourLayout = itemView.findViewById(R.id.bmp_top_iol_four_layout);
            applyPersonLayout = itemView.findViewById(R.id.bmp_top_iol_apply_person_layout);
            applyPerson = itemView.findViewById(R.id.bmp_top_iol_apply_person);
            appointAuditPersonLayout = itemView.findViewById(R.id.bmp_top_iol_appoint_audit_person_layout);
            appointAuditPerson = itemView.findViewById(R.id.bmp_top_iol_appoint_audit_person);
            applyTimeLayout = itemView.findViewById(R.id.bmp_top_iol_apply_time_layout);
            applyTime = itemView.findViewById(R.id.bmp_top_iol_apply_time);
            fiveLayout = itemView.findViewById(R.id.bmp_top_iol_five_layout);
            auditPersonLayout = itemView.findViewById(R.id.bmp_top_iol_audit_person_layout);
            auditPerson = itemView.findViewById(R.id.bmp_top_iol_audit_person);
            auditTimeLayout = itemView.findViewById(R.id.bmp_top_iol_audit_time_layout);
            auditTime = itemView.findViewById(R.id.bmp_top_iol_audit_time);
        }
    }
}
